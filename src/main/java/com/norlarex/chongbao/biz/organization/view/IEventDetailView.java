/*
 * View callbacks for an activity detail screen, one per completed request: loading the detail,
 * sign-in, joining, following, thumbs-up counts, paged moments, sharing, joining the organization
 * and deletion.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.biz.organization.data.resp.MomentDetailBean;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IEventDetailView extends BaseView {
    void getActivityDetialSuccess(ActivityItemResp data);

    void signinSuccess();

    void joinActivitySuccess();
    void followUserSuccess(String flagUserName, int updateFanBeans);
    void giveActivityThumbsUpSuccess(int num);
    void fetchMomentsSuccess(List<MomentDetailBean> data, boolean noMoreData);

    void saveUserShareSuccess();
    void onGetShareInfo(PetShareInfoResp data);
    /**
     * Receives the list position of the moment that was liked.
     */
    void momentThumbsUpSuccess(int position);

    void joinOrganizationSuccess();

    void deleteActivitySuccess();
}
