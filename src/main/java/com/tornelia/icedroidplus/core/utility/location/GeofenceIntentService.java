/*
 * Handles geofence trigger intents on a background thread. When location is enabled in the cache,
 * it rebroadcasts the transition type under the app's geofence-transition action for other
 * receivers to act on.
 */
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
  protected void onHandleIntent(Intent intent)
  {
    // Logging is forced on while handling the trigger, then restored
    boolean loggingEnabled = IceLogger.enabled;
    IceLogger.enabled = true;
    IceLogger.log("GeofenceIntentService", "GEOFENCE TRIGGER HIT");
    // An error intent only has its code logged; nothing is broadcast.
    if (LocationClient.hasError(intent))
    {
      int errorCode = LocationClient.getErrorCode(intent);
      IceLogger.log("GeofenceIntentService", "error: " + errorCode);
    }
    else
    {
      // Defaults to true, so a device that never stored the setting still relays transitions.
      boolean locationEnabled = IceCache.getBoolean(this, "locationEnabled", true);
      if (locationEnabled)
      {
        int transitionType = LocationClient.getGeofenceTransition(intent);
        Intent transitionIntent = new Intent(IceIntentFilters.GEOFENCE_TRANSITION);
        transitionIntent.putExtra("transitionType", transitionType);
        sendBroadcast(transitionIntent);
      }
    }
    IceLogger.enabled = loggingEnabled;
  }
}
