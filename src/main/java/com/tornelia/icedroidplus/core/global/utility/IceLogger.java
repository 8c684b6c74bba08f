/*
 * Writes info, debug and error messages to the Android log, all gated by one static switch.
 */
package com.tornelia.icedroidplus.core.global.utility;

import android.util.Log;

/**
 * Application log. Messages are written only while {@link #enabled} is set.
 */
public class IceLogger {
    /**
     * Public and mutable. Clearing it silences all three methods.
     */
    public static boolean enabled = true;

    public static void log(String tag, String message) {
        if (enabled)
            Log.i(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        if (enabled)
            Log.d(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        if (enabled)
            Log.e(tag, String.valueOf(message));
    }
}
