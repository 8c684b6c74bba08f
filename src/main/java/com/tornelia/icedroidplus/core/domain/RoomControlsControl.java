package com.tornelia.icedroidplus.core.domain;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A control on a view: a label, button or thermostat with its grid position in portrait and in
 * landscape ({"x", "y", "width", "height"} in grid cells).
 */
public class RoomControlsControl {
    public String controlId;
    public String type;
    public String text;
    public int portraitX, portraitY, portraitWidth, portraitHeight;
    public int landscapeX, landscapeY, landscapeWidth, landscapeHeight;

    static RoomControlsControl parse(JSONObject json) throws JSONException {
        RoomControlsControl control = new RoomControlsControl();
        control.controlId = json.getString("controlID");
        control.type = json.getString("type");
        control.text = json.optString("text");
        JSONObject portrait = json.getJSONObject("portrait");
        control.portraitX = portrait.getInt("x");
        control.portraitY = portrait.getInt("y");
        control.portraitWidth = portrait.getInt("width");
        control.portraitHeight = portrait.getInt("height");
        JSONObject landscape = json.getJSONObject("landscape");
        control.landscapeX = landscape.getInt("x");
        control.landscapeY = landscape.getInt("y");
        control.landscapeWidth = landscape.getInt("width");
        control.landscapeHeight = landscape.getInt("height");
        return control;
    }
}
