/*
 * Runs after device boot. In-room devices relaunch the app in a new task. Other devices
 * re-register the hotel geofence from values cached earlier.
 */
package com.tornelia.icedroidplus.core.utility.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tornelia.icedroidplus.core.activities.IceApplication;
import com.tornelia.icedroidplus.core.global.location.IceLocationManager;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceCache;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;

public class BootCompleteReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    IceLogger.log("BootCompleteReceiver", "boot complete, receiever called");
    if (GlobalSettings.getInstance().loadFromContext(context).inRoom)
    {
      IceLogger.log("BootCompleteReceiver", "this is an in-room device");
      Intent launchIntent = new Intent(context, IceApplication.class);
      // A receiver has no activity task of its own, so starting an activity from it needs
      // FLAG_ACTIVITY_NEW_TASK.
      launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(launchIntent);
    }
    else
    {
      // Re-register the hotel geofence from the cached values
      float latitude = IceCache.getFloat(context, "hotelLat", -9999.0F);
      float longitude = IceCache.getFloat(context, "hotelLng", -9999.0F);
      float radius = IceCache.getFloat(context, "hotelRad", 0.0F);
      IceLocationManager.getInstance().addGeofence(context, IceLocationManager.createGeofence(latitude, longitude, radius), IceCache.getString(context, "hotelName", ""));
    }
  }
}
