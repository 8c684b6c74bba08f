/*
 * Builds a thermostat panel from a layout, turns taps on its power, fan and temperature controls
 * into JSON commands, and applies status reports back onto those controls. Each command goes
 * through sendCommand, which needs the view's tag to be the control, plus the configuration and
 * view index set through the setters. The fan buttons exist only after initFanControl, which also
 * reads maxWidth. Temperature taps change the local targetTemp at once but send it only after a
 * two-second pause, through the shared handler and refreshRunnable. updateStatus detaches
 * listeners while it checks buttons, so values from a report are not sent back as commands.
 */
package com.tornelia.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.domain.RoomControlsConfiguration;
import com.tornelia.icedroidplus.core.domain.RoomControlsControl;
import com.tornelia.icedroidplus.core.domain.ThermostatStatus;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.JSONBuilder;
import com.tornelia.icedroidplus.core.global.utility.Utility;
import com.tornelia.icedroidplus.core.utility.IceThemeUtils;
import com.tornelia.icedroidplus.core.utility.edison.RoomControlsGateway;

/**
 * Control for managing thermostat in Room Control screen.
 *
 */
public class ThermostatControl extends LinearLayout {
	/**
	 * Width handed to the fan control in initFanControl, so it only has an effect when set before
	 * that call.
	 */
	private int maxWidth;
	private RoomControlsConfiguration configuration;
	/**
	 * Position in configuration.views used to pick the viewID of each command and to reject status
	 * reports meant for another view.
	 */
	private int viewIndex;
	private RadioButtonPlus powerOnButton;
	private RadioButtonPlus powerOffButton;
	private RadioButtonPlus fanLowButton;
	private RadioButtonPlus fanMediumButton;
	private RadioButtonPlus fanHighButton;
	private DynamicSegmentedControl fanControl;
	private RadioButtonPlus fanAutoButton;
	private TextViewPlus powerLabel;
	private LinearLayout temperatureContainer;
	private TextViewPlus temperatureLabel;
	TextViewPlus temperatureText;
	private ImageButton temperatureDownButton;
	private ImageButton temperatureUpButton;
	private LinearLayout currentContainer;
	private TextViewPlus currentLabel;
	private TextViewPlus currentText;
	private TextViewPlus fanLabel;
	private SharedPreferences prefs;
	private int maxHeight;
	private IceThemeUtils themeUtils = new IceThemeUtils();
	
	/** Temperature units. */
	String tempUnit = "";
	
	/** Target temperature. */
	int targetTemp;
	
	/** Handler to send the target temperature after a delay. */
	Handler handler;
	
	/**
	 * Pending delayed send of targetTemp; each temperature tap cancels the previously posted
	 * runnable before posting a new one, so only the latest waits.
	 */
	Runnable refreshRunnable;
	
	/**
	 * Create control on the specified context.
	 * 
	 * @param context context
	 */
	public ThermostatControl(Context context) {
		super(context);

		// Inflate view based on layout
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View rootView = inflater.inflate(R.layout.thermostat_layout, this);		
		
		// Get preferences
		prefs = context.getSharedPreferences(context.getString(R.string.general_preferences),Context.MODE_PRIVATE);
		
	    // Setup power buttons
		powerLabel = (TextViewPlus) rootView.findViewById(R.id.thermostat_powerlabel);
		powerLabel.setText("POWER");
		powerOnButton = (RadioButtonPlus) rootView.findViewById(R.id.thermostat_poweron);
		powerOnButton.setBackgroundDrawable(themeUtils.getPowerOnButtonBackground(getContext()));
		powerOnButton.setText("On");
		powerOnButton.setOnCheckedChangeListener(powerOnListener);
		powerOffButton = (RadioButtonPlus) rootView.findViewById(R.id.thermostat_poweroff);
		powerOffButton.setBackgroundDrawable(themeUtils.getPowerOffButtonBackground(getContext()));
		powerOffButton.setText("Off");
		powerOffButton.setOnCheckedChangeListener(powerOffListener);
		
		// Setup temperature
		temperatureContainer = (LinearLayout) rootView.findViewById(R.id.thermostat_temperaturecontainer);
		// The temperature and current rows stay invisible until updateStatus first fills them in
		// and fades them to full opacity.
		temperatureContainer.setAlpha(0);
		temperatureLabel = (TextViewPlus) rootView.findViewById(R.id.thermostat_temperaturelabel);
		temperatureLabel.setText("SET TEMPERATURE");
		temperatureText = (TextViewPlus) rootView.findViewById(R.id.thermostat_temperature);
		// Set up temperature down button
		temperatureDownButton = (ImageButton) rootView.findViewById(R.id.thermostat_temperaturedown);
		temperatureDownButton.setBackgroundDrawable(IceThemeUtils.getTemperatureButtonBackground(getContext()));
		temperatureDownButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Decrement unsaved temperature
				targetTemp--;
				temperatureText.setText(Integer.toString(targetTemp) + tempUnit);
				
				// Update the target temperature
				handler.removeCallbacks(refreshRunnable);
				// Debounces taps: the runnable reads targetTemp when it runs, not when it is
				// created, so rapid taps collapse into one command carrying the final value. For
				// example, with targetTemp 20, three down taps within two seconds show 19, 18 and
				// 17, and a single thermTargetTemp of "17" goes out two seconds after the last
				// tap.
				refreshRunnable = new Runnable() {
					@Override
					public void run() {
						sendCommand("thermTargetTemp", Integer.toString(targetTemp));
					}
				};
				handler.postDelayed(refreshRunnable, 2000);
			}
			
		});
		// Set up temperature up button
		temperatureUpButton = (ImageButton) rootView.findViewById(R.id.thermostat_temperatureup);
		temperatureUpButton.setBackgroundDrawable(IceThemeUtils.getTemperatureButtonBackground(getContext()));
		temperatureUpButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Increment unsaved temperature
				targetTemp++;
				temperatureText.setText(Integer.toString(targetTemp) + tempUnit);
				
				// Update the target temperature
				handler.removeCallbacks(refreshRunnable);
				// Same debounce as the down button; up and down taps share the one pending
				// runnable, so a mix of them sends only the net value.
				refreshRunnable = new Runnable() {
					@Override
					public void run() {
						sendCommand("thermTargetTemp", Integer.toString(targetTemp));
					}
				};
				handler.postDelayed(refreshRunnable, 2000);				
			}
			
		});
		
		// Setup current temperature
		currentContainer = (LinearLayout) rootView.findViewById(R.id.thermostat_currentcontainer);
		currentContainer.setAlpha(0);
		currentLabel = (TextViewPlus) rootView.findViewById(R.id.thermostat_currentlabel);
		currentLabel.setText("CURRENT");
		currentText = (TextViewPlus) rootView.findViewById(R.id.thermostat_current);

		// Setup fan label
		fanLabel = (TextViewPlus) rootView.findViewById(R.id.thermostat_fanlabel);
		fanLabel.setText("FAN SPEED");
		
		// Create handler for sending temperature commands
		handler = new SendTemperatureCommandHandler((Activity) context);
		handler.post(refreshRunnable);
	}

	/**
	 * Send a command back to the server.
	 * 
	 * @param commandType - command type
	 * @param value - command value
	 */
	final void sendCommand(String commandType, String value)
	{
		// Get control
		RoomControlsControl control = (RoomControlsControl)getTag();
		// Without a tag nothing is sent and the change is dropped. The configuration must already
		// be set and viewIndex must be a valid index into its views, or the lines below throw.
		if(control != null)
		{
			// Create JSON request
			JSONBuilder builder = new JSONBuilder();
			builder.put("roomID", configuration.roomId);
			builder.put("viewID", Integer.toString(configuration.views.get(viewIndex).viewId));
			builder.put("controlID", control.controlId);
			builder.put("commandType", commandType);
			builder.put("value", value);
			
			// Send JSON request
			RoomControlsGateway.getInstance().sendMessage(builder.toString());
		}		
	}
	
	/**
	 * Power mode changed (on).
	 */
	private CompoundButton.OnCheckedChangeListener powerOnListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Reacting only when isChecked is true means a callback for a button being unchecked
			// sends nothing.
			if (isChecked) {
				sendCommand("thermEnable", "on");
			}
		}
	};
	
	/**
	 * Power mode changed (off).
	 */
	private CompoundButton.OnCheckedChangeListener powerOffListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				sendCommand("thermEnable", "off");
			}
		}
	};
	
	/**
	 * Fan mode changed (auto).
	 */
	private CompoundButton.OnCheckedChangeListener fanAutoListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				sendCommand("thermFanMode", "off");
			}
		}
	};
	
	/**
	 * Fan mode changed (low).
	 */
	private CompoundButton.OnCheckedChangeListener fanLowListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				sendCommand("thermFanMode", "low");
			}
		}
	};
	
	/**
	 * Fan mode changed (medium).
	 */
	private CompoundButton.OnCheckedChangeListener fanMediumListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				sendCommand("thermFanMode", "medium");
			}
		}
	};
	
	/**
	 * Fan mode changed (high).
	 */
	private CompoundButton.OnCheckedChangeListener fanHighListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				sendCommand("thermFanMode", "high");
			}
		}
	};
	
	/**
	 * Set fan mode based on the designated button.
	 * 
	 * @param button button
	 */
	private void setFanMode(RadioButtonPlus button) {
		// Before initFanControl all four fan buttons are null, so updateStatus passes null here
		// and fan status is ignored.
		if (button != null) {
			// Listeners are detached while the button is checked so that a state coming from a
			// status report does not reach sendCommand and echo back to the server. Any
			// check-change callbacks fired on the other fan buttons during setChecked also reach
			// no listener.
			fanAutoButton.setOnCheckedChangeListener(null);
			fanLowButton.setOnCheckedChangeListener(null);
			fanMediumButton.setOnCheckedChangeListener(null);
			fanHighButton.setOnCheckedChangeListener(null);
			button.setChecked(true);
			fanAutoButton.setOnCheckedChangeListener(fanAutoListener);
			fanLowButton.setOnCheckedChangeListener(fanLowListener);
			fanMediumButton.setOnCheckedChangeListener(fanMediumListener);
			fanHighButton.setOnCheckedChangeListener(fanHighListener);
		}
	}
	
	/**
	 * Set power mode based on the designated button.
	 * 
	 * @param button button
	 */
	private void setPowerMode(RadioButtonPlus button) {
		if (button != null) {
			// Same detach, check and reattach order as setFanMode, applied to the two power
			// buttons.
			powerOffButton.setOnCheckedChangeListener(null);
			powerOnButton.setOnCheckedChangeListener(null);
			button.setChecked(true);
			powerOffButton.setOnCheckedChangeListener(powerOffListener);
			powerOnButton.setOnCheckedChangeListener(powerOnListener);
		}
	}
	
	/**
	 * Initialize the fan control.
	 */
	final public void initFanControl() {
		fanControl = (DynamicSegmentedControl) this.findViewById(R.id.thermostat_fan);

		// Set bottom controls to be horizontal
	    fanControl.setOrientation(LinearLayout.HORIZONTAL);
	    // Clears whatever views the fan control already holds before the four options are added.
	    fanControl.removeAllViews();
	    
	    // Create controls on fan control
	    fanControl.setMaxWidth(maxWidth);
	    fanAutoButton = fanControl.addOption("Auto");
	    fanLowButton = fanControl.addOption("Low");
	    fanMediumButton = fanControl.addOption("Medium");
	    fanHighButton = fanControl.addOption("High");
	    
	    // Set defaults
    	fanAutoButton.setChecked(true);
    	// Auto is checked before any listener is attached, so the default selection sends no
    	// command. The thermTempScale command that ends this method is celsius when isWeatherUnit
    	// is true and fahrenheit otherwise, and like every command it needs the tag and
    	// configuration in place.
    	fanAutoButton.setOnCheckedChangeListener(fanAutoListener);
    	fanLowButton.setOnCheckedChangeListener(fanLowListener);
    	fanMediumButton.setOnCheckedChangeListener(fanMediumListener);
    	fanHighButton.setOnCheckedChangeListener(fanHighListener);
    	
    	// Set current temperature unit
		sendCommand("thermTempScale", GlobalSettings.getInstance().isWeatherUnit()? "celsius" : "fahrenheit");
	}

    /**
     * Update the thermostat status.
     * @param status	thermostat status
     */
    public final void updateStatus(ThermostatStatus status) {
    	
    	// Make sure this status is not for a different view
    	if ((status.viewIndex != null) && (status.viewIndex.intValue() != viewIndex)) {
    		// A report with no viewIndex applies to every view; one naming another index is
    		// ignored as a whole.
    		return;
    	}
    	
    	// Get power status
    	if (status.power != null) {
    		// Each value is mapped in two steps, text to number and number to button; any power
    		// value other than "0" or "1" stays -1 and leaves the buttons as they are.
    		int pwrval = -1;
    		switch (status.power) {
    			case "0":
    				pwrval = 0;
    				break;
    			case "1":
    				pwrval = 1;
    				break;
    			default:
    				break;
    		}
    		switch (pwrval) {
				case 0:
					setPowerMode(powerOffButton);
					break;
				case 1:
					setPowerMode(powerOnButton);
					break;
				default:
					break;
    		}
    	}
    	
    	// Get fan status
    	if (status.fanSpeed != null) {
    		// "0" to "3" select Auto, Low, Medium and High in that order; any other value stays -1
    		// and leaves the fan buttons unchanged.
    		int fanval = -1;
    		switch (status.fanSpeed) {
	    	case "0":
	    		fanval = 0;
	    		break;
	    	case "1":
	    		fanval = 1;
	    		break;
	    	case "2":
	    		fanval = 2;
	    		break;
	    	case "3":
	    		fanval = 3;
	    		break;
	    	default:
	    		break;
    		}
	    	switch (fanval) {
	    		case 0:
	    			setFanMode(fanAutoButton);
	    			break;
	    		case 1:
	    			setFanMode(fanLowButton);
	    			break;
	    		case 2:
	    			setFanMode(fanMediumButton);
	    			break;
	    		case 3:
	    			setFanMode(fanHighButton);
	    			break;
	    		default:
	    			break;
	    	}
    	}    	
    	
    	// Get temperature unit
    	if (!Utility.isNullOrEmpty(status.temperatureScale)) {
    		// Read before the temperatures below so their text uses the unit from this same
    		// report. "celsius" in any letter case gives the C suffix and any other non-empty
    		// scale gives F, while a missing or empty scale keeps the previous unit.
    		tempUnit = status.temperatureScale.equalsIgnoreCase("celsius") ? "\u00baC" : "\u00baF";  // deg C : deg F
    	}
    	
    	// Get target temperature
    	if (status.targetTemperature != null) {
        	// Integer.valueOf throws NumberFormatException on a value that is not a whole number,
        	// such as "21.5". The displayed text is the raw string plus unit, while targetTemp
        	// holds the parsed value that the buttons step from.
        	targetTemp = Integer.valueOf(status.targetTemperature);
        	temperatureText.setText(status.targetTemperature + tempUnit);
        	temperatureContainer.animate().alpha(1);
    	}
    	
    	// Set current temperature
		if (status.currentTemperature != null && status.temperatureScale != null) {
			// The current reading is shown only when the report also carries a scale; an empty
			// scale passes this check and keeps the previous unit.
			int current = Integer.valueOf(status.currentTemperature);
	    	currentText.setText(current + tempUnit);
	    	currentContainer.animate().alpha(1);
	    	
	    	// Set target temperature if blank
			if (Utility.isNullOrEmpty(temperatureText.getText().toString())) {
				// Seeds the target from the current reading when no target has been shown yet. For
				// example, a first report with current "21" and scale "celsius" but no target
				// shows 21 with the C suffix in both rows and sets targetTemp to 21, so the next
				// up tap sends 22.
				targetTemp = current;
		    	temperatureText.setText(current + tempUnit);
		    	temperatureContainer.animate().alpha(1);
			}
		}
    }
	
	/**
	 * Set current room control configuration.
	 * 
	 * @param configuration current configuration
	 */
	public void setConfiguration(RoomControlsConfiguration configuration) {
		// Must be set before any command is sent, including the one at the end of initFanControl,
		// since sendCommand reads roomId and views from it.
		this.configuration = configuration;
	}
	
	/**
	 * @param maxHeight the maxHeight to set
	 */
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	/**
	 * @param maxWidth the maxWidth to set
	 */
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	/**
	 * @param viewIndex the viewIndex to set
	 */
	public void setViewIndex(int viewIndex) {
		// Selects both the viewID sent with commands and which status reports updateStatus
		// accepts.
		this.viewIndex = viewIndex;
	}
}
