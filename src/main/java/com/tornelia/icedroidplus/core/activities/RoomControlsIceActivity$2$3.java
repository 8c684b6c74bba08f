package com.tornelia.icedroidplus.core.activities;

import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.koushikdutta.async.http.socketio.ExceptionCallback;

class RoomControlsIceActivity$2$3 implements ExceptionCallback {
	
	RoomControlsIceActivity$2$3(RoomControlsIceActivity$2 owner) { this.owner = owner ; }
	
	final RoomControlsIceActivity$2 owner;
	
@Override
public void onException(Exception exception) {                           
	IceLogger.logDebug("RoomControlsActivity", "EXCEPTION: " + GlobalSettings.getInstance().roomControlsServerUrl);
	
	exception.printStackTrace();
}
};
