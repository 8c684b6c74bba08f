/*
 * Tests the app's start through the manifest's launcher, and the hidden settings reached by a long
 * press on the main title. startApp follows the launcher to the screen it opens, and the first
 * test checks the settings, currency and languages loaded on the way. enterPassword opens the
 * password dialog, types a password, confirms it and returns the latest toast. The second test
 * uses it to trace the growing lockout (5 seconds, then 15) and finally a correct password that
 * opens SettingsIceActivity.
 */
package com.tornelia.icedroidplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.activities.MainIceActivity;
import com.tornelia.icedroidplus.core.activities.SettingsIceActivity;
import com.tornelia.icedroidplus.core.global.domain.PropertyLanguage;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The app's start and the hidden settings. Run alone, it prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainScreenWithSettingsLoaded() throws Exception {
        // An empty Intent adds no extras to the launch.
        Activity main = AppTestSupport.startApp(new Intent());
        assertTrue(main instanceof MainIceActivity);
        assertTrue(GlobalSettings.getInstance().roomControlsEnabled);
        assertEquals("AUD", GlobalSettings.getInstance().currency);
        assertNotNull(GlobalSettings.getInstance().getLocale());
        // Two languages are loaded during the start, as well as the settings values checked above.
        assertEquals(2, PropertyLanguage.getInstance().count());
        String screen = AppTestSupport.screenText(main.getWindow().getDecorView());
        System.out.println("== main screen ==\n" + screen);
        assertTrue(screen.contains("Hotel Canberra"));
    }

    @Test
    public void hiddenSettingsAskForPasswordAndWaitAfterMisses() throws Exception {
        // The "from" extra is checked later on the settings screen, which shows it is carried from
        // the launcher through the main screen.
        Activity main = AppTestSupport.startApp(new Intent().putExtra("from", "test"));

        // The first wrong password brings a 5 second lockout.
        assertEquals("Invalid password. Please wait 5 seconds before trying again", enterPassword(main, "wrong"));
        // Clearing the recorded dialogs first means any dialog found afterwards must have been
        // opened by this long press.
        ShadowAlertDialog.reset();
        main.findViewById(R.id.main_title).performLongClick();
        assertNull("no dialog while waiting", ShadowAlertDialog.getLatestAlertDialog());
        // Advancing the simulated clock by exactly the 5 seconds ends the lockout.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // A second, different wrong password raises the wait to 15 seconds.
        assertEquals("Invalid password. Please wait 15 seconds before trying again", enterPassword(main, "other"));
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        // The same wrong password again is not another failure
        assertEquals("Invalid password. Please wait 15 seconds before trying again", enterPassword(main, "other"));
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);

        // The correct password finishes the main screen and starts the settings screen, which
        // startNext builds from the intent main sent.
        enterPassword(main, "canberra-staff");
        assertTrue(main.isFinishing());
        Activity settings = AppTestSupport.startNext(main);
        assertTrue(settings instanceof SettingsIceActivity);
        assertEquals("test", settings.getIntent().getStringExtra("from"));

        ((EditText) settings.findViewById(R.id.settings_room)).setText("1204");
        settings.findViewById(R.id.settings_save).performClick();
        // Reloading from the application context shows the saved room was persisted, not only set
        // in memory.
        assertEquals("1204", GlobalSettings.getInstance().loadFromContext(RuntimeEnvironment.getApplication()).roomControlsRoom);
    }

    /**
     * Returns the latest toast's text, which may be left over from an earlier call when no new
     * toast appears.
     */
    private static String enterPassword(Activity main, String password) {
        // Resetting means getLatestAlertDialog returns only the dialog this long press opens.
        ShadowAlertDialog.reset();
        main.findViewById(R.id.main_title).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted, so the main looper is idled before the toast is
        // read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }
}
