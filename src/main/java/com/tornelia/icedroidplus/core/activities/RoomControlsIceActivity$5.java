package com.tornelia.icedroidplus.core.activities;

import android.view.View;

import com.tornelia.icedroidplus.core.global.utility.Utility;

class RoomControlsIceActivity$5 implements View.OnClickListener {
	
	RoomControlsIceActivity$5(RoomControlsIceActivity activity) { this.activity = activity ; }
	
	final RoomControlsIceActivity activity;
	
@Override
public void onClick(View v) {
	activity.thermostatStatus = null;
	if(activity.configuration != null && activity.configuration.views != null){						
		activity.previousButton.setEnabled(false);
		activity.nextButton.setEnabled(false);
		
		activity.currentViewIndex ++;
		if (activity.currentViewIndex >= activity.configuration.views.size())
			activity.currentViewIndex = 0;
							
		activity.swipeWidth = Utility.getScreenWidth(activity.context);
		activity.gridLayout.animate().x(activity.swipeWidth * -1);
		activity.gridLayout.animate().alpha(0f).setListener(new RoomControlsIceActivity$5$1(this));
	}
}
};
