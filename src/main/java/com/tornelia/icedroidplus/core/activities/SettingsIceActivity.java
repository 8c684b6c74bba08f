/*
 * Hidden settings screen that shows the room kept in the cache under roomControlsRoom, empty when
 * none is stored; saving writes the field's text back under the same key and closes the screen.
 */
package com.tornelia.icedroidplus.core.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.global.utility.IceCache;

/**
 * The hidden staff settings: the device's room for room controls.
 */
public class SettingsIceActivity extends BaseIceActivity {
    private EditText roomText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createWithLayout(savedInstanceState, R.layout.settings_activity_layout);
    }

    @Override
    protected void initViews() {
        roomText = (EditText) findViewById(R.id.settings_room);
        roomText.setText(IceCache.getString(this, "roomControlsRoom", ""));
        findViewById(R.id.settings_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key must match the one read above for the saved room to show the next time
                // the screen opens.
                IceCache.putString(SettingsIceActivity.this, "roomControlsRoom", roomText.getText().toString());
                finish();
            }
        });
    }
}
