package com.tornelia.icedroidplus.core.activities;

import com.tornelia.icedroidplus.core.domain.ThermostatStatus;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.koushikdutta.async.http.socketio.Acknowledge;
import com.koushikdutta.async.http.socketio.EventCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RoomControlsIceActivity$2$6 implements EventCallback  {
	
	RoomControlsIceActivity$2$6(RoomControlsIceActivity$2 owner) { this.owner = owner ; }
	
	final RoomControlsIceActivity$2 owner;
	
	@Override
	public void onEvent(JSONArray arguments, Acknowledge acknowledge) {
		
		try {
			JSONObject jsonObject = (JSONObject)arguments.get(0);
			
			IceLogger.logDebug("RoomControlsActivity", jsonObject.toString());
			
			if (jsonObject.has("commandType") && jsonObject.getString("commandType").equals("status"))
			{
				// Map the status to the thermostat control
				ThermostatStatus tStatus = ThermostatStatus.parse(jsonObject, owner.activity.thermostatStatus, owner.activity.currentViewIndex);
				if(tStatus != null)
					owner.activity.thermostatStatus = tStatus;
				
				// Apply the status on the UI thread
				owner.activity.runOnUiThread(new RoomControlsIceActivity$2$6$1(this));
			}
			
		} catch (JSONException e) {
			IceLogger.logError("RoomControlsActivity", "There was a problem parsing the room controls status event update.");
			e.printStackTrace();
		}
	}
};
