package com.tornelia.icedroidplus.core.activities;

import android.animation.Animator;

import com.tornelia.icedroidplus.core.utility.listeners.SimpleAnimatorListener;

class RoomControlsIceActivity$4$1 extends SimpleAnimatorListener {
	
	RoomControlsIceActivity$4$1(RoomControlsIceActivity$4 owner) { this.owner = owner ; }
	
	final RoomControlsIceActivity$4 owner;
	
@Override
public void onAnimationEnd(Animator animation) {
	// Render the grid
	owner.activity.renderViews();
	
	owner.activity.gridLayout.setX(0f);
	owner.activity.gridLayout.animate().alpha(1f).setListener(null);							
}
};
