/*
 * addGeofence caches the hotel's latitude, longitude, radius and name in IceCache, then builds and
 * connects a new LocationClient. After that the connection callbacks take over. On success, the
 * add callback builds a geofence from those coordinates and registers it with a PendingIntent
 * aimed at GeofenceIntentService. On failure, the other callback logs the error code. The lazily
 * created singleton keeps the current client in a public field, and the add callback reads that
 * field when the connection completes.
 */
package com.tornelia.icedroidplus.core.global.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationClient;
import com.tornelia.icedroidplus.core.global.utility.IceCache;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.utility.location.GeofenceIntentService;

import java.util.Collections;

/**
 * Registers the hotel's geofence with the location service; its transitions reach
 * GeofenceIntentService.
 */
public class IceLocationManager {
    /**
     * Created on first use by getInstance without locking, so the calls are expected from a single
     * thread.
     */
    private static IceLocationManager instance;
    public LocationClient locationClient;

    public static IceLocationManager getInstance() {
        if (instance == null)
            instance = new IceLocationManager();
        return instance;
    }

    /**
     * The geofence's id is the two coordinates joined by a comma, e.g. 41.5 and 2.25 give
     * "41.5,2.25". So two geofences at the same point share one id.
     */
    public static Geofence createGeofence(double latitude, double longitude, float radius) {
        return new Geofence(latitude + "," + longitude, latitude, longitude, radius);
    }

    /** Registers the geofence and caches it as the hotel's, for registering again after a boot. */
    public void addGeofence(Context context, Geofence geofence, String name) {
        // The coordinates are stored as floats, so the cached values carry less precision than the
        // doubles in the geofence.
        IceCache.putFloat(context, "hotelLat", (float) geofence.getLatitude());
        IceCache.putFloat(context, "hotelLng", (float) geofence.getLongitude());
        IceCache.putFloat(context, "hotelRad", geofence.getRadius());
        IceCache.putString(context, "hotelName", name);
        // Each call replaces the previous client. The geofence's radius is passed as the
        // callback's accuracy and becomes the registered radius.
        locationClient = new LocationClient(context, new GcmGeofenceAddCallBack(geofence.getLatitude(),
                geofence.getLongitude(), geofence.getRadius(), context), new GcmGeofenceRemoveCallBack());
        locationClient.connect();
    }

    /** Once connected, adds a geofence at the position, with the accuracy as its radius. */
    public class GcmGeofenceAddCallBack implements LocationClient.ConnectionCallbacks {
        private final double latitude;
        private final double longitude;
        private final float accuracy;
        private final Context context;

        public GcmGeofenceAddCallBack(double latitude, double longitude, float accuracy, Context context) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
            this.context = context;
        }

        @Override
        public void onConnected() {
            Intent transitions = new Intent(context, GeofenceIntentService.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every
            // registration. FLAG_MUTABLE lets the location service add the transition details to
            // the intent it delivers.
            locationClient.addGeofences(Collections.singletonList(createGeofence(latitude, longitude, accuracy)),
                    PendingIntent.getService(context, 0, transitions, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
            IceLogger.log("IceLocationManager", "geofence added at " + latitude + ", " + longitude);
        }
    }

    /** Logs a failed connection to the location service. */
    public class GcmGeofenceRemoveCallBack implements LocationClient.OnConnectionFailedListener {
        @Override
        public void onConnectionFailed(int errorCode) {
            // A failed connection is only logged. No geofence is registered and nothing retries.
            IceLogger.logError("IceLocationManager", "could not connect to the location service: " + errorCode);
        }
    }
}
