package com.tornelia.icedroidplus.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.tornelia.icedroidplus.AppTestSupport;
import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.domain.Store;
import com.tornelia.icedroidplus.core.domain.StoreMenu;
import com.tornelia.icedroidplus.core.domain.StoreMenuTime;
import com.tornelia.icedroidplus.core.fragments.PayWallDialogFragment;
import com.tornelia.icedroidplus.core.fragments.StoreItemsFragment;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceCalendarManager;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Choosing a menu in the store screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp(new Intent());
        store = new Store();
        store.name = "Restaurant";
        store.menus.add(menu("breakfast", false, "Pancakes"));
        store.menus.add(menu("dinner", true, "Steak"));
    }

    @After
    public void tearDown() {
        StoreIceActivity.deleteAllOrder();
    }

    private static StoreMenu menu(String id, boolean paid, String item) {
        StoreMenu menu = new StoreMenu();
        menu.moduleId = "dining";
        menu.menuId = id;
        menu.name = id;
        menu.function = "store";
        menu.requiresPayment = paid;
        menu.items.add(item);
        return menu;
    }

    private StoreIceActivity clickMenu(int row) {
        StoreIceActivity activity = Robolectric.buildActivity(StoreIceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreIceActivity.class).putExtra("store", store)).setup().get();
        shadowOf((ListView) activity.findViewById(R.id.store_menus)).performItemClick(row);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String title(StoreIceActivity activity) {
        return ((TextView) activity.findViewById(R.id.store_title)).getText().toString();
    }

    @Test
    public void freeMenuShowsItsItemsAndLogsAccess() throws Exception {
        try (AppTestSupport.Stub ics = new AppTestSupport.Stub("ics-server.js")) {
            GlobalSettings.getInstance().icsUrl = ics.url("/ics/");
            StoreIceActivity activity = clickMenu(0);
            assertTrue(activity.getFragmentManager().findFragmentById(R.id.store_content) instanceof StoreItemsFragment);
            assertEquals("Restaurant", title(activity));
            assertTrue(AppTestSupport.screenText(activity.findViewById(R.id.store_content)).contains("Pancakes"));
            AppTestSupport.idleUntil(() -> ics.output.toString().contains("LogAccess {\"moduleId\":\"dining\",\"menuId\":\"breakfast\"}"), 5000);
        }
    }

    @Test
    public void paidMenuForUnauthenticatedGuestShowsPayWall() {
        StoreIceActivity activity = clickMenu(1);
        assertTrue(activity.getFragmentManager().findFragmentByTag("PayWallDialogFragment") instanceof PayWallDialogFragment);
        assertNull(activity.getFragmentManager().findFragmentById(R.id.store_content));
    }

    @Test
    public void unavailableMenuAsksToClearTheOrder() {
        StoreIceActivity.pendingOrderStore = "Bar";
        StoreIceActivity.pendingOrder.add("Mojito");
        StoreIceActivity activity = clickMenu(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.screenText(dialog.getWindow().getDecorView()).contains("Clear order"));
        assertNull(activity.getFragmentManager().findFragmentById(R.id.store_content));

        dialog.findViewById(R.id.ice_dialog_right).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(StoreIceActivity.pendingOrder.isEmpty());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.store_content) instanceof StoreItemsFragment);
    }

    @Test
    public void tabletTitleIsBoldWithCurrentMenuTime() {
        RuntimeEnvironment.setQualifiers("xlarge");
        StoreMenuTime time = new StoreMenuTime(IceCalendarManager.now().minusHours(1), IceCalendarManager.now().plusHours(1));
        store.menuTimes.add(time);
        store.orderItems = new ArrayList<String>();
        StoreIceActivity activity = clickMenu(0);
        CharSequence title = ((TextView) activity.findViewById(R.id.store_title)).getText();
        assertEquals("Restaurant " + IceCalendarManager.formatDateTime(time.startTime, "h:mm a") + " - "
                + IceCalendarManager.formatDateTime(time.endTime, "h:mm a"), title.toString());
        assertEquals(1, ((Spanned) title).getSpans(0, 10, StyleSpan.class).length);
    }
}
