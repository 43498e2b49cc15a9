/*
 * Presenter typed to IConversationListView; its single method, cacheConversationList, is empty, so
 * it adds no behaviour.
 */
package com.norlarex.chongbao.tec.im.presenter;

import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.im.view.IConversationListView;

public class ConversationListPresenter extends BasePresenter<IConversationListView> {

    //缓存会话列表
    public void cacheConversationList() {

    }






}
