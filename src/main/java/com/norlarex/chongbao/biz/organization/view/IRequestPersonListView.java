/*
 * View callbacks for the join request list: the loaded members, and a request's new status keyed
 * by its id.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.biz.organization.data.resp.OrgMemberBean;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.ArrayList;

public interface IRequestPersonListView extends BaseView {
    void fetchListSuccess(ArrayList<OrgMemberBean> data);

    void updateMemberStatusSuccess(int id, int status);
}
