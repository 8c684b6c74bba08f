/*
 * Holds the three broadcast action strings, each under the app's package prefix, that senders and
 * receivers must match exactly.
 */
package com.tornelia.icedroidplus.core.global.constants;

/**
 * Broadcast actions of the app.
 */
public class IceIntentFilters {
    public static final String GEOFENCE_TRANSITION = "com.tornelia.icedroidplus.GEOFENCE_TRANSITION";
    public static final String GEOFENCE_EXITED = "com.tornelia.icedroidplus.GEOFENCE_EXITED";
    public static final String APP_REMINDER = "com.tornelia.icedroidplus.APP_REMINDER";
}
