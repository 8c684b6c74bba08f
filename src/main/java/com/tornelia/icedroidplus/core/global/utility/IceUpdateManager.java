/*
 * Checks whether a remote version string is newer than the app's own version, and downloads and
 * installs such an update through a root shell. A caller sets version on the shared instance, then
 * runs DownloadFile with a Context and a URL string. version names the file written under
 * /sdcard/remote_updates and is also the path that gets installed. The background download retries
 * up to three times and publishes percentages, which onProgressUpdate turns into toasts at
 * multiples of 25, with the two coordinating through the shared toastShown flag. After a
 * successful download, onPostExecute installs the APK only if its package name and signatures
 * match the running app, then relaunches the app.
 */
package com.tornelia.icedroidplus.core.global.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tornelia.icedroidplus.core.R;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

public class IceUpdateManager {
    private static IceUpdateManager instance;
    /**
     * Must be set before a download starts, because it is the file name of the APK in both
     * download and onPostExecute.
     */
    public String version;

    // has the toast been shown for the progress update
    boolean toastShown = false;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static IceUpdateManager getInstance() {
        if (instance == null)
            instance = new IceUpdateManager();

        return instance;
    }

    // is the remote version newer then the current app
    public static boolean isUpdateAvailable(Context context, String remote) {
        boolean result = false;

        try {
            IceLogger.logDebug("IceUpdateManager", "remote version: " + remote);

            // get version number components
            String[] versionComponents = remote.split("\\.");
            // Missing components count as 0, so "1.3" is read as 1.3.0.0. A non-numeric part
            // throws NumberFormatException, and the method then returns false.
            int major = versionComponents.length > 0 ? Integer.parseInt(versionComponents[0]) : 0;
            int minor = versionComponents.length > 1 ? Integer.parseInt(versionComponents[1]) : 0;
            int revision = versionComponents.length > 2 ? Integer.parseInt(versionComponents[2]) : 0;
            int build = versionComponents.length > 3 ? Integer.parseInt(versionComponents[3]) : 0;
            IceLogger.logDebug("IceUpdateManager", "current version: " + context.getString(R.string.version) + "." + context.getString(R.string.build));

            // get current version components
            versionComponents = context.getString(R.string.version).split("\\.");
            // The current version resource is read as three dot-separated parts, while the build
            // number comes from a separate string resource.
            int currentMajor = Integer.parseInt(versionComponents[0]);
            int currentMinor = Integer.parseInt(versionComponents[1]);
            int currentRevision = Integer.parseInt(versionComponents[2]);
            int currentBuild = Integer.parseInt(context.getString(R.string.build));

            // compare, most significant component first
            if (major != currentMajor)
                result = major > currentMajor;
            else if (minor != currentMinor)
                result = minor > currentMinor;
            else if (revision != currentRevision)
                result = revision > currentRevision;
            else
                result = build > currentBuild;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        return result;
    }


    // downloads a file from the web
    public static class DownloadFile extends AsyncTask {
        final IceUpdateManager manager;
        Context context;

        public DownloadFile(IceUpdateManager manager) {
            super();
            this.manager = manager;
        }

        /**
         * Expects params[0] to be the Context and params[1] the URL string. The context is kept in
         * a field for the callbacks on the main thread.
         */
        private Boolean download(Object... params) {
            byte numAttempts = 0;
            Boolean result = true;
            // Tries at most three times. A success breaks out with true, and each exception counts
            // a failure and sets false, so three failures return false.
            do {
                try {
                    context = (Context) params[0];
                    URL url = new URL((String) params[1]);
                    URLConnection connection = url.openConnection();
                    connection.connect();

                    // download the file
                    int fileLength = connection.getContentLength();
                    IceLogger.logDebug("IceUpdateManager", "file length: " + fileLength);
                    InputStream input = new BufferedInputStream(connection.getInputStream());
                    OutputStream output = new FileOutputStream("/sdcard/remote_updates/" + manager.version);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    int oldProgress = -1;
                    int progress;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Percent of the reported content length, e.g. 1024 of 2048 bytes gives
                        // 50. When the length is unknown (zero or negative), progress stays at 0.
                        progress = fileLength > 0 ? (int) (total * 100 / fileLength) : 0;
                        // Only a rise in whole percent clears toastShown, which lets
                        // onProgressUpdate toast the new value if it is a multiple of 25.
                        if (progress > oldProgress) {
                            IceLogger.logDebug("IceUpdateManager", "progress: " + progress);
                            manager.toastShown = false;
                            oldProgress = progress;
                            this.publishProgress(new Integer[]{progress});
                        }
                        publishProgress(new Integer[]{progress});
                        output.write(data, 0, count);
                    }

                    // close the streams
                    output.flush();
                    output.close();
                    input.close();

                    result = true;
                    break;
                } catch (Exception e) {
                    ++numAttempts;
                    IceLogger.logError("IceUpdateManager", "There was a problem downloading the new APK. Failure #" + numAttempts);
                    e.printStackTrace();
                    result = false;
                }
            } while (numAttempts < 3);
            return result;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return this.download(params);
        }

        // is the apk a build of this app, signed with the same certificates
        private static boolean isSignedLikeApp(Context context, String apkPath) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo archive = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
                // Returns false when the archive cannot be parsed, carries no signatures, or
                // belongs to another package.
                if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName))
                    return false;
                PackageInfo installed = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                // Arrays.equals needs the same signatures in the same order, and an empty archive
                // signature list is rejected.
                return installed.signatures != null && archive.signatures.length > 0
                        && Arrays.equals(archive.signatures, installed.signatures);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        // quotes a value as a single shell word
        private static String shellQuote(String value) {
            // Wraps the value in single quotes and turns each embedded quote into '\'' so the
            // shell reads it literally, e.g. a'b becomes 'a'\''b'.
            return "'" + value.replace("'", "'\\''") + "'";
        }

        @Override
        protected void onPostExecute(Object result) {
            // The result is the Boolean from download, so nothing is installed after three failed
            // attempts.
            if ((Boolean) result) {
                try {
                    String apkPath = "/sdcard/remote_updates/" + manager.version;
                    // Refuses to install an archive that is not this app's package or whose
                    // signatures differ from the installed ones.
                    if (!isSignedLikeApp(context, apkPath)) {
                        IceLogger.logError("IceUpdateManager", "The downloaded APK does not match the signature of the installed app.");
                        return;
                    }

                    IceLogger.logDebug("IceUpdateManager", "installing the update...");

                    // call pm to install the apk
                    Process process = Runtime.getRuntime().exec("su");
                    // Commands go to the stdin of the su shell. pm install -r replaces the
                    // installed app, am start relaunches the launcher activity, and exit ends the
                    // shell.
                    DataOutputStream stream = new DataOutputStream(process.getOutputStream());
                    stream.writeBytes("pm install -r " + shellQuote(apkPath) + "\n");

                    // restart the app
                    String command = "am start -n \"" + context.getPackageName() + "/com.tornelia.icedroidplus.activities.IceLauncherActivity\" -a android.intent.action.MAIN -c android.intent.category.LAUNCHER\n";
                    stream.writeBytes(command);
                    stream.writeBytes("exit\n");
                    stream.flush();
                    stream.close();

                    // Blocks until the su process exits after running the written commands.
                    process.waitFor();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // display update percentage every 25%
        @Override
        protected void onProgressUpdate(Object[] progress) {
            // Progress arrives as the Integer[] built in download, so its first element is the
            // percentage.
            int intProgress = ((Integer[]) progress)[0];
            // toastShown is set here and cleared by download on each rise, so repeated reports of
            // the same percentage do not toast again.
            if (!manager.toastShown && intProgress % 25 == 0) {
                manager.toastShown = true;
                Toast.makeText(context, "Update Download Progress: " + intProgress, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
