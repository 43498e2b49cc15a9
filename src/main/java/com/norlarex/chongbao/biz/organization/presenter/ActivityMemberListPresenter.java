/*
 * Sends a follow request for one user and returns the server's follow status to the view together
 * with the list position that asked for it. The view is only called while it is still attached.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.organization.view.IActivityMemberListView;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class ActivityMemberListPresenter extends BasePresenter<IActivityMemberListView> {

    /**
     * The position never goes to the server. The observer captures it and passes it back
     * unchanged, so tapping row 3 ends in followUserSuccess(3, status).
     */
    public void followUser(String beFollowUserId, int position) {
        FollowUserReq req = new FollowUserReq();
        req.setBeFollowUserId(beFollowUserId);
        mBizDataSource.followUser(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<FollowRelationResp>(getView()) {
                    @Override
                    public void onNext(FollowRelationResp resp) {
                        if (isAttach()) {
                            getView().followUserSuccess(position, resp.getFollowStatus());
                        }
                    }
                });
    }
}
