/*
 * Relays every incoming RongIM message, together with the SDK's int argument, to subscribers as a
 * MessageEvent posted on the default EventBus.
 */
package com.norlarex.chongbao.tec.im;

import com.norlarex.chongbao.biz.relation.data.event.MessageEvent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {



    @Override
    public boolean onReceived(Message message, int i) {


        EventBus.getDefault().post(new MessageEvent(message,i));

        return false;
    }
}
