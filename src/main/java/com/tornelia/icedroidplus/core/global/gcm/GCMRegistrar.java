package com.tornelia.icedroidplus.core.global.gcm;

/**
 * This device's push registration.
 */
public class GCMRegistrar {
    public static String registrationId;
    public static String authToken;
}
