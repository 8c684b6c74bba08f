/*
 * Parses a room's controls configuration into its room id and its views, each view parsed by
 * RoomControlsView in array order.
 */
package com.tornelia.icedroidplus.core.domain;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A room's controls as its gateway describes them: {"roomID": ..., "views": [...]}.
 */
public class RoomControlsConfiguration {
    public String roomId;
    public List<RoomControlsView> views = new ArrayList<RoomControlsView>();

    /**
     * A missing roomID or views key, or a malformed view, throws JSONException and no
     * configuration is returned; an empty views array gives an empty list.
     */
    public static RoomControlsConfiguration parse(Context context, JSONObject json) throws JSONException {
        RoomControlsConfiguration configuration = new RoomControlsConfiguration();
        configuration.roomId = json.getString("roomID");
        JSONArray views = json.getJSONArray("views");
        for (int i = 0; i < views.length(); i++)
            configuration.views.add(RoomControlsView.parse(views.getJSONObject(i)));
        return configuration;
    }
}
