/*
 * Robolectric tests for the app's custom widgets and helpers: the option picker, the scroll
 * listener, fonts loaded from assets, image download with its file cache, the web view client's
 * callbacks and fragment replacement. Each test builds its views on the activity field and records
 * listener callbacks in the seen list, then checks that list's contents or order. The image test
 * runs the ics-server.js stub through AppTestSupport.Stub and pumps the main looper until the
 * download and cache write have both finished.
 */
package com.tornelia.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.net.http.SslError;
import android.view.View.MeasureSpec;
import android.webkit.SslErrorHandler;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.tornelia.icedroidplus.AppTestSupport;
import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.global.utility.EncryptionUtils;
import com.tornelia.icedroidplus.core.global.utility.IceImageManager;
import com.tornelia.icedroidplus.core.global.utility.IceWebViewClient;
import com.tornelia.icedroidplus.core.global.utility.TransitionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Widgets, images, the web view client and fragment replacement. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own activity, already
     * taken through create, start and resume by setup().
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Listener values are added here in the order they fire, so a test can compare the whole list
     * through its toString, such as "[40]".
     */
    private final List<String> seen = new ArrayList<String>();

    @Test
    public void optionsPickerPreselectsAndReportsTappedRow() {
        OptionsPicker picker = new OptionsPicker(activity);
        activity.setContentView(picker);
        // The second argument preselects row 1 ("Fahrenheit"), which shows up as the list view's
        // checked position below.
        picker.setOptions(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] {"Celsius", "Fahrenheit", "Kelvin"}), 1);
        picker.setOnOptionSelectedListenerListener(option -> seen.add(option));
        // The picker inflates its own ListView under this id, and the test reaches it there to
        // read the selection and to tap a row.
        ListView list = (ListView) picker.findViewById(R.id.optionspicker_items);
        assertEquals(1, list.getCheckedItemPosition());
        // Tapping row 2 makes the listener report that row's adapter item, "Kelvin", which becomes
        // the first entry in seen.
        shadowOf(list).performItemClick(2);
        assertEquals("Kelvin", seen.get(0));
    }

    @Test
    public void scrollViewReportsNewTop() {
        IceScrollView scrollView = new IceScrollView(activity);
        android.view.View content = new android.view.View(activity);
        content.setMinimumHeight(1000);
        scrollView.addView(content);
        // Measuring and laying out a 100 by 100 viewport over 1000 pixels of content lets the
        // content scroll, so the scroll to 40 is not clamped to 0.
        scrollView.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 100, 100);
        // The listener is attached after layout, so only the scrollTo below is recorded.
        scrollView.setScrollViewListener(y -> seen.add(Integer.toString(y)));
        scrollView.scrollTo(0, 40);
        assertEquals("[40]", seen.toString());
    }

    @Test
    public void customFontsComeFromAssets() {
        // The title comes from MainIceActivity's own layout, so its typeface reflects the font
        // that layout asks for; a plain TextViewPlus shows the default for comparison.
        TextViewPlus title = (TextViewPlus) Robolectric.buildActivity(
                com.tornelia.icedroidplus.core.activities.MainIceActivity.class).setup().get().findViewById(R.id.main_title);
        assertNotEquals(new TextViewPlus(activity).getTypeface(), title.getTypeface());
        // setCustomFont returns true when the asset loads, and false for a file that isn't in the
        // assets or for a null path.
        assertTrue(title.setCustomFont(activity, "fonts/DejaVuSansMono-Oblique.ttf"));
        assertFalse(title.setCustomFont(activity, "fonts/missing.ttf"));
        assertFalse(title.setCustomFont(activity, null));
        // RadioButtonPlus and ButtonPlus follow the same true/false rule for an existing font and
        // a missing one.
        assertTrue(new RadioButtonPlus(activity).setCustomFont(activity, "fonts/DejaVuSansMono-Oblique.ttf"));
        assertFalse(new RadioButtonPlus(activity).setCustomFont(activity, "fonts/missing.ttf"));
        assertFalse(new ButtonPlus(activity).setCustomFont(activity, "fonts/missing.ttf"));
    }

    @Test
    public void imageIsShownAndCachedOnFirstSight() throws Exception {
        // try-with-resources stops the node stub even if an assertion fails.
        try (AppTestSupport.Stub ics = new AppTestSupport.Stub("ics-server.js")) {
            ImageView view = new ImageView(activity);
            String url = ics.url("/ics/files/lobby.png");
            IceImageManager.getInstance().displayImage(activity, url, view);
            // The cache file is named by EncryptionUtils.encrypt of the full URL inside the app's
            // cache directory.
            File cached = new File(activity.getCacheDir(), EncryptionUtils.encrypt(url));
            // A ColorDrawable doesn't count as a result, so the wait continues until the cached
            // file has bytes and the view holds something other than a plain colour.
            AppTestSupport.idleUntil(() -> cached.length() > 0 && view.getDrawable() != null
                    && !(view.getDrawable() instanceof android.graphics.drawable.ColorDrawable), 10000);

            // Another address whose path ends in the same file name (the service has no image there)
            String other = ics.url("/ics/images/lobby.png");
            // loadBitmap runs on a separate worker thread and get() blocks for its result. A null
            // result shows that the already cached lobby.png is not served for a different URL
            // with the same file name.
            assertNull(Executors.newSingleThreadExecutor().submit(() -> IceImageManager.getInstance().loadBitmap(activity, other)).get());
        }
    }

    @Test
    public void webViewClientRaisesListenersAndCancelsCertificateErrors() {
        IceWebViewClient client = new IceWebViewClient();
        // The listeners are public fields assigned directly. Each one appends its own marker so
        // the order of the two callbacks can be checked.
        client.urlChangedListener = url -> seen.add("started " + url);
        client.urlCompletedListener = () -> seen.add("finished");
        // A null view and favicon are passed because the started listener uses only the URL.
        client.onPageStarted(null, "http://localhost/menu", null);
        client.onPageFinished(new android.webkit.WebView(activity), "http://localhost/menu");
        assertEquals("[started http://localhost/menu, finished]", seen.toString());

        // SslErrorHandler has no public constructor, so ReflectionHelpers builds one whose shadow
        // can record whether cancel was called.
        SslErrorHandler handler = ReflectionHelpers.callConstructor(SslErrorHandler.class);
        // The view and error are null, and the handler is still cancelled.
        client.onReceivedSslError(null, handler, null);
        assertTrue(shadowOf(handler).wasCancelCalled());
    }

    @Test
    public void fragmentIsReplacedInItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id so replaceFragment can target it by 42.
        container.setId(42);
        activity.setContentView(container);
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        TransitionUtils.replaceFragment(activity.getFragmentManager(), first, 42, "page");
        // Both fragments go under the same tag "page", so the second call should replace the first
        // in the container.
        TransitionUtils.replaceFragment(activity.getFragmentManager(), second, 42, "page");
        // Fragment transactions run later on the main looper, so it is idled before the container
        // is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(second, activity.getFragmentManager().findFragmentById(42));
        assertFalse(first.isAdded());
    }
}
