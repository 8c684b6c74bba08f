/*
 * Start-up screen that loads the shipped settings, languages and hotel details into their
 * singletons, stores the hotel's app-reminder flag in the cache and registers a geofence around
 * the hotel. It then opens the main screen and closes itself, even when a read or parse fails.
 */
package com.tornelia.icedroidplus.core.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tornelia.icedroidplus.core.domain.HotelInformation;
import com.tornelia.icedroidplus.core.global.domain.PropertyLanguage;
import com.tornelia.icedroidplus.core.global.location.IceLocationManager;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceCache;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.Utility;

import java.io.IOException;

import org.json.JSONException;

/**
 * The app's start: loads the settings, languages and hotel's details the app ships, registers the
 * hotel's geofence, then opens the main screen.
 */
public class IceApplication extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One catch covers every step, so a failure in any read or parse skips all later steps; if
        // hotel.json cannot be parsed, for example, the cache entry and the geofence are both
        // skipped.
        try {
            GlobalSettings.getInstance().loadFromContext(getApplicationContext());
            GlobalSettings.getInstance().loadFromJson(Utility.readAsset(this, "settings.json"));
            PropertyLanguage.getInstance().load(this, Utility.readAsset(this, "languages.json"));
            HotelInformation hotel = HotelInformation.getInstance().loadFromJson(Utility.readAsset(this, "hotel.json"));
            IceCache.put(this, "hotelAppReminder", hotel.appReminder);
            IceLocationManager.getInstance().addGeofence(getApplicationContext(),
                    IceLocationManager.createGeofence(hotel.latitude, hotel.longitude, hotel.radius), hotel.name);
        } catch (IOException | JSONException e) {
            IceLogger.logError("IceApplication", "Could not read the app's settings: " + e.getMessage());
        }
        Intent intent = new Intent(this, MainIceActivity.class);
        // The launch extras pass on to the main screen, and finish removes this screen from the
        // back stack.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
