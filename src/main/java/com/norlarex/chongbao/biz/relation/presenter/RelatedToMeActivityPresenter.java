/*
 * Pages the list of items related to the current user ten at a time, and follows or unfollows a
 * user from it. Each result goes to the view through the shared business data source.
 */
package com.norlarex.chongbao.biz.relation.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.biz.relation.data.resp.RelatedToMeBean;
import com.norlarex.chongbao.biz.relation.view.RelatedToMeActivityView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

import java.util.List;

/**
 * 与我相关
 */
public class RelatedToMeActivityPresenter extends BasePresenter<RelatedToMeActivityView> {

    /**
     * Next page to request. A refresh resets it to 1 and shows a loading message, and it only
     * advances when a page arrives, so after a failure the same page is asked for again. Example:
     * a refresh sends 1 and leaves 2.
     */
    private int currPage = 1;

    public void queryRelatedToMeList(final boolean isRefresh) {
        if(isRefresh){
            currPage = 1;
            getView().showLoading(R.string.loading_str);
        }
        mBizDataSource.relatedToMeList(currPage, 10)
                .compose(RxUtil.<List<RelatedToMeBean>>applySchedulers())
                .subscribe(new HttpResultObserver<List<RelatedToMeBean>>(getView()) {
                    @Override
                    public void onNext(List<RelatedToMeBean> list) {
                        currPage++;
                        getView().relatedToMeListSuccess(list,isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer handles the error, a failed refresh also stops
                        // the refresh indicator. A failed load-more gets only the base handling.
                        super.onError(e);
                        if (isRefresh){
                            getView().stopRefresh();
                        }
                    }
                });
    }

    /**
     * 关注用户
     *
     */
    public void followUser(String userId) {
        // Follows userId without a position, so on success the view is only told that it worked.
        mBizDataSource.followUser(new FollowUserReq(userId))
                .compose(RxUtil.<FollowRelationResp>applySchedulers())
                .subscribe(new HttpResultObserver<FollowRelationResp>(getView()) {
                    @Override
                    public void onNext(FollowRelationResp followRelationResp) {
                        if (isAttach()) {
                            getView().followUserSuccess();
                        }
                    }
                });
    }

    public void cancelFollow(String userId) {
        FollowUserReq requestBean = new FollowUserReq(userId);
        // Unfollows userId. The response text is logged before the view is told.
        mBizDataSource.cancelFollowUser(requestBean)
                .compose(RxUtil.<Object>applySchedulers())
                .compose(RxUtil.<Object>applyDispose(getView()))
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object oJbject) {
                        LogUtils.e("requestFollow:"+oJbject.toString());
                        getView().cancelFollowSuccess();
                    }
                });
    }

}
