/*
 * Parses one page of room controls: its numeric id, its name and its controls, kept in array
 * order.
 */
package com.tornelia.icedroidplus.core.domain;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a room's controls: {"viewID": 10, "name": ..., "controls": [...]}.
 */
public class RoomControlsView {
    public int viewId;
    public String name;
    public List<RoomControlsControl> controls = new ArrayList<RoomControlsControl>();

    static RoomControlsView parse(JSONObject json) throws JSONException {
        RoomControlsView view = new RoomControlsView();
        view.viewId = json.getInt("viewID");
        // The name is optional and becomes the empty string when missing, while viewID and
        // controls are required and throw JSONException when absent.
        view.name = json.optString("name");
        JSONArray controls = json.getJSONArray("controls");
        for (int i = 0; i < controls.length(); i++)
            view.controls.add(RoomControlsControl.parse(controls.getJSONObject(i)));
        return view;
    }
}
