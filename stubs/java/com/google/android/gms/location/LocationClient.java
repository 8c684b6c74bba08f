/*
 * Stand-in for Google Play Services' LocationClient (a device service that no served package
 * provides), with the members the app calls: the client connects and reports back on the main
 * thread, keeps the geofences it is given with the PendingIntent their transitions go to, and reads
 * the trigger Intent that the location service sends (its extras: an error code, or the transition,
 * 1 entered and 2 exited).
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String EXTRA_ERROR_CODE = "com.google.android.location.ERROR_CODE";
    public static final String EXTRA_TRANSITION = "com.google.android.location.TRANSITION";

    /** Told when the client has connected. */
    public interface ConnectionCallbacks {
        void onConnected();
    }

    /** Told when the client could not connect. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(int errorCode);
    }

    private final ConnectionCallbacks callbacks;
    /** The geofences given, and where their transitions go. */
    public final List<Geofence> geofences = new ArrayList<Geofence>();
    public PendingIntent transitionIntent;

    public LocationClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        this.callbacks = callbacks;
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbacks.onConnected();
            }
        });
    }

    public void addGeofences(List<Geofence> fences, PendingIntent intent) {
        geofences.addAll(fences);
        transitionIntent = intent;
    }

    public static boolean hasError(Intent intent) {
        return intent.hasExtra(EXTRA_ERROR_CODE);
    }

    public static int getErrorCode(Intent intent) {
        return intent.getIntExtra(EXTRA_ERROR_CODE, -1);
    }

    public static int getGeofenceTransition(Intent intent) {
        return intent.getIntExtra(EXTRA_TRANSITION, -1);
    }
}
