package com.tornelia.icedroidplus.core.activities;

class RoomControlsIceActivity$2$5$1 implements Runnable {
	
	RoomControlsIceActivity$2$5$1(RoomControlsIceActivity$2$5 owner) { this.owner = owner ; }
	
	final RoomControlsIceActivity$2$5 owner;
	
@Override
public void run() {
	// Render the grid
	owner.owner.activity.renderViews();
}
};
