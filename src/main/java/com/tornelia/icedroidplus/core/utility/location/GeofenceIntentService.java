package com.tornelia.icedroidplus.core.utility.location;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.LocationClient;
import com.tornelia.icedroidplus.core.global.constants.IceIntentFilters;
import com.tornelia.icedroidplus.core.global.utility.IceCache;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;

public class GeofenceIntentService extends IntentService
{
  public GeofenceIntentService()
  {
    super("GeofenceIntentService");
  }

  @Override
  protected void onHandleIntent(Intent paramIntent)
  {
    // Logging is forced on while handling the trigger, then restored
    boolean bool1 = IceLogger.enabled;
    IceLogger.enabled = true;
    IceLogger.log("GeofenceIntentService", "GEOFENCE TRIGGER HIT");
    if (LocationClient.hasError(paramIntent))
    {
      int i = LocationClient.getErrorCode(paramIntent);
      IceLogger.log("GeofenceIntentService", "error: " + i);
    }
    else
    {
      boolean bool2 = IceCache.getBoolean(this, "locationEnabled", true);
      if (bool2)
      {
        int j = LocationClient.getGeofenceTransition(paramIntent);
        Intent localIntent = new Intent(IceIntentFilters.GEOFENCE_TRANSITION);
        localIntent.putExtra("transitionType", j);
        sendBroadcast(localIntent);
      }
    }
    IceLogger.enabled = bool1;
  }
}
