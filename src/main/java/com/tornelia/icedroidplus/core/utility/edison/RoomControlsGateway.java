/*
 * Holds the one socket connection to the room's gateway, plus the room id it subscribed to. Both
 * fields are set from outside. sendMessage parses command text and emits it as a "command" event
 * only while the client is connected. The nested trust manager passes every certificate check to
 * the platform's default X509 trust manager.
 */
package com.tornelia.icedroidplus.core.utility.edison;

import com.koushikdutta.async.http.socketio.SocketIOClient;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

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

    /**
     * Created lazily without locking.
     */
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
        // With no connection the command is dropped silently. It is neither queued nor reported.
        if (!isConnected())
            return;
        try {
            // The parsed object goes in an array, which becomes the argument list of the "command"
            // event.
            client.emit("command", new JSONArray().put(new JSONObject(message)));
        } catch (JSONException e) {
            IceLogger.logError("RoomControlsGateway", "Invalid command: " + message);
        }
    }

    /**
     * The trust manager of the gateway's secure connection: the platform's trusted certificates.
     */
    public static class PlatformTrustManager implements X509TrustManager {
        private final X509TrustManager platform;

        public PlatformTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore initialises the factory with the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                X509TrustManager found = null;
                // If several X509 managers are returned, the last one is kept.
                for (TrustManager manager : factory.getTrustManagers())
                    if (manager instanceof X509TrustManager)
                        found = (X509TrustManager) manager;
                platform = found;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Every check and the issuer list are delegated unchanged, so trust decisions match
            // the platform's.
            platform.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platform.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platform.getAcceptedIssuers();
        }
    }
}
