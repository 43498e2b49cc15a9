/*
 * Process-wide holder of one reusable Toast. init must run once before getInstance returns
 * anything but null, and show replaces the text of that same Toast on each call.
 */
package com.lordavo.baseui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    private static ToastUtils instance;
    private Toast mToast;

    public ToastUtils(Context context) {
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    /**
     * 获取 Toast 工具对象
     *
     * @return {@link ToastUtils}
     */
    public synchronized static ToastUtils getInstance() {
        return instance;
    }

    /**
     * 初始化 Toast 对象
     *
     * @param context {@link Context}
     */
    public synchronized static void init(Context context) {
        if (instance == null) {
            // Built from the application context, and any later init call is ignored.
            instance = new ToastUtils(context.getApplicationContext());
        }
    }

    /**
     * 显示 Toast
     *
     * @param tips 提示语
     */
    public void show(String tips) {
        // Null or empty tips show nothing.
        if (mToast != null && !TextUtils.isEmpty(tips)) {
            mToast.setText(tips);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.show();
        }
    }
}
