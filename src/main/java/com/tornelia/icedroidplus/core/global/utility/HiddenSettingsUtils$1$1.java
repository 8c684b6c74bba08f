package com.tornelia.icedroidplus.core.global.utility;

import android.app.Activity;

/**
 * Ends the wait after a wrong password.
 */
class HiddenSettingsUtils$1$1 implements Runnable {
  final HiddenSettingsUtils$1 owner;
  final Activity activity;

  HiddenSettingsUtils$1$1(HiddenSettingsUtils$1 owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  public void run() {
    HiddenSettingsUtils.waitingToRetry = false;
  }
}
