package com.tornelia.icedroidplus.core.domain;

/**
 * The guest using the app.
 */
public class GuestUserInfo {
    private static GuestUserInfo instance;
    public String guestId;
    /** Set when the guest signs in; signing in is not part of this app's code, so a guest is not. */
    boolean authenticated;

    public static GuestUserInfo getInstance() {
        if (instance == null)
            instance = new GuestUserInfo();
        return instance;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }
}
