/*
 * View type for RejectJoinPresenter, declaring nothing beyond BaseView.
 */
package com.norlarex.chongbao.biz.dialogs.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IRejectJoinView extends BaseView {


}
