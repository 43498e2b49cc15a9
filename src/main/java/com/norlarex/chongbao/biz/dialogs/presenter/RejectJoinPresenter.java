/*
 * Binds BasePresenter to IRejectJoinView and adds no logic of its own.
 */
package com.norlarex.chongbao.biz.dialogs.presenter;

import com.norlarex.chongbao.biz.dialogs.view.IRejectJoinView;
import com.norlarex.chongbao.tec.base.BasePresenter;

public class RejectJoinPresenter extends BasePresenter<IRejectJoinView> {
}
