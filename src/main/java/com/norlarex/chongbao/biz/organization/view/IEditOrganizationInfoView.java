/*
 * View callbacks for editing an organization: show its loaded details, receive an uploaded avatar
 * URL, and learn that the update succeeded.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IEditOrganizationInfoView extends BaseView {
    void showOrgDetailInfo(OrgDetailResp orgInfo);
    void uploadOrgAvatarSuccess(String avatarUrl);
    void updateOrgInfoSuccess();
}
