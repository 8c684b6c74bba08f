/*
 * Looks up display texts by module and key in the shipped descriptions.json. The file is parsed
 * once and kept in a static field.
 */
package com.tornelia.icedroidplus.core.utility;

import android.content.Context;

import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.Utility;

import org.json.JSONObject;

/**
 * Texts by module and key, from the descriptions the app ships (assets/descriptions.json). With
 * description debugging on, the key is shown instead.
 */
public class IceDescriptions {
    private static JSONObject descriptions;

    public static String getText(String module, String key) {
        // Uses the application context kept in GlobalSettings, which must be set before the first
        // call.
        return getText(GlobalSettings.getInstance().appContext, module, key);
    }

    public static String getText(Context context, String module, String key) {
        // With description debugging on, the file is never read.
        if (GlobalSettings.getInstance().isDebugICEDescriptions())
            return key;
        JSONObject texts = load(context).optJSONObject(module);
        // A missing module or key both give an empty string.
        return texts == null ? "" : texts.optString(key);
    }

    private static JSONObject load(Context context) {
        if (descriptions == null) {
            try {
                descriptions = new JSONObject(Utility.readAsset(context, "descriptions.json"));
            } catch (Exception e) {
                IceLogger.logError("IceDescriptions", "Could not read the descriptions: " + e.getMessage());
                // The failure is not cached, so the next lookup tries to read the asset again.
                return new JSONObject();
            }
        }
        return descriptions;
    }
}
