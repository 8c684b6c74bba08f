package com.tornelia.icedroidplus.core.activities;

import android.os.Bundle;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.domain.Store;
import com.tornelia.icedroidplus.core.domain.StoreMenu;
import com.tornelia.icedroidplus.core.fragments.BaseIceFragment;
import com.tornelia.icedroidplus.core.global.utility.TransitionUtils;
import com.tornelia.icedroidplus.core.utility.listeners.StoreMenuItemClickListener;

import java.util.ArrayList;

/**
 * A store's menus ("store" extra); a chosen menu's items show beside them.
 */
public class StoreIceActivity extends BaseIceActivity implements BaseIceFragment.ChangeFragmentListener {
    public static Store currentStore;
    /** The guest's order, the one for the app, and the store whose items it holds. */
    static final ArrayList<String> pendingOrder = new ArrayList<String>();
    static String pendingOrderStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        currentStore = getIntent().getParcelableExtra("store");
        createWithLayout(savedInstanceState, R.layout.store_activity_layout);
    }

    /** Empties the guest's pending order. */
    public static void deleteAllOrder() {
        pendingOrder.clear();
        pendingOrderStore = null;
    }

    /** Adds an item to the guest's order, which then belongs to the current store. */
    public static void addToOrder(String item) {
        pendingOrder.add(item);
        pendingOrderStore = currentStore.name;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.store_title)).setText(currentStore.name);
        ListView menus = (ListView) findViewById(R.id.store_menus);
        menus.setAdapter(new ArrayAdapter<StoreMenu>(this, android.R.layout.simple_list_item_1, currentStore.menus));
        // A store that takes orders adds to the app's one order
        if (currentStore.orderItems != null)
            currentStore.orderItems = pendingOrder;
        boolean menuAvailable = pendingOrderStore == null || pendingOrderStore.equals(currentStore.name);
        menus.setOnItemClickListener(new StoreMenuItemClickListener(this, currentStore.name, currentStore.menus,
                currentStore.orderItems, this, menuAvailable));
    }

    @Override
    public void changeFragment(BaseIceFragment fragment, String title, String tag, float weight) {
        findViewById(R.id.store_content).setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight));
        TransitionUtils.replaceFragment(getFragmentManager(), fragment, R.id.store_content, tag);
        ((TextView) findViewById(R.id.store_title)).setText(Html.fromHtml(title));
    }
}
