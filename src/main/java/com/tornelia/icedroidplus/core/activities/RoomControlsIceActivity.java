/*
 * Shows a paged grid of room controls that a socket.io server describes, and lets the user swipe
 * or tap arrows to move between views. initViews wires the close button, the arrows and the swipe
 * gesture, then opens the socket connection. The connect callback stores the client in the
 * RoomControlsGateway singleton, subscribes to the room named in GlobalSettings, and registers
 * handlers for configUpdate and update events. Those handlers replace the configuration or
 * thermostat status and post renderViews or a status refresh to the UI thread. The configuration
 * and view index survive rotation through the non-configuration instance, the thermostat status
 * survives through the saved-state bundle, and onDestroy unsubscribes and disconnects.
 */
package com.tornelia.icedroidplus.core.activities;

import android.animation.Animator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.tornelia.android.widget.ButtonPlus;
import com.tornelia.android.widget.DynamicGridLayout;
import com.tornelia.android.widget.TextViewPlus;
import com.tornelia.android.widget.ThermostatControl;
import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.domain.RoomControlsConfiguration;
import com.tornelia.icedroidplus.core.domain.RoomControlsControl;
import com.tornelia.icedroidplus.core.domain.ThermostatStatus;
import com.tornelia.icedroidplus.core.global.gcm.GCMRegistrar;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.JSONBuilder;
import com.tornelia.icedroidplus.core.global.utility.Utility;
import com.tornelia.icedroidplus.core.utility.IceDescriptions;
import com.tornelia.icedroidplus.core.utility.edison.RoomControlsGateway;
import com.tornelia.icedroidplus.core.utility.listeners.SimpleAnimatorListener;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.socketio.Acknowledge;
import com.koushikdutta.async.http.socketio.ConnectCallback;
import com.koushikdutta.async.http.socketio.DisconnectCallback;
import com.koushikdutta.async.http.socketio.ErrorCallback;
import com.koushikdutta.async.http.socketio.EventCallback;
import com.koushikdutta.async.http.socketio.ExceptionCallback;
import com.koushikdutta.async.http.socketio.SocketIOClient;
import com.koushikdutta.async.http.socketio.SocketIORequest;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Timer;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomControlsIceActivity extends BaseIceActivity{
	
	/**
	 * Index into configuration.views of the view on screen; the arrows wrap it at both ends, and a
	 * config update resets it to 0 when it falls out of range.
	 */
	int currentViewIndex = 0;
	
	private Timer timer  = new Timer();
	private ButtonPlus closeButton;
	
	ImageButton previousButton;
	ImageButton nextButton;
	TextViewPlus viewNameText;
	DynamicGridLayout gridLayout;
	
	/**
	 * Screen width, read at touch down or before a slide; a drag must exceed a quarter of it to
	 * change view, and the slide-out moves the grid by the full width.
	 */
	float swipeWidth = 0f;
	/**
	 * Raw x at touch down; move and up events measure their offset from it.
	 */
	float touchStartX = 0f;
	
	/**
	 * Set true once the connect callback stores a connected client, and false in the disconnect
	 * callback.
	 */
	boolean connected;
	/**
	 * Parsed views and controls; null until a configUpdate arrives or a retained one is restored,
	 * and renderViews shows the no-data text while it is null or has no views.
	 */
	RoomControlsConfiguration configuration;
	/**
	 * Thermostat widget of the rendered view, or null when that view has none; status updates are
	 * applied only to it.
	 */
	ThermostatControl thermostatControl;
	TextViewPlus noDataText;
	/**
	 * Last merged thermostat status; the arrows clear it so a new view's thermostat does not show
	 * another view's readings.
	 */
	ThermostatStatus thermostatStatus;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		int layoutResourceId = R.layout.room_controls_activity_layout;
		super.createWithLayout(savedInstanceState, layoutResourceId);
		
		// Same key that onSaveInstanceState writes.
		if(savedInstanceState != null)
            thermostatStatus = (ThermostatStatus) savedInstanceState.getParcelable("thermstatus");
		
		// Restore Non Config items
		HashMap<String, Object> hash = (HashMap<String, Object>) getLastNonConfigurationInstance();
		// The map exists only after a configuration change and holds what
		// onRetainNonConfigurationInstance put there, so the screen can render before the server
		// answers again.
		if(hash != null)
		{
			configuration = (RoomControlsConfiguration)hash.get("configuration");
			currentViewIndex = (Integer)hash.get("currentViewIndex");			
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Cancel the timer
		timer.cancel();
		
		// Unsubscribe from the room
		RoomControlsGateway gateway = RoomControlsGateway.getInstance();
		String room = GlobalSettings.getInstance().roomControlsRoom;
		// The room name is sent as the single argument, matching the subscribe emitted in the
		// connect callback.
		if (gateway.isConnected()) {
			gateway.room = room;
			JSONArray array = new JSONArray();
			array.put(room);
			gateway.client.emit("unsubscribe", array);
		}
		
		// Disconnect
		RoomControlsGateway disconnectGateway = RoomControlsGateway.getInstance();
		// Runs whenever a client was stored, even if it has already disconnected.
		if (disconnectGateway.client != null)
			disconnectGateway.client.disconnect();
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		super.onRetainNonConfigurationInstance();
		
		// Keys must match the ones read in onCreate.
		HashMap<String, Object> hash = new HashMap<String, Object>();
		hash.put("configuration", configuration);
		hash.put("currentViewIndex", currentViewIndex);
		
		return hash;
	}
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Save the thermostat status
		if(thermostatStatus != null)
            outState.putParcelable("thermstatus", thermostatStatus);
	}
	
	@Override
	protected final void initViews() {
		closeButton = (ButtonPlus) findViewById(R.id.roomcontrols_close);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leave the screen; onDestroy unsubscribes and disconnects
				finish();
			}
		});
		
		gridLayout = (DynamicGridLayout) findViewById(R.id.roomcontrols_grid);
		viewNameText = (TextViewPlus) findViewById(R.id.roomcontrols_view);
		
		previousButton = (ImageButton) findViewById(R.id.roomcontrols_viewprevious);
		// Both arrows stay disabled until renderViews draws a view, so they cannot page through a
		// missing configuration.
		previousButton.setEnabled(false);
		previousButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				thermostatStatus = null;
				if(configuration != null && configuration.views != null){
					// Disabling both arrows during the animation stops a second click from moving
					// the index again before renderViews re-enables them.
					previousButton.setEnabled(false);
					nextButton.setEnabled(false);
					
					currentViewIndex --;
					// Wraps to the last view: with 3 views, index 0 becomes -1 and then 2.
					if (currentViewIndex < 0)
						currentViewIndex = configuration.views.size() - 1;
					
					swipeWidth = Utility.getScreenWidth(context);
					// Slides the grid right by a screen width while it fades out; at the end the
					// new view is rendered, the grid snaps back to x 0 and fades in, and the
					// listener is cleared so that fade-in does not render again.
					gridLayout.animate().x(swipeWidth);
					gridLayout.animate().alpha(0f).setListener(new SimpleAnimatorListener() {
						@Override
						public void onAnimationEnd(Animator animation) {
							// Render the grid
							renderViews();
							
							gridLayout.setX(0f);
							gridLayout.animate().alpha(1f).setListener(null);
						}
					});
				}
			}
		});
		
		nextButton = (ImageButton) findViewById(R.id.roomcontrols_viewnext);
		nextButton.setEnabled(false);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				thermostatStatus = null;
				if(configuration != null && configuration.views != null){
					previousButton.setEnabled(false);
					nextButton.setEnabled(false);
					
					currentViewIndex ++;
					// Wraps to the first view: with 3 views, index 2 becomes 3 and then 0.
					if (currentViewIndex >= configuration.views.size())
						currentViewIndex = 0;
					
					swipeWidth = Utility.getScreenWidth(context);
					// Slides left, the opposite of the previous arrow, so the grid moves the way
					// the finger would.
					gridLayout.animate().x(swipeWidth * -1);
					gridLayout.animate().alpha(0f).setListener(new SimpleAnimatorListener() {
						@Override
						public void onAnimationEnd(Animator animation) {
							// Render the grid
							renderViews();
							
							gridLayout.setX(0f);
							gridLayout.animate().alpha(1f).setListener(null);
						}
					});
				}
			}
		});

		noDataText = (TextViewPlus) findViewById(R.id.roomcontrols_nodata);

		gridLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Masking drops the pointer-index bits so multi-touch actions still match these
				// cases.
				switch (event.getAction() & MotionEvent.ACTION_MASK){
					
					case MotionEvent.ACTION_DOWN:
						swipeWidth = Utility.getScreenWidth(context);
						touchStartX = event.getRawX();
						break;
					
					case MotionEvent.ACTION_MOVE:
						float diff = event.getRawX() - touchStartX;
						// The grid follows the finger by the drag offset.
						gridLayout.setX(diff);
						break;
						
					case MotionEvent.ACTION_UP:
						float swipeDiff = event.getRawX() - touchStartX;
						// A swipe longer than a quarter of the width switches the view
						if (Math.abs(swipeDiff) > (swipeWidth / 4)){
							
							// A rightward drag goes to the previous view. With a width of 1080 the
							// threshold is 270: a drag of +300 pages back, while a drag of -200
							// springs back to x 0.
							if (swipeDiff > 0)
								previousButton.performClick();
							else
								nextButton.performClick();
							
						} else {
							gridLayout.animate().x(0);
						}
						break;
				}
				
				// Consuming the event keeps the later move and up events coming to this listener.
				return true;
			}
		});
		
		// Connect
		String serverUrl = GlobalSettings.getInstance().roomControlsServerUrl;
		ConnectCallback callback = connectCallback;
		try {
			// The TLS context and trust managers are installed on the default AsyncHttpClient,
			// which the socket connection below uses.
			TrustManager[] managers = {new RoomControlsGateway.PlatformTrustManager()};
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, managers, new SecureRandom());
			AsyncHttpClient.getDefaultInstance().getSSLSocketMiddleware().setSSLContext(sslContext);
			AsyncHttpClient.getDefaultInstance().getSSLSocketMiddleware().setTrustManagers(managers);
			SocketIORequest request = new SocketIORequest(serverUrl);
			// The auth token rides on the handshake request; the result arrives asynchronously in
			// connectCallback.
			request.addHeader("authToken", GCMRegistrar.authToken);
			SocketIOClient.connect(AsyncHttpClient.getDefaultInstance(), request, callback);
		} catch (NoSuchAlgorithmException | KeyManagementException e) {
			IceLogger.logError("RoomControlsGateway", "An error occured while attempting to connect to room controls");
			e.printStackTrace();
		}
	}

	@Override
	protected final void onSetupComplete() {

	}
	
	@Override
	protected final void applyNoDataText()
	{
		noDataText.setText(IceDescriptions.getText("dashboard", "roomControlsNoDataText"));
	}
	
	void renderViews(){
		// Also requires at least one view, since currentViewIndex indexes the list below.
		if(configuration != null && configuration.views.size() > 0){
			noDataText.setVisibility(View.GONE);
			
			// Clear current grid
			gridLayout.removeAllViews();
			// Cleared so a status update cannot reach the removed widget; it is set again only if
			// the new view has a thermostat.
			thermostatControl = null;
			
			// Set the title
			viewNameText.setText(configuration.views.get(currentViewIndex).name);
			
			// Landscape and portrait use separate grid positions
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
				// Each control is placed by its type; types other than label, button and
				// thermostat are skipped, and if a view has several thermostats the last one is
				// kept.
				for(RoomControlsControl control : configuration.views.get(currentViewIndex).controls){
					if (control.type.equals("label")){
						gridLayout.addLabel(control.landscapeX, control.landscapeY, control.landscapeWidth, control.landscapeHeight, control.text);
					}else if (control.type.equals("button")){
						ButtonPlus button = gridLayout.addButton(control.landscapeX, control.landscapeY, control.landscapeWidth, control.landscapeHeight, control.text);
						button.setTag(control);
						button.setOnClickListener(controlClickListener);
					} else if (control.type.equals("thermostat")){
						thermostatControl = gridLayout.addThermostat(control.landscapeX, control.landscapeY, control.landscapeWidth, control.landscapeHeight, configuration, currentViewIndex);
						thermostatControl.setTag(control);
						thermostatControl.initFanControl();
						
						// Applying the stored status lets a redrawn view show the last readings
						// without waiting for the next update.
						if(thermostatStatus != null)
							thermostatControl.updateStatus(thermostatStatus);
					}
				}
			}else{
				for(RoomControlsControl control : configuration.views.get(currentViewIndex).controls){
					if (control.type.equals("label")){
						gridLayout.addLabel(control.portraitX, control.portraitY, control.portraitWidth, control.portraitHeight, control.text);
					}else if (control.type.equals("button")){
						ButtonPlus button = gridLayout.addButton(control.portraitX, control.portraitY, control.portraitWidth, control.portraitHeight, control.text);
						button.setTag(control);
						button.setOnClickListener(controlClickListener);
					} else if (control.type.equals("thermostat")){
						thermostatControl = gridLayout.addThermostat(control.portraitX, control.portraitY, control.portraitWidth, control.portraitHeight, configuration, currentViewIndex);
						thermostatControl.setTag(control);
						thermostatControl.initFanControl();
						
						if(thermostatStatus != null)
							thermostatControl.updateStatus(thermostatStatus);
					}
				}
			}

			// Re-enables the arrows that a view change disabled.
			previousButton.setEnabled(true);
			nextButton.setEnabled(true);
		}else{
			noDataText.setVisibility(View.VISIBLE);
		}
	}
	
	View.OnClickListener controlClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			// The tag was set in renderViews to the control that the button was built from.
			RoomControlsControl control = (RoomControlsControl)v.getTag();
			
			// Every button press sends a button command with value "1", addressed by room, view
			// and control ID; the view ID is sent as a string.
			JSONBuilder json = new JSONBuilder();
			json.put("roomID", configuration.roomId);
			json.put("viewID", Integer.toString(configuration.views.get(currentViewIndex).viewId));
			json.put("controlID", control.controlId);
			json.put("commandType", "button");
			json.put("value", "1");
			
			RoomControlsGateway.getInstance().sendMessage(json.toString());
		}
	};
	
	private ConnectCallback connectCallback = new ConnectCallback() {
		@Override
		public void onConnectCompleted(Exception ex, SocketIOClient client) {
			
			// On failure only the stack trace is printed, and no handlers are registered.
			if (ex != null) {
				ex.printStackTrace();
			} else {
				
				// Register Instance
				RoomControlsGateway gateway = RoomControlsGateway.getInstance();
				boolean registered;
				// The client is stored on the gateway only when it reports connected; otherwise
				// nothing below runs.
				if (client.isConnected()) {
					gateway.client = client;
					registered = true;
				} else {
					registered = false;
				}
				
				if (registered) {
					connected = true;
					
					// Subscribe to Room
					RoomControlsGateway subscribeGateway = RoomControlsGateway.getInstance();
					String room = GlobalSettings.getInstance().roomControlsRoom;
					if (subscribeGateway.isConnected()) {
						subscribeGateway.room = room;
						JSONArray array = new JSONArray();
						array.put(room);
						subscribeGateway.client.emit("subscribe", array);
					}
					
					// Request the configuration again if one is already loaded
					if(configuration != null)
					{
						// Uses the room stored on the gateway just above. The retained
						// configuration is rendered at once, posted to the UI thread because view
						// changes must happen there.
						RoomControlsGateway configGateway = RoomControlsGateway.getInstance();
						if (configGateway.isConnected()) {
							JSONArray array = new JSONArray();
							array.put(configGateway.room);
							configGateway.client.emit("getConfig", array);
						}
						
						// Render the views
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Render the grid
								renderViews();
							}
						});
					}
					
					// On Error Callback
					client.setErrorCallback(new ErrorCallback() {
						@Override
						public void onError(String error) {
							IceLogger.logDebug("RoomControlsActivity", "ERROR: " + GlobalSettings.getInstance().roomControlsServerUrl + " " + error);
						}
					});
					
					// Global Exception Callback
					client.setExceptionCallback(new ExceptionCallback() {
						@Override
						public void onException(Exception exception) {
							IceLogger.logDebug("RoomControlsActivity", "EXCEPTION: " + GlobalSettings.getInstance().roomControlsServerUrl);
							
							exception.printStackTrace();
						}
					});
					
					// Global Disconnect Callback
					client.setDisconnectCallback(new DisconnectCallback() {
						@Override
						public void onDisconnect(Exception exception) {
							// Only the flag is cleared; no reconnect is attempted.
							connected = false;
							IceLogger.logDebug("RoomControlsActivity", "DISCONNECTED: " + GlobalSettings.getInstance().roomControlsServerUrl);
						}
					});
					
					// Config Update Callback
					client.on("configUpdate", new EventCallback() {
						@Override
						public void onEvent(JSONArray arguments, Acknowledge acknowledge) {
							
							try {
								// The first argument is taken as the whole new configuration,
								// which replaces the old one. An index past the end is reset, so
								// index 3 with 2 views becomes 0.
								JSONObject jsonObject = (JSONObject)arguments.get(0);
								configuration = RoomControlsConfiguration.parse(RoomControlsIceActivity.this, jsonObject);
								if (currentViewIndex >= configuration.views.size())
									currentViewIndex = 0;
								
								// Render the grid
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// Render the grid
										renderViews();
									}
								});
								
							} catch (JSONException e) {
								IceLogger.logError("RoomControlsActivity", "There was a problem parsing the room controls status config update.");
								e.printStackTrace();
							}
						}
					});
					
					// Status Update Callback
					client.on("update", new EventCallback() {
						@Override
						public void onEvent(JSONArray arguments, Acknowledge acknowledge) {
							
							try {
								JSONObject jsonObject = (JSONObject)arguments.get(0);
								
								IceLogger.logDebug("RoomControlsActivity", jsonObject.toString());
								
								// Only status messages are handled; other command types are logged
								// and ignored.
								if (jsonObject.has("commandType") && jsonObject.getString("commandType").equals("status"))
								{
									// Map the status to the thermostat control
									ThermostatStatus tStatus = ThermostatStatus.parse(jsonObject, thermostatStatus, currentViewIndex);
									// The parser gets the previous status and the current view
									// index; a null result keeps the previous status.
									if(tStatus != null)
										thermostatStatus = tStatus;
									
									// Apply the status on the UI thread
									runOnUiThread(new Runnable() {
										// thermostatControl is checked when the runnable runs,
										// since the view may have changed after it was posted.
										@Override
										public void run() {
											// Apply the status to the thermostat shown
											if (thermostatStatus != null && thermostatControl != null)
												thermostatControl.updateStatus(thermostatStatus);
										}
									});
								}
								
							} catch (JSONException e) {
								IceLogger.logError("RoomControlsActivity", "There was a problem parsing the room controls status event update.");
								e.printStackTrace();
							}
						}
					});
				}
			}
		}
	};

}
