/*
 * Keeps one application-wide Toast and reuses it for every message by replacing its text.
 */
package com.norlarex.chongbao.tec.networks.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class NetToastUtils {
    private Toast mToast;

    public NetToastUtils(Context context) {
        this.mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    private static NetToastUtils instance;

    /**
     * Only the first call's context is kept, and getInstance returns null until this has run.
     */
    public static synchronized NetToastUtils init(Context context) {
        if (instance == null) {
            instance = new NetToastUtils(context);
        }
        return instance;
    }

    public static NetToastUtils getInstance() {
        return instance;
    }

    public void show(String text){
        // Empty text shows nothing.
        if (mToast == null || TextUtils.isEmpty(text))
            return;
        mToast.setText(text);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }
}
