/*
 * View callbacks for member management: the loaded member list, and a member's new level keyed by
 * user id.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.biz.organization.data.resp.OrgMemberBean;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.ArrayList;

public interface IOrgMemberMangerView extends BaseView {
    void getOrgMemberListSuccess(ArrayList<OrgMemberBean> data);
    void updateMemberLevelSuccess(int userId, int lv);
}
