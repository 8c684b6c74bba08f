/*
 * Builds a JSON body of module, menu and guest ids on the caller's thread, then posts it to the
 * LogAccess endpoint on AsyncTask's thread pool. The answer, or the failure text, is written only
 * to the debug log.
 */
package com.tornelia.icedroidplus.core.utility;

import android.os.AsyncTask;

import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.JSONBuilder;
import com.tornelia.icedroidplus.core.global.utility.Utility;

/**
 * Tells the ICS web service which menus the guest opens.
 */
public class ActivityAccess {
    /** Logs the access off the UI thread. */
    public static void logAccess(final String icsUrl, String moduleId, String menuId, String guestId) {
        final JSONBuilder json = new JSONBuilder();
        json.put("moduleId", moduleId);
        json.put("menuId", menuId);
        json.put("guestId", guestId);
        // The pool thread keeps the network request off the UI thread. The caller gets nothing
        // back.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The path is appended to icsUrl as it is, so icsUrl must end with "/". For
                // example, "base/" gives "base/IceService.asmx/LogAccess".
                IceLogger.logDebug("ActivityAccess", Utility.post(icsUrl + "IceService.asmx/LogAccess", json.toString()).response);
            }
        });
    }
}
