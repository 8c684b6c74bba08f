/*
 * Tests the room controls screen against the room-gateway.js stub. Before each test the gateway
 * starts, room 1204 is cached, the app starts, and the gateway address is pointed at the stub. The
 * main screen's room controls entry is then clicked and the screen is built from the intent that
 * click started, keeping its controller for later rotation and destruction. Tests drive controls
 * on the screen and wait until the stub's logged output shows the expected subscribe, command or
 * unsubscribe text. After each test the gateway stub is stopped.
 */
package com.tornelia.icedroidplus.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.koushikdutta.async.http.socketio.Acknowledge;
import com.koushikdutta.async.http.socketio.EventEmitter;
import com.tornelia.icedroidplus.AppTestSupport;
import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceCache;
import com.tornelia.icedroidplus.core.utility.edison.RoomControlsGateway;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Room controls and the thermostat, against the gateway stand-in of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class RoomControlsTest {
    private AppTestSupport.Stub gateway;
    /**
     * The controller is kept so tests can recreate the screen (rotation) and destroy it
     * (unsubscribe).
     */
    private ActivityController<RoomControlsIceActivity> controller;

    @Before
    public void openRoomControls() throws Exception {
        gateway = new AppTestSupport.Stub("room-gateway.js");
        // The room is cached before the start, so the screen subscribes for 1204.
        IceCache.putString(RuntimeEnvironment.getApplication(), "roomControlsRoom", "1204");
        Activity main = AppTestSupport.startApp(new Intent());
        // The address is set after the app has started and loaded its settings, but before the
        // room controls screen is opened.
        GlobalSettings.getInstance().roomControlsServerUrl = gateway.url("");
        main.findViewById(R.id.main_roomcontrols).performClick();
        // The screen is built straight from the intent the click started, instead of through
        // startNext, so its ActivityController stays available.
        controller = Robolectric.buildActivity(RoomControlsIceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Controls arrive from the gateway asynchronously, so setup waits until the grid has at
        // least one child.
        AppTestSupport.idleUntil(() -> controller.get().gridLayout.getChildCount() > 0, 15000);
    }

    @After
    public void closeGateway() {
        gateway.close();
    }

    @Test
    public void roomControlsRenderSendAndSwitchViews() throws Exception {
        RoomControlsIceActivity activity = controller.get();
        assertTrue(gateway.output.toString().contains("subscribe 1204"));
        assertEquals("Lights", activity.viewNameText.getText().toString());
        assertEquals(View.GONE, activity.noDataText.getVisibility());
        findByText(activity.gridLayout, "Main light").performClick();
        // The button press sends a JSON command with room 1204, view 10, control "light-main",
        // type "button" and value "1".
        awaitGateway("{\"roomID\":\"1204\",\"viewID\":\"10\",\"controlID\":\"light-main\",\"commandType\":\"button\",\"value\":\"1\"}");

        // The next button moves to the second view, "Climate".
        activity.nextButton.performClick();
        AppTestSupport.idleUntil(() -> "Climate".equals(activity.viewNameText.getText().toString()), 5000);
        assertTrue(AppTestSupport.screenText(activity.gridLayout).contains("Do not disturb"));

        // Rotation keeps the configuration and the view shown
        RuntimeEnvironment.setQualifiers("+land");
        // With the landscape qualifier, recreate rebuilds the activity the way a rotation does.
        // The new instance must load its grid again before it is checked.
        controller.recreate();
        RoomControlsIceActivity rotated = controller.get();
        AppTestSupport.idleUntil(() -> rotated.gridLayout.getChildCount() > 0, 15000);
        assertEquals("Climate", rotated.viewNameText.getText().toString());

        rotated.findViewById(R.id.roomcontrols_close).performClick();
        assertTrue(rotated.isFinishing());
        // Destroying the screen makes the client send "unsubscribe 1204" to the gateway.
        controller.destroy();
        awaitGateway("unsubscribe 1204");
    }

    @Test
    public void thermostatSendsCommandsAndShowsStatus() throws Exception {
        RoomControlsIceActivity activity = controller.get();
        // The thermostat lives in the second view, so the test moves there first.
        activity.nextButton.performClick();
        // The wait ends once the thermostat shows the gateway's current temperature, 21 followed
        // by the degree-style sign and C.
        AppTestSupport.idleUntil(() -> activity.thermostatControl != null
                && "21\u00baC".equals(((TextView) activity.thermostatControl.findViewById(R.id.thermostat_current)).getText().toString()), 10000);
        // Showing the thermostat makes the client send the temperature scale, "celsius", for view
        // 20.
        awaitGateway("\"viewID\":\"20\",\"controlID\":\"thermostat\",\"commandType\":\"thermTempScale\",\"value\":\"celsius\"");

        View thermostat = activity.thermostatControl;
        thermostat.findViewById(R.id.thermostat_temperatureup).performClick();
        thermostat.findViewById(R.id.thermostat_temperatureup).performClick();
        // The display shows 24 right after two quick taps.
        assertEquals("24\u00baC", ((TextView) thermostat.findViewById(R.id.thermostat_temperature)).getText().toString());
        AppTestSupport.idleUntil(() -> "24".equals(activity.thermostatStatus.targetTemperature), 10000);
        assertTrue(gateway.output.toString().contains("\"commandType\":\"thermTargetTemp\",\"value\":\"24\""));
        // The gateway received target 24 but no command carrying 23, so the intermediate value was
        // not sent.
        assertTrue(!gateway.output.toString().contains("\"value\":\"23\""));

        thermostat.findViewById(R.id.thermostat_poweroff).performClick();
        // Each control is checked through thermostatStatus, which changes only when the gateway's
        // status comes back: power off gives "0", and the fourth fan radio button gives fan speed
        // "3".
        AppTestSupport.idleUntil(() -> "0".equals(activity.thermostatStatus.power), 10000);
        ((RadioButton) ((ViewGroup) thermostat.findViewById(R.id.thermostat_fan)).getChildAt(3)).performClick();
        AppTestSupport.idleUntil(() -> "3".equals(activity.thermostatStatus.fanSpeed), 10000);
    }

    @Test
    public void configUpdateWithFewerViewsShowsFirstView() throws Exception {
        RoomControlsIceActivity activity = controller.get();
        activity.nextButton.performClick();
        // Switching to Climate first means the reduced configuration removes the view on screen.
        AppTestSupport.idleUntil(() -> "Climate".equals(activity.viewNameText.getText().toString()), 5000);

        // The gateway's configuration now holds the first view only; the client hands it to the screen's callback
        JSONObject file = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/room-config.json")), "UTF-8"));
        // The new configuration keeps only views[0] from the stub's configuration file.
        JSONObject config = new JSONObject().put("roomID", "1204").put("views", new JSONArray().put(file.getJSONArray("views").get(0)));
        // onEvent is not public, so reflection calls it on the gateway's socket.io client as if
        // the server had sent "configUpdate", with no acknowledge.
        Method dispatch = EventEmitter.class.getDeclaredMethod("onEvent", String.class, JSONArray.class, Acknowledge.class);
        dispatch.setAccessible(true);
        dispatch.invoke(RoomControlsGateway.getInstance().client, "configUpdate", new JSONArray().put(config), null);
        // With its view gone, the screen falls back to the first view, "Lights".
        AppTestSupport.idleUntil(() -> "Lights".equals(activity.viewNameText.getText().toString()), 5000);
    }

    private void awaitGateway(String text) throws Exception {
        // Waits up to 10 seconds for the text to appear in the stub's output.
        AppTestSupport.idleUntil(() -> gateway.output.toString().contains(text), 10000);
    }

    /**
     * Only the group's direct children are searched. The first whose text matches exactly is
     * returned, and an AssertionError is thrown when none does.
     */
    private static View findByText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++)
            if (group.getChildAt(i) instanceof TextView && text.equals(((TextView) group.getChildAt(i)).getText().toString()))
                return group.getChildAt(i);
        throw new AssertionError("no view shows " + text);
    }
}
