/*
 * Main screen set up through BaseIceActivity, whose createWithLayout sets the layout and then
 * calls initViews. initViews makes a long press on the title open the hidden settings password
 * dialog and shows the room controls entry only when the settings enable it. It also adds one
 * button per store in stores.json, and each button opens the store screen with its store as the
 * "store" extra.
 */
package com.tornelia.icedroidplus.core.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.tornelia.android.widget.ButtonPlus;
import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.domain.Store;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.HiddenSettingsUtils;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.Utility;

import java.io.IOException;

import org.json.JSONException;

/**
 * The main screen. A long press on the title asks for the hidden settings password; the room
 * controls entry shows when the settings enable them, and each of the hotel's stores has an entry.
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
        // Returning true consumes the long press, so no click follows it.
        findViewById(R.id.main_title).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                hiddenSettings.showPasswordDialog();
                return true;
            }
        });
        View roomControls = findViewById(R.id.main_roomcontrols);
        // The flag is read once, when the screen is built, from the GlobalSettings singleton that
        // was filled at start-up.
        roomControls.setVisibility(GlobalSettings.getInstance().roomControlsEnabled ? View.VISIBLE : View.GONE);
        roomControls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainIceActivity.this, RoomControlsIceActivity.class));
            }
        });
        try {
            ViewGroup stores = (ViewGroup) findViewById(R.id.main_stores);
            // loadFromJson parses the whole list before the loop starts, so a bad stores.json adds
            // no entries at all rather than only some of them.
            for (final Store store : Store.loadFromJson(Utility.readAsset(this, "stores.json"))) {
                ButtonPlus entry = new ButtonPlus(this);
                entry.setText(store.name);
                entry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The store travels as a Parcelable extra, so the store screen gets a copy
                        // rebuilt by Store's CREATOR.
                        startActivity(new Intent(MainIceActivity.this, StoreIceActivity.class).putExtra("store", store));
                    }
                });
                stores.addView(entry);
            }
        } catch (IOException | JSONException e) {
            IceLogger.logError("MainIceActivity", "Could not read the hotel's stores: " + e.getMessage());
        }
    }
}
