/*
 * Stand-in for Google Play Services' location geofence (a device service that no served package
 * provides): a circular region whose entering and exiting the location service reports.
 */
package com.google.android.gms.location;

public class Geofence {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;

    private final String requestId;
    private final double latitude;
    private final double longitude;
    private final float radius;

    public Geofence(String requestId, double latitude, double longitude, float radius) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getRequestId() {
        return requestId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
