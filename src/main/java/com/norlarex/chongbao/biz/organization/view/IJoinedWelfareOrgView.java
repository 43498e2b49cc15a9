/*
 * View callbacks for the joined list: a page of organizations with their activities and a
 * no-more-pages flag, plus a signal to stop refreshing.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.biz.organization.data.resp.OrganAndActivityResp;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IJoinedWelfareOrgView extends BaseView {
    void queryJoinedOrgListSuccess(List<OrganAndActivityResp> list, boolean noMoreData);
    void stopRefresh();
}
