/*
 * Asks for a password in a dialog and opens the given settings activity when it matches, otherwise
 * blocks new dialogs for a growing delay. The failure count and the waiting flag are static, so
 * every instance shares them, and only a right password resets them. Each instance keeps its own
 * handler, last wrong entry and retry action, so the wait is always ended by the instance that
 * started it.
 */
package com.tornelia.icedroidplus.core.global.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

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
    /**
     * Starts empty and holds the encrypted form of the last wrong entry, so that retyping the same
     * wrong password does not raise the count.
     */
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
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Read once when the dialog is built, with null when nothing is saved, so a password saved
        // while the dialog is open is not seen.
        final String savedPassword = IceCache.getString(activity, "hiddenSettingsPassword", null);
        new AlertDialog.Builder(activity)
                .setTitle("Password")
                .setView(input)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        String encrypted = EncryptionUtils.encrypt(input.getText().toString());
                        // The typed text is encrypted and compared, ignoring case, with the global
                        // passcode and with the saved password; either one opens settings.
                        if ((encrypted.equalsIgnoreCase(GlobalSettings.getInstance().passcodeValue)) || (encrypted.equalsIgnoreCase(savedPassword)))
                        {
                            HiddenSettingsUtils.resetFailedAttempts();
                            Intent intent = new Intent(activity, settingsActivityClass);
                            // The settings screen gets the current screen's extras, and finishing
                            // the current screen keeps Back from returning to it.
                            intent.putExtras(activity.getIntent());
                            activity.startActivity(intent);
                            activity.finish();
                        }
                        else
                        {
                            // For example, wrong entries A, A, B count 1, 1, 2, so they wait 5, 5
                            // and 15 seconds.
                            if (!lastAttempt.equals(encrypted))
                                HiddenSettingsUtils.failedAttempts++;
                            lastAttempt = encrypted;
                            HiddenSettingsUtils.waitingToRetry = true;
                            if (retryAction == null)
                                retryAction = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Ends the wait after a wrong password.
                                        HiddenSettingsUtils.waitingToRetry = false;
                                    }
                                };
                            // Drops any wait still pending, so the new delay starts from now and
                            // only the newest one clears the flag.
                            handler.removeCallbacks(retryAction);
                            if (HiddenSettingsUtils.failedAttempts == 1)
                            {
                                Toast.makeText(activity, "Invalid password. Please wait 5 seconds before trying again", Toast.LENGTH_LONG).show();
                                handler.postDelayed(retryAction, 5000L);
                            }
                            else if (HiddenSettingsUtils.failedAttempts == 2)
                            {
                                Toast.makeText(activity, "Invalid password. Please wait 15 seconds before trying again", Toast.LENGTH_LONG).show();
                                handler.postDelayed(retryAction, 15000L);
                            }
                            else if (HiddenSettingsUtils.failedAttempts >= 3)
                            {
                                Toast.makeText(activity, "Invalid password. Please wait 45 seconds before trying again", Toast.LENGTH_LONG).show();
                                handler.postDelayed(retryAction, 45000L);
                            }
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** After a right password: earlier failures no longer count. */
    static void resetFailedAttempts() {
        failedAttempts = 0;
        waitingToRetry = false;
    }
}
