/*
 * View callbacks for an organization detail screen: its details, its activity list as welfare
 * entities, a successful join, and share info.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.biz.home.data.entity.PetWelfareEntity;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IWelfareOrgDetailView extends BaseView {
    void showOrgDetailInfo(OrgDetailResp orgDetailResp);

    void getActivityListSuccess(List<PetWelfareEntity> data);

    void joinOrganizationSuccess();

    void onGetShareInfo(PetShareInfoResp data);
}
