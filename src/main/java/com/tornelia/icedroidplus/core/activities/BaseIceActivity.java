package com.tornelia.icedroidplus.core.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's screens: sets the layout, then runs the set-up hooks in order.
 */
public abstract class BaseIceActivity extends Activity {
    protected Context context;

    protected void createWithLayout(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(layoutId);
        initViews();
        applyNoDataText();
        onSetupComplete();
    }

    /** Finds and sets up the views of the layout. */
    protected void initViews() {
    }

    /** Sets the texts shown when there is no data. */
    protected void applyNoDataText() {
    }

    /** Runs once the screen is set up. */
    protected void onSetupComplete() {
    }
}
