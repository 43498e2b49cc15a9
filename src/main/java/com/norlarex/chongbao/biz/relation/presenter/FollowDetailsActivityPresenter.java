/*
 * Drives a follow and fan details screen: it pages one user's list within a date range, sends a
 * like on a moment and follows a user, each through the shared business data source with the
 * RxUtil schedulers applied. Each result reaches the view only when isAttach() is true. Row
 * positions passed in are handed back so the view can update that row.
 */
package com.norlarex.chongbao.biz.relation.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.req.MomentThumbUpReq;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowDetailsResp;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.biz.relation.view.IFollowDetailsActivityView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.constant.ThumbsUpType;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

/**
 * 关注 粉丝列表
 */
public class FollowDetailsActivityPresenter extends BasePresenter<IFollowDetailsActivityView> {

    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh and only advances after a
     * page arrives, so after a failed request the next call asks for the same page again.
     */
    private int currPage = 1;

    /**
     * Requests pages of 10 between startData and endDate and shows a loading message on refresh.
     * Example: a refresh asks for page 1 and leaves currPage at 2, so the next load-more asks for
     * page 2. isRefresh is passed on so the view can tell a fresh list from an appended page.
     */
    public void queryFollowDetailsList(String userId, final boolean isRefresh ,String startData, String endDate) {
        if (isRefresh) {
            currPage = 1;
            getView().showLoading(R.string.loading);
        }

        mBizDataSource.queryFollowDetailsCount(userId,currPage,10,startData,endDate)
                .compose(RxUtil.<FollowDetailsResp>applySchedulers())
                .subscribe(new HttpResultObserver<FollowDetailsResp>(getView()) {
                    @Override
                    public void onNext(FollowDetailsResp data) {
                        // The counter advances before the isAttach() check, so it moves on even
                        // when the view is not told.
                        currPage++;
                        if (isAttach()) {
                            getView().queryFollowDataSuccess(data, isRefresh);
                        }
                    }
                });
    }

    //点赞 关注
    public void giveMomentThumbsUp(String mId ,String toUserId , final int  position) {
        // Builds a like request of the moment type for moment mId and user toUserId. On success
        // only the list position goes back to the view, not the response body.
        MomentThumbUpReq momentThumbUpReq = new MomentThumbUpReq();
        momentThumbUpReq.setMId(mId);
        momentThumbUpReq.setToUserId(toUserId);
        momentThumbUpReq.setType(ThumbsUpType.TYPE_MOMENT);
        mBizDataSource.giveMomentThumbsUp(momentThumbUpReq)
                .compose(RxUtil.<Object>applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object userData) {
                        if (isAttach()) {
                            getView().momentThumbsUpSuccess(position);
                          }
                    }
                });
    }

    /***
        * 关注用户
        */
       public void followUser(final String userId ,final int  position) {
        // userId and position are final so the observer can hand both back to the view once the
        // follow call succeeds.
        FollowUserReq requestBean = new FollowUserReq(userId);
           mBizDataSource.followUser(requestBean)
                   .compose(RxUtil.<FollowRelationResp>applySchedulers())
                   .subscribe(new HttpResultObserver<FollowRelationResp>(getView()) {
                       @Override
                       public void onNext(FollowRelationResp followRelationResp) {
                           if (isAttach()) {
                               getView().followUserSuccess(userId ,position);
                           }
                       }
                   });
       }
    }
