/*
 * View callback invoked when publishing a moment succeeds.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface ICreateMomentView extends BaseView {
    void publishMomentSuccess();
}
