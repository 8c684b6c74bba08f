package com.tornelia.android.widget;

import android.app.Activity;
import android.os.Handler;

/**
 * Runs the thermostat's delayed temperature commands on the activity's main thread.
 */
class SendTemperatureCommandHandler extends Handler {
    SendTemperatureCommandHandler(Activity activity) {
        super(activity.getMainLooper());
    }
}
