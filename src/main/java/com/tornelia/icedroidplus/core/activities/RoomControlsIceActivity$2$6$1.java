package com.tornelia.icedroidplus.core.activities;

class RoomControlsIceActivity$2$6$1 implements Runnable {
	
	RoomControlsIceActivity$2$6$1(RoomControlsIceActivity$2$6 owner) { this.owner = owner ; }
	
	final RoomControlsIceActivity$2$6 owner;
	
@Override
public void run() {
	// Apply the status to the thermostat shown
	RoomControlsIceActivity activity = owner.owner.activity;
	if (activity.thermostatStatus != null && activity.thermostatControl != null)
		activity.thermostatControl.updateStatus(activity.thermostatStatus);
}
};
