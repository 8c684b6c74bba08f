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
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    IceLogger.log("BootCompleteReceiver", "boot complete, receiever called");
    if (GlobalSettings.getInstance().loadFromContext(paramContext).inRoom)
    {
      IceLogger.log("BootCompleteReceiver", "this is an in-room device");
      Intent localIntent = new Intent(paramContext, IceApplication.class);
      localIntent.addFlags(268435456);
      paramContext.startActivity(localIntent);
    }
    else
    {
      // Re-register the hotel geofence from the cached values
      float f1 = IceCache.getFloat(paramContext, "hotelLat", -9999.0F);
      float f2 = IceCache.getFloat(paramContext, "hotelLng", -9999.0F);
      float f3 = IceCache.getFloat(paramContext, "hotelRad", 0.0F);
      IceLocationManager localIceLocationManager = IceLocationManager.getInstance();
      IceLocationManager.getInstance();
      localIceLocationManager.addGeofence(paramContext, IceLocationManager.createGeofence(f1, f2, f3), IceCache.getString(paramContext, "hotelName", ""));
    }
  }
}
