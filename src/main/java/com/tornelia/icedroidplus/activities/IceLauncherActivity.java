package com.tornelia.icedroidplus.activities;

import com.tornelia.icedroidplus.core.activities.IceApplication;

/**
 * The hotel build's launcher.
 */
public class IceLauncherActivity extends IceApplication {
}
