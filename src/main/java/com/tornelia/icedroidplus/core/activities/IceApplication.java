package com.tornelia.icedroidplus.core.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tornelia.icedroidplus.core.global.domain.PropertyLanguage;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.Utility;

import java.io.IOException;

/**
 * The app's start: loads the settings and languages the app ships, then opens the main screen.
 */
public class IceApplication extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            GlobalSettings.getInstance().loadFromContext(getApplicationContext());
            GlobalSettings.getInstance().loadFromJson(Utility.readAsset(this, "settings.json"));
            PropertyLanguage.getInstance().load(this, Utility.readAsset(this, "languages.json"));
        } catch (IOException e) {
            IceLogger.logError("IceApplication", "Could not read the app's settings: " + e.getMessage());
        }
        Intent intent = new Intent(this, MainIceActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
