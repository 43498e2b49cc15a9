/*
 * Callback that WelfareOrganizationFragment implements. Its boolean chooses the recommend list or
 * the joined list.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IWelfareOrganizationView extends BaseView {
    void queryUserJoinedStatusSuccess(boolean isJoined);
}
