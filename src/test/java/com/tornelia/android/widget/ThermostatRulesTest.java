/*
 * Tests the parsing side on plain JSON: ThermostatStatus.parse maps the therm fields, merges them
 * into an earlier status and returns null when none are present. The widget side builds a
 * ThermostatControl in a Robolectric activity, feeds it statuses through updateStatus and checks
 * the power and fan buttons and the temperature text after each one.
 */
package com.tornelia.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.domain.RoomControlsConfiguration;
import com.tornelia.icedroidplus.core.domain.ThermostatStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules of ThermostatControl.updateStatus and ThermostatStatus.parse. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatRulesTest {

    /**
     * Parses with an optional previous status and the view index the status belongs to.
     */
    private static ThermostatStatus status(String json, ThermostatStatus previous, int viewIndex) throws Exception {
        return ThermostatStatus.parse(new JSONObject(json), previous, viewIndex);
    }

    @Test
    public void parseMergesIntoPreviousStatus() throws Exception {
        // A status with no thermostat fields, only a command type and room, parses to null.
        assertNull(status("{\"commandType\": \"status\", \"roomID\": \"1204\"}", null, 0));
        ThermostatStatus first = status("{\"thermEnable\": \"1\", \"thermTargetTemp\": \"22\"}", null, 1);
        // Only fan mode and target are new. Power comes from first, fan speed is added and the
        // target of 22 is replaced by 20.
        ThermostatStatus merged = status("{\"thermFanMode\": \"2\", \"thermTargetTemp\": \"20\"}", first, 1);
        assertEquals(Integer.valueOf(1), merged.viewIndex);
        assertEquals("1", merged.power);
        assertEquals("2", merged.fanSpeed);
        assertEquals("20", merged.targetTemperature);
        // Neither message had a scale, so it stays null.
        assertNull(merged.temperatureScale);
    }

    @Test
    public void updateStatusAppliesValuesForItsView() throws Exception {
        // A real activity built by Robolectric gives the widget a context with resources.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThermostatControl thermostat = new ThermostatControl(activity);
        // A minimal configuration for room 1 with no views.
        thermostat.setConfiguration(RoomControlsConfiguration.parse(activity, new JSONObject("{\"roomID\": \"1\", \"views\": []}")));
        // Statuses for any other view index must be ignored.
        thermostat.setViewIndex(1);
        thermostat.initFanControl();
        RadioButton on = (RadioButton) thermostat.findViewById(R.id.thermostat_poweron);
        RadioButton off = (RadioButton) thermostat.findViewById(R.id.thermostat_poweroff);
        // For fan mode "3", the button expected to be checked is the fourth child of the fan
        // control.
        RadioButton high = (RadioButton) ((DynamicSegmentedControl) thermostat.findViewById(R.id.thermostat_fan)).getChildAt(3);

        // Another view's status is ignored
        thermostat.updateStatus(status("{\"thermEnable\": \"1\", \"thermTargetTemp\": \"25\"}", null, 0));
        // The status for view 0 changes nothing: the text stays empty and power stays unchecked.
        assertEquals("", thermostat.temperatureText.getText().toString());
        assertTrue(!on.isChecked());

        // Target taken from the current reading while blank; the scale gives the unit
        thermostat.updateStatus(status("{\"thermEnable\": \"1\", \"thermFanMode\": \"3\", \"thermTempScale\": \"Celsius\", \"thermCurrentTemp\": \"19\"}", null, 1));
        // This status has no target but a current reading of 19, so the target and the text take
        // 19. "Celsius" gives the C unit after the º sign.
        assertTrue(on.isChecked() && high.isChecked());
        assertEquals("19\u00baC", thermostat.temperatureText.getText().toString());
        assertEquals(19, thermostat.targetTemp);

        // Unknown values leave the buttons; any other scale is Fahrenheit
        thermostat.updateStatus(status("{\"thermEnable\": \"7\", \"thermFanMode\": \"9\", \"thermTempScale\": \"kelvin\", \"thermTargetTemp\": \"70\"}", null, 1));
        // A power value of 7 and a fan mode of 9 match no button, so the earlier on and high stay
        // checked.
        assertTrue(on.isChecked() && high.isChecked());
        // "kelvin" is not Celsius, so the F unit is shown with target 70.
        assertEquals("70\u00baF", thermostat.temperatureText.getText().toString());
        // A power value of "0" checks off and clears on.
        thermostat.updateStatus(status("{\"thermEnable\": \"0\"}", null, 1));
        assertTrue(off.isChecked() && !on.isChecked());
    }
}
