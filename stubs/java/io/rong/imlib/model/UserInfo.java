package io.rong.imlib.model;

import android.net.Uri;

/**
 * Stand-in for a RongCloud user profile (RongCloud IM SDK: an outside chat service with its own
 * servers, app key and tokens, which can't be had here).
 */
public class UserInfo {

    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
