/*
 * Posts this device's push registration id and an on-property flag as JSON to the server's
 * OnPropertyICEPushDevice endpoint on a background thread, then logs the raw response.
 */
package com.tornelia.icedroidplus.utility.location;

import android.os.AsyncTask;

import com.tornelia.icedroidplus.core.global.gcm.GCMRegistrar;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.JSONBuilder;
import com.tornelia.icedroidplus.core.global.utility.Utility;

// Tells the ICS server whether this device is currently on the property
class OnPropertyPushTask extends AsyncTask<Void, Void, Void> {


    /**
     * Fixed at construction, so each task instance reports a single state.
     */
    final boolean onProperty;

    OnPropertyPushTask(boolean onProperty){
        super();
        this.onProperty = onProperty;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        JSONBuilder json = new JSONBuilder();
        json.put("deviceId", GCMRegistrar.registrationId);
        json.put("onProperty", this.onProperty);
        String url = GlobalSettings.getInstance().icsUrl + "IceService.asmx/OnPropertyICEPushDevice";
        // The response is only logged, under the receiver's tag; the result is neither retried nor
        // returned.
        IceLogger.log("GeofenceBroadcastReceiver", Utility.post(url, json.toString()).response);
        return null;
    }
}
