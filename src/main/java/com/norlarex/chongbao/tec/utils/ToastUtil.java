/*
 * Shows short toasts through one static Toast that both overloads share. The first call creates it
 * from the application context; later calls change its text and duration and show it again, so a
 * new message replaces the current one instead of queuing behind it. Messages that
 * TextUtil.isEmpty reports as empty are ignored.
 */
package com.norlarex.chongbao.tec.utils;

import android.content.Context;
import android.widget.Toast;

import com.norlarex.chongbao.tec.base.BaseApplication;
import com.lordavo.baseui.utils.TextUtil;

public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context,String msg){
        if(TextUtil.isEmpty(msg)){
            return;
        }
        if(toast==null){
            // The application context keeps the long-lived static Toast from holding on to an
            // Activity.
            toast=Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }else{
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    public static void showToast(String msg){
        if(TextUtil.isEmpty(msg)){
            return;
        }
        if(toast==null){
            toast=Toast.makeText(BaseApplication.getInstance().getContext(), msg, Toast.LENGTH_SHORT);
        }else{
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
