package com.tornelia.icedroidplus.core.utility.edison;

import com.koushikdutta.async.http.socketio.SocketIOClient;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The connection to the room's gateway, which commands the room's devices.
 */
public class RoomControlsGateway {
    private static RoomControlsGateway instance;
    public SocketIOClient client;
    /** The room subscribed to. */
    public String room;

    public static RoomControlsGateway getInstance() {
        if (instance == null)
            instance = new RoomControlsGateway();
        return instance;
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    /** Sends a command (JSON object text) to the gateway. */
    public void sendMessage(String message) {
        if (!isConnected())
            return;
        try {
            client.emit("command", new JSONArray().put(new JSONObject(message)));
        } catch (JSONException e) {
            IceLogger.logError("RoomControlsGateway", "Invalid command: " + message);
        }
    }
}
