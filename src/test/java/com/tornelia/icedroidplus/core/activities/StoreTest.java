/*
 * Tests the hotel stores reached from the main screen. The Joda clock is fixed at 8:00 in Sydney
 * so the restaurant's breakfast menu is available, and the app is started before each test.
 * chooseMenu clicks a store among main_stores' children, builds the store screen and taps a menu.
 * The order is kept in static state on StoreIceActivity, so tearDown clears it and restores the
 * system clock before the next test.
 */
package com.tornelia.icedroidplus.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tornelia.icedroidplus.AppTestSupport;
import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.fragments.PayWallDialogFragment;
import com.tornelia.icedroidplus.core.fragments.StoreItemsFragment;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The hotel's stores from the main screen: choosing a menu, and the order. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * These are child indexes within the main screen's main_stores group.
     */
    private static final int RESTAURANT = 0, BAR = 1;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Breakfast time at the hotel, so the restaurant's first menu time holds
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 16, 8, 0, DateTimeZone.forID("Australia/Sydney")).getMillis());
        main = AppTestSupport.startApp(new Intent());
    }

    @After
    public void tearDown() {
        // pendingOrder and its store are static, so they must be cleared or they would carry over
        // to the next test.
        StoreIceActivity.deleteAllOrder();
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Opens a store through its main screen entry and chooses a menu there. */
    private StoreIceActivity chooseMenu(int store, int menu) throws Exception {
        ((ViewGroup) main.findViewById(R.id.main_stores)).getChildAt(store).performClick();
        StoreIceActivity activity = (StoreIceActivity) AppTestSupport.startNext(main);
        shadowOf((ListView) activity.findViewById(R.id.store_menus)).performItemClick(menu);
        // Choosing a menu runs a fragment transaction or opens a dialog, and idling the looper
        // lets that happen before the caller checks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tapItem(StoreIceActivity activity, int item) {
        // The items fragment in store_content has a ListView as its root view, and the tap goes to
        // that list.
        shadowOf((ListView) activity.getFragmentManager().findFragmentById(R.id.store_content).getView()).performItemClick(item);
    }

    private static String title(StoreIceActivity activity) {
        return ((TextView) activity.findViewById(R.id.store_title)).getText().toString();
    }

    @Test
    public void availableMenuShowsItemsAndTappedItemIsOrdered() throws Exception {
        try (AppTestSupport.Stub ics = new AppTestSupport.Stub("ics-server.js")) {
            // Pointing ICS at the stub lets the menu access log reach it.
            GlobalSettings.getInstance().icsUrl = ics.url("/ics/");
            StoreIceActivity activity = chooseMenu(RESTAURANT, 0);
            assertTrue(activity.getFragmentManager().findFragmentById(R.id.store_content) instanceof StoreItemsFragment);
            assertEquals("Restaurant", title(activity));
            assertTrue(AppTestSupport.screenText(activity.findViewById(R.id.store_content)).contains("Pancakes"));
            tapItem(activity, 0);
            // The tapped item is added to the static order, and the order records the store it
            // came from.
            assertEquals("[Pancakes]", StoreIceActivity.pendingOrder.toString());
            assertEquals("Restaurant", StoreIceActivity.pendingOrderStore);
            AppTestSupport.idleUntil(() -> ics.output.toString().contains("LogAccess {\"moduleId\":\"dining\",\"menuId\":\"breakfast\"}"), 5000);
        }
    }

    @Test
    public void paidMenuForGuestNotSignedInShowsPayWall() throws Exception {
        // The second restaurant menu is paid. For a guest who is not signed in it opens the pay
        // wall and puts no items in store_content.
        StoreIceActivity activity = chooseMenu(RESTAURANT, 1);
        assertTrue(activity.getFragmentManager().findFragmentByTag("PayWallDialogFragment") instanceof PayWallDialogFragment);
        assertNull(activity.getFragmentManager().findFragmentById(R.id.store_content));
    }

    @Test
    public void otherStoresMenuWhileOrderingAsksToClearTheOrder() throws Exception {
        // An item ordered in the restaurant leaves a pending order. Choosing a bar menu then asks
        // whether to clear it and holds back the bar's items until the guest answers.
        tapItem(chooseMenu(RESTAURANT, 0), 1);
        StoreIceActivity bar = chooseMenu(BAR, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.screenText(dialog.getWindow().getDecorView()).contains("Clear order"));
        assertNull(bar.getFragmentManager().findFragmentById(R.id.store_content));

        // The right dialog button confirms clearing. The order empties and the bar's items,
        // including "Mojito", appear.
        dialog.findViewById(R.id.ice_dialog_right).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(StoreIceActivity.pendingOrder.isEmpty());
        assertTrue(AppTestSupport.screenText(bar.findViewById(R.id.store_content)).contains("Mojito"));
    }

    @Test
    public void tabletTitleIsBoldWithCurrentMenuTime() throws Exception {
        // The xlarge qualifier selects the tablet layout, whose title adds the current menu time.
        RuntimeEnvironment.setQualifiers("xlarge");
        CharSequence title = ((TextView) chooseMenu(RESTAURANT, 0).findViewById(R.id.store_title)).getText();
        assertEquals("Restaurant 6:30 am - 10:30 am", title.toString());
        // Exactly one StyleSpan overlaps the first 10 characters, which spell "Restaurant".
        assertEquals(1, ((Spanned) title).getSpans(0, 10, StyleSpan.class).length);
    }
}
