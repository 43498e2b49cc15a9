/*
 * View interface that adds nothing to BaseView's contract.
 */
package com.norlarex.chongbao.tec.im.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IConversationListView extends BaseView {




}
