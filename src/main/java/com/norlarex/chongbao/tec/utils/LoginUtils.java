/*
 * Logging out here only broadcasts the auth-error action; any sign-out work is left to receivers
 * registered for it.
 */
package com.norlarex.chongbao.tec.utils;

import android.content.Context;
import android.content.Intent;

import com.norlarex.chongbao.tec.constant.CommonEbrActions;

public class LoginUtils {

    /**
     * 退出登录
     */
    public static void logout(Context context) {
        Intent intent = new Intent(CommonEbrActions.getActionAuthorError());
        context.sendBroadcast(intent);
    }

}
