/*
 * Tests how GlobalSettings.loadFromJson turns settings JSON into typed fields, what defaults it
 * falls back to, and how it derives the venue and authentication flags. Each test starts from
 * settings reloaded from the application context.
 */
package com.tornelia.icedroidplus.core.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules GlobalSettings.loadFromJson applies to the settings JSON. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSettingsTest {
    private GlobalSettings settings;

    @Before
    public void setUp() {
        // Reloading from the context before each test keeps values from an earlier test from
        // leaking in.
        settings = GlobalSettings.getInstance().loadFromContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emptyAndInvalidValuesFallBack() {
        // An unknown currency "XYZ" falls back to "USD", and a distance of "1.5" that isn't a
        // whole number falls back to 100. Every key left out takes its default: 5 retries, 300000
        // ms (5 minutes) update interval, 30000 ms dim timeout, room controls off, a public venue
        // and no authentication.
        settings.loadFromJson("{\"currency_code\": \"XYZ\", \"printeron_search_distance_in_km\": \"1.5\"}");
        assertEquals("USD", settings.currency);
        assertEquals(100, settings.printeronSearchDistance);
        assertEquals(5, settings.maxRetries);
        assertEquals(300000, settings.updateIntervalMs);
        assertEquals(30000, settings.idleDimTimeoutMs);
        assertFalse(settings.roomControlsEnabled);
        assertTrue(settings.publicVenue);
        assertFalse(settings.nameAuthentication || settings.codeAuthentication);
    }

    @Test
    public void valuesAreReadAndConverted() {
        // Values given in seconds become milliseconds (60 → 60000, 45 → 45000, 2 → 2000), and the
        // ICS address gains a trailing slash.
        settings.loadFromJson("{\"ics_url\": \"http://localhost:8090/ics\", \"currency_code\": \"EUR\","
                + " \"update_interval_in_seconds\": \"60\", \"idle_dim_timeout\": \"45\", \"complete_dim_timeout\": \"2\","
                + " \"venue\": \"InRoom\", \"authentication\": \"code\", \"room_controls_server\": \"http://localhost:8091\"}");
        assertEquals("http://localhost:8090/ics/", settings.icsUrl);
        assertEquals("EUR", settings.currency);
        assertEquals(60000, settings.updateIntervalMs);
        assertEquals(45000, settings.idleDimTimeoutMs);
        assertEquals(2000, settings.completeDimTimeoutMs);
        assertTrue(settings.inRoom);
        assertFalse(settings.publicVenue);
        assertTrue(settings.codeAuthentication);
        assertFalse(settings.nameAuthentication);
        // Room controls are enabled here, where a room controls server is given.
        assertTrue(settings.roomControlsEnabled);
        // The venue and ICS address are cached for the next start
        assertTrue(GlobalSettings.getInstance().loadFromContext(RuntimeEnvironment.getApplication()).inRoom);
        assertEquals("http://localhost:8090/ics/", settings.icsUrl);
    }

    @Test
    public void otherVenueAndAuthenticationValues() {
        // "lobby" counts as a public venue, and "both" turns on name and code authentication
        // together.
        settings.loadFromJson("{\"venue\": \"lobby\", \"authentication\": \"both\"}");
        assertTrue(settings.publicVenue);
        assertFalse(settings.inRoom);
        assertTrue(settings.nameAuthentication && settings.codeAuthentication);
        // A later load recomputes the flags, so "name" alone turns code authentication off again.
        settings.loadFromJson("{\"authentication\": \"name\"}");
        assertTrue(settings.nameAuthentication);
        assertFalse(settings.codeAuthentication);
    }
}
