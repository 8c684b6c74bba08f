package com.tornelia.icedroidplus.core.activities;

class RoomControlsIceActivity$2$1 implements Runnable {
	
	RoomControlsIceActivity$2$1(RoomControlsIceActivity$2 owner) { this.owner = owner ; }
	
	final RoomControlsIceActivity$2 owner;
	
@Override
public void run() {
	// Render the grid
	owner.activity.renderViews();
}
};
