/*
 * Collects key and value pairs into one JSONObject and renders it as JSON text for a request body.
 */
package com.tornelia.icedroidplus.core.global.utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON object request body.
 */
public class JSONBuilder {
    private final JSONObject json = new JSONObject();

    public void put(String key, String value) {
        // A null value leaves the key out, because the JSONObject drops a mapping whose value is
        // null.
        putValue(key, value);
    }

    public void put(String key, boolean value) {
        putValue(key, value);
    }

    private void putValue(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // A rejected pair, such as one with a null key, is logged and skipped, so the rest of
            // the body is still built.
            IceLogger.logError("JSONBuilder", e.getMessage());
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
