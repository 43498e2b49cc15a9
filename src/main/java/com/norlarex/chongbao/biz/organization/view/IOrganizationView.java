/*
 * View callback that receives a page of organization details and whether further pages remain.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IOrganizationView extends BaseView {
    void queryOrgListSuccess(List<OrgDetailResp> orgDetailRespList, boolean noMoreData);
}
