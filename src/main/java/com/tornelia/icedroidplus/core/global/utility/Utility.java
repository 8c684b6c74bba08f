/*
 * Static helpers for string checks, screen and build facts, reading assets, posting JSON over
 * HTTP, and unwrapping service answers into ServiceResponse. post and readAsset both drain their
 * streams through readAll, and parseResponse reads the text that post returns. None of the methods
 * keeps state.
 */
package com.tornelia.icedroidplus.core.global.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;

import com.tornelia.icedroidplus.core.global.domain.ServiceResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * General helpers.
 */
public class Utility {

    /** The text answer of a web request. */
    public static class HttpResult {
        public String response;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNumeric(String value) {
        // The whole string must be an optional minus and digits, e.g. "-12" passes while "+3",
        // "1.5" and "" fail. Length is not limited, so a value too large for an int still passes.
        return value != null && value.matches("-?\\d+");
    }

    public static boolean isTablet(Context context) {
        // Large and extra-large screen sizes both count, since the size bits only increase with
        // size.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A debuggable build. */
    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Unwraps a web service answer. An empty answer is read as defaultJson; one that is not JSON is
     * not successful.
     */
    public static ServiceResponse parseResponse(String json, String defaultJson) {
        ServiceResponse response = new ServiceResponse();
        try {
            // If both json and defaultJson are empty, or the text is not an object, parsing throws
            // and the catch below applies.
            JSONObject root = new JSONObject(isNullOrEmpty(json) ? defaultJson : json);
            // Missing or unreadable means false.
            response.successful = root.optBoolean("successful");
            Object body = root.opt("body");
            // An object body becomes its JSON text and a string body becomes the string itself. An
            // explicit JSON null becomes the text "null".
            response.body = body == null ? null : body.toString();
        } catch (JSONException e) {
            // On failure the response keeps its defaults: not successful and a null body.
            IceLogger.logError("Utility", "Invalid service response: " + e.getMessage());
        }
        return response;
    }

    /** The text of an asset the app ships. */
    public static String readAsset(Context context, String name) throws IOException {
        try (InputStream input = context.getAssets().open(name)) {
            return new String(readAll(input), "UTF-8");
        }
    }

    /**
     * A null stream yields an empty array, which covers a connection that has no error stream.
     */
    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while (input != null && (length = input.read(buffer)) != -1)
            output.write(buffer, 0, length);
        return output.toByteArray();
    }

    /** Posts a JSON body; a failure's message comes back as the response. */
    public static HttpResult post(String url, String body) {
        HttpResult result = new HttpResult();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream output = connection.getOutputStream();
            output.write(body.getBytes("UTF-8"));
            output.close();
            int status = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, so a 404 page still comes
            // back as the response text.
            InputStream input = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            result.response = new String(readAll(input), "UTF-8");
            connection.disconnect();
        } catch (IOException e) {
            // A network failure is reported as text in the same field. Callers therefore see it as
            // a response that parseResponse will treat as unsuccessful.
            result.response = "post failed: " + e.getMessage();
        }
        return result;
    }
}
