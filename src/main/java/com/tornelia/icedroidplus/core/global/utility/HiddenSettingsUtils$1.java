package com.tornelia.icedroidplus.core.global.utility;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Handles the confirm button of the password dialog.
 */
class HiddenSettingsUtils$1
  implements DialogInterface.OnClickListener
{
  final HiddenSettingsUtils utils;
  final EditText input;
  final String savedPassword;

  HiddenSettingsUtils$1(HiddenSettingsUtils utils, EditText input, String savedPassword)
  {
    this.utils = utils;
    this.input = input;
    this.savedPassword = savedPassword;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    String encrypted = EncryptionUtils.encrypt(this.input.getText().toString());
    // The input is encrypted, then compared case-insensitively with the configured passcode or the
    // saved password. On a match, the settings activity replaces the current one and receives its
    // intent extras.
    if ((encrypted.equalsIgnoreCase(GlobalSettings.getInstance().passcodeValue)) || (encrypted.equalsIgnoreCase(this.savedPassword)))
    {
      HiddenSettingsUtils.resetFailedAttempts();
      Intent intent = new Intent(this.utils.activity, this.utils.settingsActivityClass);
      intent.putExtras(this.utils.activity.getIntent());
      this.utils.activity.startActivity(intent);
      this.utils.activity.finish();
    }
    else
    {
      // Submitting the same wrong entry again is not counted as a new failure.
      if (!this.utils.lastAttempt.equals(encrypted))
        HiddenSettingsUtils.failedAttempts++;
      this.utils.lastAttempt = encrypted;
      HiddenSettingsUtils.waitingToRetry = true;
      if (this.utils.retryAction == null)
        this.utils.retryAction = new HiddenSettingsUtils$1$1(this, this.utils.activity);
      // Any pending retry is cancelled first, so only the newest delay is pending.
      this.utils.handler.removeCallbacks(this.utils.retryAction);
      // failedAttempts is static and shared. The delay grows to 5 s, then 15 s, then 45 s for the
      // third and every later failure.
      if (HiddenSettingsUtils.failedAttempts == 1)
      {
        Toast.makeText(this.utils.activity, "Invalid password. Please wait 5 seconds before trying again", 1).show();
        this.utils.handler.postDelayed(this.utils.retryAction, 5000L);
      }
      else if (HiddenSettingsUtils.failedAttempts == 2)
      {
        Toast.makeText(this.utils.activity, "Invalid password. Please wait 15 seconds before trying again", 1).show();
        this.utils.handler.postDelayed(this.utils.retryAction, 15000L);
      }
      else if (HiddenSettingsUtils.failedAttempts >= 3)
      {
        Toast.makeText(this.utils.activity, "Invalid password. Please wait 45 seconds before trying again", 1).show();
        this.utils.handler.postDelayed(this.utils.retryAction, 45000L);
      }
    }
  }
}
