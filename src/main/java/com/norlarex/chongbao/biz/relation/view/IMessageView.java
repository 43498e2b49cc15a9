/*
 * Single callback that tells the message screen to start the conversation list.
 */
package com.norlarex.chongbao.biz.relation.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IMessageView extends BaseView {

    void onStartConversationList();

}
