/*
 * View callback for a member list: a follow result plus the list position it affects.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IActivityMemberListView extends BaseView {
    void followUserSuccess(int updateFanBean, int position);
}
