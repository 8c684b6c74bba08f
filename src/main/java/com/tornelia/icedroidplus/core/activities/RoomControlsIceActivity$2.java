package com.tornelia.icedroidplus.core.activities;

import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.utility.edison.RoomControlsGateway;
import com.koushikdutta.async.http.socketio.ConnectCallback;
import com.koushikdutta.async.http.socketio.SocketIOClient;

import org.json.JSONArray;

class RoomControlsIceActivity$2 implements ConnectCallback  {
	
	RoomControlsIceActivity$2(RoomControlsIceActivity activity) { this.activity = activity ; }
	
	final RoomControlsIceActivity activity;
	
	@Override
	public void onConnectCompleted(Exception ex, SocketIOClient client) {
		
		if (ex != null) { 
			ex.printStackTrace(); 
			} else {
					
				// Register Instance
				RoomControlsGateway gateway = RoomControlsGateway.getInstance();
				boolean registered;
				if (client.isConnected()) {
					gateway.client = client;
					registered = true;
				} else {
					registered = false;
				}
				
				if (registered) {
					activity.connected = true;
					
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
					if(activity.configuration != null)
					{
						RoomControlsGateway configGateway = RoomControlsGateway.getInstance();
						if (configGateway.isConnected()) {
							JSONArray array = new JSONArray();
							array.put(configGateway.room);
							configGateway.client.emit("getConfig", array);
						}
						
						// Render the views
						activity.runOnUiThread(new RoomControlsIceActivity$2$1(this));
					}
									
					// On Error Callback
					client.setErrorCallback(new RoomControlsIceActivity$2$2(this));
					
					// Global Exception Callback
					client.setExceptionCallback(new RoomControlsIceActivity$2$3(this));
					
					// Global Disconnect Callback
					client.setDisconnectCallback(new RoomControlsIceActivity$2$4(this));
					
					// Config Update Callback
					client.on("configUpdate", new RoomControlsIceActivity$2$5(this));
					
					// Status Update Callback
					client.on("update", new RoomControlsIceActivity$2$6(this));
				}
			}
	}
}
