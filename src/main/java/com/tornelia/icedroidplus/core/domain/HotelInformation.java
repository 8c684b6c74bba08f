package com.tornelia.icedroidplus.core.domain;

/**
 * The hotel's details.
 */
public class HotelInformation {
    private static HotelInformation instance;
    /** The hotel's time zone id, such as "Australia/Sydney"; null for the device's zone. */
    public String timeZoneId;

    public static HotelInformation getInstance() {
        if (instance == null)
            instance = new HotelInformation();
        return instance;
    }
}
