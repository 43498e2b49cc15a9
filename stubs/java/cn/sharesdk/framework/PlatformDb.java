package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for ShareSDK's per-platform account record (ShareSDK: share and third-party sign-in through
 * QQ, WeChat and Weibo, outside services which can't be had here). Holds the signed-in account; all
 * null when signed out.
 */
public class PlatformDb {

    private final String platformName;
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;
    private String token;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    void signIn(String userId, String userName, String userIcon, String userGender, String token) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
        this.token = token;
    }

    void signOut() {
        signIn(null, null, null, null, null);
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /** "m", "f", or null when the account gives none. */
    public String getUserGender() {
        return userGender;
    }

    public String getToken() {
        return token;
    }

    /** The record as a JSON object text. */
    public String exportData() {
        try {
            return new JSONObject().put("platform", platformName).put("userId", userId).put("userName", userName)
                    .put("userIcon", userIcon).put("userGender", userGender).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
