package com.tornelia.icedroidplus.core.domain;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hotel's details.
 */
public class HotelInformation {
    private static HotelInformation instance;
    public String name;
    public double latitude;
    public double longitude;
    /** The geofence radius in metres. */
    public float radius;
    /** The hotel's time zone id, such as "Australia/Sydney"; null for the device's zone. */
    public String timeZoneId;
    /** Whether guests at the hotel are reminded to use the app. */
    public boolean appReminder;

    public static HotelInformation getInstance() {
        if (instance == null)
            instance = new HotelInformation();
        return instance;
    }

    /** Takes the details from the hotel's JSON, as the app ships it in hotel.json. */
    public HotelInformation loadFromJson(String json) throws JSONException {
        JSONObject hotel = new JSONObject(json);
        name = hotel.getString("name");
        latitude = hotel.getDouble("latitude");
        longitude = hotel.getDouble("longitude");
        radius = (float) hotel.getDouble("radius");
        timeZoneId = hotel.getString("time_zone");
        appReminder = hotel.getBoolean("app_reminder");
        return this;
    }
}
