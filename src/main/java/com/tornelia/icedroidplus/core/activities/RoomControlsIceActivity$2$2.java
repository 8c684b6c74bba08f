package com.tornelia.icedroidplus.core.activities;

import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.koushikdutta.async.http.socketio.ErrorCallback;

class RoomControlsIceActivity$2$2 implements ErrorCallback {
	
	RoomControlsIceActivity$2$2(RoomControlsIceActivity$2 owner) { this.owner = owner ; }
	
	final RoomControlsIceActivity$2 owner;
	
@Override
public void onError(String error) {
	IceLogger.logDebug("RoomControlsActivity", "ERROR: " + GlobalSettings.getInstance().roomControlsServerUrl + " " + error);
}
};
