package com.tornelia.icedroidplus.core.global.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

/**
 * Asks for the staff password before the hidden settings screen opens. Wrong passwords make the
 * next try wait.
 */
public class HiddenSettingsUtils {
    static int failedAttempts;
    static boolean waitingToRetry;

    final Activity activity;
    final Class settingsActivityClass;
    final Handler handler = new Handler(Looper.getMainLooper());
    String lastAttempt = "";
    Runnable retryAction;

    public HiddenSettingsUtils(Activity activity, Class settingsActivityClass) {
        this.activity = activity;
        this.settingsActivityClass = settingsActivityClass;
    }

    /** Shows the password dialog, unless a wrong password is still being waited out. */
    public final void showPasswordDialog() {
        if (waitingToRetry)
            return;
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle("Password")
                .setView(input)
                .setPositiveButton("OK", new HiddenSettingsUtils$1(this, input,
                        IceCache.getString(activity, "hiddenSettingsPassword", null)))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** After a right password: earlier failures no longer count. */
    static void resetFailedAttempts() {
        failedAttempts = 0;
        waitingToRetry = false;
    }
}
