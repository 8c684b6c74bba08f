package com.tornelia.icedroidplus.core.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.HiddenSettingsUtils;

/**
 * The main screen. A long press on the title asks for the hidden settings password; the room
 * controls entry shows when the settings enable them.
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
        View roomControls = findViewById(R.id.main_roomcontrols);
        roomControls.setVisibility(GlobalSettings.getInstance().roomControlsEnabled ? View.VISIBLE : View.GONE);
        roomControls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainIceActivity.this, RoomControlsIceActivity.class));
            }
        });
    }
}
