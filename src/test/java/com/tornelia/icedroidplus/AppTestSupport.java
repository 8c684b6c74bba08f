/*
 * Test helpers shared by the Robolectric tests. startApp finds the single launcher activity in the
 * manifest, builds it with the caller's extras and returns the screen it starts, and startNext
 * follows any activity's last started intent. screenText collects the visible text depth first,
 * and Stub runs a node script from stubs/ and captures its output. idleUntil alternates between
 * running the main looper and sleeping in real time until a condition holds.
 */
package com.tornelia.icedroidplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Starts screens the way Android does and reads what they show. */
public final class AppTestSupport {
    /**
     * Holds only static helpers and the nested Stub, so it is never instantiated.
     */
    private AppTestSupport() {
    }

    /** Starts the manifest's launcher activity with these extras, then the screen it opens. */
    public static Activity startApp(Intent extras) throws Exception {
        // Limiting the query to this package keeps launchers from other installed packages out of
        // the result.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The test fails unless the manifest declares exactly one launcher activity.
        assertEquals(1, launchers.size());
        // Naming the class makes the intent explicit, so the launcher receives the same action,
        // category and extras Android would deliver.
        launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        launch.putExtras(extras);
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Returns the screen the launcher opens, not the launcher itself.
        return startNext(launcher);
    }

    /** Builds the activity that this one started last. */
    public static Activity startNext(Activity from) throws Exception {
        // The shadow hands out each started intent once. If nothing was started, next is null and
        // the next line throws a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** The texts of the visible text views, one a line. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        // A hidden or gone view contributes nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE)
            return "";
        // Empty texts are skipped so no blank lines appear. Buttons are TextViews too, so their
        // labels are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            text.append(((TextView) view).getText()).append('\n');
        // Children are visited in index order, and each one's text is appended after its parent's.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    /** A stand-in of stubs/ run by Node on a free port; close() stops it. */
    public static final class Stub implements AutoCloseable {
        public final Process process;
        public final int port;
        /**
         * A StringBuffer is used because the pump thread appends while the test thread reads.
         */
        public final StringBuffer output = new StringBuffer();

        public Stub(String script) throws Exception {
            // Port 0 lets the operating system pick a free port. stderr is merged into the stream
            // read below, and the script path is relative to the working directory.
            process = new ProcessBuilder("node", "stubs/" + script, "0").redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            // This blocks until the stub prints its first line, which must announce the port.
            String line = reader.readLine();
            if (line == null || !line.startsWith("listening on "))
                throw new IllegalStateException("stub did not start: " + line);
            // For example, "listening on 51234" gives port 51234.
            port = Integer.parseInt(line.substring("listening on ".length()).trim());
            // The remaining lines are drained into output so tests can search what the stub
            // logged. Reading also keeps the process from stalling on a full pipe.
            Thread pump = new Thread(() -> {
                try {
                    for (String next; (next = reader.readLine()) != null; )
                        output.append(next).append('\n');
                } catch (Exception ignored) {
                }
            });
            // As a daemon thread, the pump never keeps the JVM alive after the tests end.
            pump.setDaemon(true);
            pump.start();
        }

        public String url(String path) {
            return "http://localhost:" + port + path;
        }

        @Override
        public void close() {
            // Once the process ends, the pump thread reaches end of stream or an exception that it
            // ignores.
            process.destroy();
        }
    }

    /** Runs the main looper until the condition holds, or fails after the time-out. */
    public static void idleUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // The deadline is measured on the wall clock, not the simulated clock.
        long end = System.currentTimeMillis() + timeoutMs;
        // The condition is checked first, so one that already holds returns at once without
        // idling.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met in " + timeoutMs + " ms");
            // Let the simulated clock move too, so background loopers' delayed messages come due
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // The real sleep gives the stub process and background threads time to answer between
            // rounds.
            Thread.sleep(20);
        }
    }
}
