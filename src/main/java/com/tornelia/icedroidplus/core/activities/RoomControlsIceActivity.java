package com.tornelia.icedroidplus.core.activities;

import android.content.res.Configuration;
import android.os.Bundle;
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
import com.tornelia.icedroidplus.core.utility.IceDescriptions;
import com.tornelia.icedroidplus.core.utility.edison.RoomControlsGateway;
import com.tornelia.icedroidplus.core.utility.edison.RoomControlsGateway$1;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.socketio.ConnectCallback;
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

public class RoomControlsIceActivity extends BaseIceActivity{
	
	int currentViewIndex = 0;
	
	private Timer timer  = new Timer();
	private ButtonPlus closeButton;
	
	ImageButton previousButton;
	ImageButton nextButton;
	TextViewPlus viewNameText;
	DynamicGridLayout gridLayout;
	
	float swipeWidth = 0f;
	float touchStartX = 0f;
	
	boolean connected;
	RoomControlsConfiguration configuration;
	ThermostatControl thermostatControl;
	TextViewPlus noDataText;
	ThermostatStatus thermostatStatus;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		int layoutResourceId = R.layout.room_controls_activity_layout;
		super.createWithLayout(savedInstanceState, layoutResourceId);
		
		if(savedInstanceState != null)
            thermostatStatus = (ThermostatStatus) savedInstanceState.getParcelable("thermstatus");
		
		// Restore Non Config items
		HashMap<String, Object> hash = (HashMap<String, Object>) getLastNonConfigurationInstance();
		if(hash != null)
		{
			configuration = (RoomControlsConfiguration)hash.get("configuration");
			currentViewIndex = ((Integer)hash.get("currentViewIndex")).intValue();			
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
		if (gateway.isConnected()) {
			gateway.room = room;
			JSONArray array = new JSONArray();
			array.put(room);
			gateway.client.emit("unsubscribe", array);
		}
		
		// Disconnect
		RoomControlsGateway disconnectGateway = RoomControlsGateway.getInstance();
		if (disconnectGateway.client != null)
			disconnectGateway.client.disconnect();
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		super.onRetainNonConfigurationInstance();
		
		HashMap<String, Object> hash = new HashMap<String, Object>();
		hash.put("configuration", configuration);
		hash.put("currentViewIndex", new Integer(currentViewIndex));
		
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
		closeButton.setOnClickListener(new RoomControlsIceActivity$3(this));
		
		gridLayout = (DynamicGridLayout) findViewById(R.id.roomcontrols_grid);
		viewNameText = (TextViewPlus) findViewById(R.id.roomcontrols_view);
		
		previousButton = (ImageButton) findViewById(R.id.roomcontrols_viewprevious);
		previousButton.setEnabled(false);
		previousButton.setOnClickListener(new RoomControlsIceActivity$4(this));
		
		nextButton = (ImageButton) findViewById(R.id.roomcontrols_viewnext);
		nextButton.setEnabled(false);
		nextButton.setOnClickListener(new RoomControlsIceActivity$5(this));

		noDataText = (TextViewPlus) findViewById(R.id.roomcontrols_nodata);

		gridLayout.setOnTouchListener(new RoomControlsIceActivity$6(this));
		
		// Connect
		RoomControlsGateway gateway = RoomControlsGateway.getInstance();
		String serverUrl = GlobalSettings.getInstance().roomControlsServerUrl;
		ConnectCallback callback = connectCallback;
		try {
			TrustManager[] managers = {new RoomControlsGateway$1(gateway)};
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, managers, new SecureRandom());
			AsyncHttpClient.getDefaultInstance().getSSLSocketMiddleware().setSSLContext(sslContext);
			AsyncHttpClient.getDefaultInstance().getSSLSocketMiddleware().setTrustManagers(managers);
			SocketIORequest request = new SocketIORequest(serverUrl);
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
		if(configuration != null && configuration.views.size() > 0){
			noDataText.setVisibility(View.GONE);
			
			// Clear current grid
			gridLayout.removeAllViews();
			thermostatControl = null;
			
			// Set the title
			viewNameText.setText(configuration.views.get(currentViewIndex).name);
			
			// Landscape and portrait use separate grid positions
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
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

			previousButton.setEnabled(true);
			nextButton.setEnabled(true);
		}else{
			noDataText.setVisibility(View.VISIBLE);
		}
	}
	
	View.OnClickListener controlClickListener = new RoomControlsIceActivity$1(this);
	
	private ConnectCallback connectCallback = new RoomControlsIceActivity$2(this);

}
