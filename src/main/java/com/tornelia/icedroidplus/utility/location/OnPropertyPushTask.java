package com.tornelia.icedroidplus.utility.location;

import android.os.AsyncTask;

import com.tornelia.icedroidplus.core.global.gcm.GCMRegistrar;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.JSONBuilder;
import com.tornelia.icedroidplus.core.global.utility.Utility;

// Tells the ICS server whether this device is currently on the property
class OnPropertyPushTask extends AsyncTask<Void, Void, Void> {


    final boolean onProperty;

    OnPropertyPushTask(GeofenceBroadcastReceiver receiver ,boolean onProperty){
        super();
        this.onProperty = onProperty;
    }

    @Override
    protected Void doInBackground(Void[] paramArrayOfVoid)
    {
        JSONBuilder localJSONBuilder = new JSONBuilder();
        localJSONBuilder.put("deviceId", GCMRegistrar.registrationId);
        localJSONBuilder.put("onProperty", this.onProperty);
        String str = localJSONBuilder.toString();
        StringBuilder localStringBuilder = new StringBuilder().append(GlobalSettings.getInstance().icsUrl).append("IceService.asmx/OnPropertyICEPushDevice");
        IceLogger.log("GeofenceBroadcastReceiver", Utility.post(localStringBuilder.toString(), str).response);
        return null;
    }
}
