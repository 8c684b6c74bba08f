package com.tornelia.icedroidplus.core.activities;

import android.os.Bundle;
import android.view.View;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.global.utility.HiddenSettingsUtils;

/**
 * The main screen. A long press on the title asks for the hidden settings password.
 */
public class MainIceActivity extends BaseIceActivity {
    private HiddenSettingsUtils hiddenSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createWithLayout(savedInstanceState, R.layout.main_activity_layout);
    }

    @Override
    protected void initViews() {
        hiddenSettings = new HiddenSettingsUtils(this, SettingsIceActivity.class);
        findViewById(R.id.main_title).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                hiddenSettings.showPasswordDialog();
                return true;
            }
        });
    }
}
