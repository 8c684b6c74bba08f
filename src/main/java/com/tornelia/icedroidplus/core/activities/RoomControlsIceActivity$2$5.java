package com.tornelia.icedroidplus.core.activities;

import com.tornelia.icedroidplus.core.domain.RoomControlsConfiguration;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.koushikdutta.async.http.socketio.Acknowledge;
import com.koushikdutta.async.http.socketio.EventCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RoomControlsIceActivity$2$5 implements EventCallback  {
	
	RoomControlsIceActivity$2$5(RoomControlsIceActivity$2 owner) { this.owner = owner ; }
	
	final RoomControlsIceActivity$2 owner;
	
	@Override
	public void onEvent(JSONArray arguments, Acknowledge acknowledge) {
		
		try {
			JSONObject jsonObject = (JSONObject)arguments.get(0);
			owner.activity.configuration = RoomControlsConfiguration.parse(owner.activity, jsonObject);
			if (owner.activity.currentViewIndex >= owner.activity.configuration.views.size())
				owner.activity.currentViewIndex = 0;
			
			// Render the grid
			owner.activity.runOnUiThread(new RoomControlsIceActivity$2$5$1(this));
			
		} catch (JSONException e) {
			IceLogger.logError("RoomControlsActivity", "There was a problem parsing the room controls status config update.");
			e.printStackTrace();
		}
	}
};
