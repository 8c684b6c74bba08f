package com.tornelia.icedroidplus.core.activities;

import android.view.View;

import com.tornelia.icedroidplus.core.domain.RoomControlsControl;
import com.tornelia.icedroidplus.core.global.utility.JSONBuilder;
import com.tornelia.icedroidplus.core.utility.edison.RoomControlsGateway;

class RoomControlsIceActivity$1 implements View.OnClickListener {
	
	RoomControlsIceActivity$1(RoomControlsIceActivity activity) { this.activity = activity ; }
	
	final RoomControlsIceActivity activity;
	
@Override
public void onClick(View v){
	RoomControlsControl control = (RoomControlsControl)v.getTag();
	
	JSONBuilder json = new JSONBuilder();
	json.put("roomID", activity.configuration.roomId);
	json.put("viewID", Integer.toString(activity.configuration.views.get(activity.currentViewIndex).viewId));
	json.put("controlID", control.controlId);
	json.put("commandType", "button");			
	json.put("value", "1");				
	
	RoomControlsGateway.getInstance().sendMessage(json.toString());
}
};
