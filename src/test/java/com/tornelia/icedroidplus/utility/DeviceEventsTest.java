/*
 * Runs the app's device-event handling under Robolectric: geofence triggers, geofence transition
 * broadcasts, boot completion and push messages. The shared GlobalSettings singleton is reloaded
 * before each test, and any flag a test turns on is reset in a finally block so later tests do not
 * inherit it. Helpers read what the app produced from Robolectric shadows: posted notifications,
 * recorded broadcasts and the activity a notification opens. Work posted to the main looper only
 * runs when a test idles it, so each send is followed by an idle or by a wait on a condition.
 */
package com.tornelia.icedroidplus.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationClient;
import com.tornelia.icedroidplus.AppTestSupport;
import com.tornelia.icedroidplus.activities.IceLauncherActivity;
import com.tornelia.icedroidplus.core.activities.IceApplication;
import com.tornelia.icedroidplus.core.activities.MainIceActivity;
import com.tornelia.icedroidplus.core.global.constants.IceIntentFilters;
import com.tornelia.icedroidplus.core.global.gcm.GCMRegistrar;
import com.tornelia.icedroidplus.core.global.location.IceLocationManager;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceCache;
import com.tornelia.icedroidplus.core.global.utility.IceUpdateManager;
import com.tornelia.icedroidplus.core.utility.location.GeofenceIntentService;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The geofence service, the geofence receiver, the boot receiver and the push receiver. */
@RunWith(RobolectricTestRunner.class)
public class DeviceEventsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final GlobalSettings settings = GlobalSettings.getInstance();

    @Before
    public void setUp() {
        // Settings are reloaded for every test because the singleton outlives a single test.
        settings.loadFromContext(app);
        // A fixed registration id lets the push assertions match the exact device id in the stub
        // server's output.
        GCMRegistrar.registrationId = "reg-1204";
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Scans every broadcast recorded since the app started or since the last clearBroadcastIntents
     * call, and returns true on the first action that matches.
     */
    private boolean broadcast(String action) {
        for (Intent intent : shadowOf(app).getBroadcastIntents())
            if (action.equals(intent.getAction()))
                return true;
        return false;
    }

    /**
     * The transition type travels as the "transitionType" extra. Idling the main looper makes the
     * registered receivers handle the broadcast before the caller asserts.
     */
    private void geofenceTransition(int transition) {
        app.sendBroadcast(new Intent(IceIntentFilters.GEOFENCE_TRANSITION).putExtra("transitionType", transition));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Follows the notification's PendingIntent back to the Intent it wraps and returns the class
     * name of the component it targets.
     */
    private String contentIntentTarget(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /** Sends the location service's trigger to the hotel geofence's PendingIntent and runs the service it starts. */
    private GeofenceIntentService trigger(int transition) throws Exception {
        // transitionIntent stays null until addGeofences has run, so a geofence must already be
        // registered before this is called.
        IceLocationManager.getInstance().locationClient.transitionIntent.send(app, 0, new Intent().putExtra(LocationClient.EXTRA_TRANSITION, transition));
        // The service is built from the next Intent the app started, which is the one the
        // PendingIntent just sent.
        return Robolectric.buildService(GeofenceIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, transition).get();
    }

    @Test
    public void startRegistersHotelGeofenceWhoseTriggersRemindAndPush() throws Exception {
        try (AppTestSupport.Stub ics = new AppTestSupport.Stub("ics-server.js")) {
            AppTestSupport.startApp(new Intent());
            // The stub URL is set before the looper is idled, so posted start-up work, including
            // the client's connect callback, already sees it.
            settings.icsUrl = ics.url("/ics/");
            ShadowLooper.idleMainLooper();
            // The geofence list is filled only after onConnected runs from the main looper, which
            // the idle above made happen.
            Geofence fence = IceLocationManager.getInstance().locationClient.geofences.get(0);
            assertEquals(-35.2809, fence.getLatitude(), 0.0001);
            assertEquals(150f, fence.getRadius(), 0.001);
            assertEquals(149.13f, IceCache.getFloat(app, "hotelLng", 0f), 0.0001);

            // Transition 1 matches GEOFENCE_TRANSITION_ENTER, and the test waits up to 5000 ms for
            // the enter push with onProperty true.
            trigger(1);
            AppTestSupport.idleUntil(() -> ics.output.toString().contains("OnPropertyICEPushDevice {\"deviceId\":\"reg-1204\",\"onProperty\":true}"), 5000);
            assertEquals(1, notifications().size());
            assertEquals(IceLauncherActivity.class.getName(), contentIntentTarget(notifications().get(0)));
            assertTrue(IceCache.contains(app, "lastNotificationDateTime"));

            // Transition 2 matches GEOFENCE_TRANSITION_EXIT, which should send onProperty false
            // and broadcast GEOFENCE_EXITED.
            trigger(2);
            AppTestSupport.idleUntil(() -> ics.output.toString().contains("OnPropertyICEPushDevice {\"deviceId\":\"reg-1204\",\"onProperty\":false}"), 5000);
            assertTrue(broadcast(IceIntentFilters.GEOFENCE_EXITED));
        }
        // Clearing the recorded broadcasts means the final assertion only sees what this last
        // trigger produced.
        shadowOf(app).clearBroadcastIntents();
        IceCache.put(app, "locationEnabled", false);
        // With location disabled, the exit trigger should end with the service stopping itself and
        // no transition broadcast being sent.
        GeofenceIntentService service = trigger(2);
        AppTestSupport.idleUntil(() -> shadowOf(service).isStoppedBySelf(), 5000);
        assertFalse(broadcast(IceIntentFilters.GEOFENCE_TRANSITION));
    }

    @Test
    public void reminderComesEvery72HoursOrAsBroadcast() throws Exception {
        AppTestSupport.startApp(new Intent());
        // Setting the last reminder 71 hours ago falls inside the 72-hour window, so no
        // notification is posted.
        IceCache.putString(app, "lastNotificationDateTime", DateTime.now().minusHours(71).toString());
        geofenceTransition(1);
        assertEquals(0, notifications().size());

        // At 73 hours the window has passed. With broadcastAppReminder on, an APP_REMINDER
        // broadcast replaces the notification.
        IceCache.putString(app, "lastNotificationDateTime", DateTime.now().minusHours(73).toString());
        settings.broadcastAppReminder = true;
        try {
            geofenceTransition(1);
            assertTrue(broadcast(IceIntentFilters.APP_REMINDER));
            assertEquals(0, notifications().size());
        } finally {
            settings.broadcastAppReminder = false;
        }
        // With the flag off again, the same enter transition posts exactly one notification.
        geofenceTransition(1);
        assertEquals(1, notifications().size());
    }

    @Test
    public void bootStartsInRoomAppOrRegistersHotelGeofence() {
        // When "inRoom" is cached as true, boot should launch IceApplication instead of
        // registering a geofence.
        IceCache.put(app, "inRoom", true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(IceApplication.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        IceCache.put(app, "inRoom", false);
        // The cached hotel centre and radius are the values the boot receiver is expected to turn
        // into a geofence.
        IceCache.putFloat(app, "hotelLat", -35.3f);
        IceCache.putFloat(app, "hotelLng", 149.1f);
        IceCache.putFloat(app, "hotelRad", 150f);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        Geofence fence = IceLocationManager.getInstance().locationClient.geofences.get(0);
        assertEquals(-35.3, fence.getLatitude(), 0.001);
        assertEquals(150f, fence.getRadius(), 0.001);
    }

    @Test
    public void pushMessagesNotifyOrUpdate() throws Exception {
        // An "ics_message" push should become a notification whose text is the "message" extra.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("type", "ics_message").putExtra("title", "Spa").putExtra("message", "Open until 9 pm");
        app.sendBroadcast(message);
        ShadowLooper.idleMainLooper();
        assertEquals("Open until 9 pm", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(IceLauncherActivity.class.getName(), contentIntentTarget(notifications().get(0)));
        // openMainActivityDirectly makes the notification open MainIceActivity instead of the
        // launcher.
        settings.openMainActivityDirectly = true;
        try {
            app.sendBroadcast(message);
            ShadowLooper.idleMainLooper();
            assertEquals(MainIceActivity.class.getName(), contentIntentTarget(notifications().get(0)));
        } finally {
            settings.openMainActivityDirectly = false;
        }

        try (AppTestSupport.Stub ics = new AppTestSupport.Stub("ics-server.js")) {
            // An "app_update" push should make the app download from update_url. The test waits up
            // to 10000 ms for the stub to report that the file was served.
            app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "app_update")
                    .putExtra("update_url", ics.url("/ics/files/update.apk")).putExtra("update_version", "2.4.1.13"));
            AppTestSupport.idleUntil(() -> ics.output.toString().contains("file update.apk"), 10000);
            assertEquals("update.apk", IceUpdateManager.getInstance().version);
        }
    }

    @Test
    public void updateVersionsCompareComponentByComponent() {
        // The app is version 2.4.1, build 12
        assertTrue(IceUpdateManager.isUpdateAvailable(app, "2.4.1.13"));
        assertFalse(IceUpdateManager.isUpdateAvailable(app, "2.4.1.12"));
        assertTrue(IceUpdateManager.isUpdateAvailable(app, "2.5"));
        assertFalse(IceUpdateManager.isUpdateAvailable(app, "2.3.9.99"));
        assertTrue(IceUpdateManager.isUpdateAvailable(app, "3"));
        assertFalse(IceUpdateManager.isUpdateAvailable(app, "1.9.9.99"));
        // A version string that is not numeric counts as no update.
        assertFalse(IceUpdateManager.isUpdateAvailable(app, "next"));
    }
}
