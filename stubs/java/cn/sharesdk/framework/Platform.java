package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform (ShareSDK: share and third-party sign-in through QQ, WeChat and
 * Weibo, outside services with their apps, keys and servers, which can't be had here). The client app
 * counts as installed. Signing in (showUser, authorize) always succeeds: the account's user id is
 * {@code <platform name in lower case>-<account>}, where the account is the system property
 * {@code chongbao.share.account} (default "tester"); the name is the account, the token is derived from
 * the user id, no icon and no gender. Sharing always succeeds. Every answer comes through the
 * listener on the main thread.
 */
public class Platform {

    /** Share type: a web page (title, text, image, link), the only one used here. */
    public static final int SHARE_WEBPAGE = 1;

    /** Action codes handed to the listener (this stand-in's own). */
    private static final int ACTION_SIGN_IN = 1;
    private static final int ACTION_USER_INFO = 2;
    private static final int ACTION_SHARE = 3;

    /** What is shared: the fields the code sets. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean sso = true;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isClientValid() {
        return true;
    }

    /** True while an account is signed in. */
    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    /** Signs the account out. */
    public void removeAccount(boolean removeCookie) {
        db.signOut();
    }

    /** Whether the platform's client app may be used to sign in (kept only). */
    public void SSOSetting(boolean disabled) {
        sso = !disabled;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in. */
    public void authorize() {
        signIn(ACTION_SIGN_IN);
    }

    /** Signs in and gets the account's profile (account null: the signed-in user's own). */
    public void showUser(String account) {
        signIn(ACTION_USER_INFO);
    }

    private void signIn(final int action) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String account = System.getProperty("chongbao.share.account", "tester");
                String userId = name.toLowerCase() + "-" + account;
                db.signIn(userId, account, null, null, "token-" + userId);
                HashMap<String, Object> res = new HashMap<>();
                res.put("id", userId);
                res.put("nickname", account);
                if (listener != null) {
                    listener.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    /** Shares; the listener gets the shared fields. */
    public void share(ShareParams params) {
        final HashMap<String, Object> res = new HashMap<>(params.params);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, res);
                }
            }
        });
    }

    @Override
    public String toString() {
        return name;
    }
}
