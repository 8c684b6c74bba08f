package com.tornelia.icedroidplus.core.activities;

import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.koushikdutta.async.http.socketio.DisconnectCallback;

class RoomControlsIceActivity$2$4 implements DisconnectCallback {
	
	RoomControlsIceActivity$2$4(RoomControlsIceActivity$2 owner) { this.owner = owner ; }
	
	final RoomControlsIceActivity$2 owner;
	
@Override
public void onDisconnect(Exception exception) {          
	owner.activity.connected = 
			false;
	IceLogger.logDebug("RoomControlsActivity", "DISCONNECTED: " + GlobalSettings.getInstance().roomControlsServerUrl);
}
};
