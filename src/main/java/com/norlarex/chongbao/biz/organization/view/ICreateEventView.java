/*
 * View callback invoked when publishing an activity succeeds.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface ICreateEventView extends BaseView {
    void publishActivitySuccess();
}
