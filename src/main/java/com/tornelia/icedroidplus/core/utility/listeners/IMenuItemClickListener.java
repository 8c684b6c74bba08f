package com.tornelia.icedroidplus.core.utility.listeners;

import android.widget.AdapterView;

import com.tornelia.icedroidplus.core.domain.GenericMenu;

/**
 * Handles a click on a menu row, and the menu chosen once nothing stands in the way.
 */
public interface IMenuItemClickListener extends AdapterView.OnItemClickListener {
    void onMenuSelected(GenericMenu menu);
}
