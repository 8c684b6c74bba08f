package com.tornelia.icedroidplus.core.activities;

import android.view.View;

class RoomControlsIceActivity$3 implements View.OnClickListener {
	
	RoomControlsIceActivity$3(RoomControlsIceActivity activity) { this.activity = activity ; }
	
	final RoomControlsIceActivity activity;
	
@Override
public void onClick(View v) {
	// Leave the screen; onDestroy unsubscribes and disconnects
	activity.finish();
}
};
