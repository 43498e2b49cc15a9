/*
 * View callback invoked when a sign-info update succeeds.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IEventSignInfoUpdateView extends BaseView {
    void updateSigninfoSuccess();
}
