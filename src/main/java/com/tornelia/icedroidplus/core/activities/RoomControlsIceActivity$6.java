package com.tornelia.icedroidplus.core.activities;

import android.view.MotionEvent;
import android.view.View;

import com.tornelia.icedroidplus.core.global.utility.Utility;

class RoomControlsIceActivity$6 implements View.OnTouchListener {
	
	RoomControlsIceActivity$6(RoomControlsIceActivity activity) { this.activity = activity ; }
	
	final RoomControlsIceActivity activity;
	
@Override
public boolean onTouch(View v, MotionEvent event) {
	switch (event.getAction() & MotionEvent.ACTION_MASK){
		
		case MotionEvent.ACTION_DOWN:						
			activity.swipeWidth = Utility.getScreenWidth(activity.context);
			activity.touchStartX = event.getRawX();
			break;
		
		case MotionEvent.ACTION_MOVE:
			float diff = event.getRawX() - activity.touchStartX;
			activity.gridLayout.setX(diff);
			break;
			
		case MotionEvent.ACTION_UP:
			float swipeDiff = event.getRawX() - activity.touchStartX;
			// A swipe longer than a quarter of the width switches the view
			if (Math.abs(swipeDiff) > (activity.swipeWidth / 4)){
				
				if (swipeDiff > 0)
					activity.previousButton.performClick();
				else
					activity.nextButton.performClick();	
				
			} else {
				activity.gridLayout.animate().x(0);
			}						
			break;
	}
	
	return true;
}
};
