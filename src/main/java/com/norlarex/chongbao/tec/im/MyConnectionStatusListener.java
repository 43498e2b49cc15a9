/*
 * Receives RongIM connection status changes; every case in the switch, the default included, ends
 * without any action, so a status change has no effect on the app.
 */
package com.norlarex.chongbao.tec.im;

import io.rong.imlib.RongIMClient;

public class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
   /**
     * 网络状态发生变化的监听器，在此监听中获取当前的网络状态。
     *
     * @param status  网络状态值以及描述详见 {@link ConnectionStatusListener.ConnectionStatus}
     */
    @Override
    public void onChanged(ConnectionStatus status) {
        /**
         * 连接状态
         */
        switch (status) {
            case CONNECTED:                 //连接成功。
                break;
            case DISCONNECTED:             //断开连接。
                break;
            case CONNECTING:                //连接中。
                break;
            case NETWORK_UNAVAILABLE:      //网络不可用。
                break;
            // Reported when the same account signs in on another device, after which this device
            // goes offline; no handling follows here either.
            case KICKED_OFFLINE_BY_OTHER_CLIENT: //用户账户在其他设备登录，本机会被踢掉线
                break;
            default:
                /**
                 *未针对各种状态做相应处理
                 */
        }
    }

}
