/*
 * Supplies BaseActivity only a layout, typed with the IConversationListView view and
 * ConversationListPresenter; init and initData have empty bodies.
 */
package com.norlarex.chongbao.tec.im;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.im.presenter.ConversationListPresenter;
import com.norlarex.chongbao.tec.im.view.IConversationListView;

public class ConversationListActivity extends BaseActivity<IConversationListView,ConversationListPresenter> {


    @Override
    protected int getLayoutId() {


        // initData runs inside getLayoutId, so it executes whenever the layout id is requested.
        initData();

        return R.layout.activity_conversation_list;
    }

    @Override
    protected void init() {



    }

    private void initData() {

    }







}
