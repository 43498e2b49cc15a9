/*
 * View callback invoked when a request to join an organization succeeds.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IRequestJoinOrgView extends BaseView {
    void requestJoinOrgSuccess();
}
