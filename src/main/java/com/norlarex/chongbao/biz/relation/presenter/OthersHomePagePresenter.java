/*
 * Backs another user's home page: it loads that user's profile, pages through their pet posts,
 * follows them and toggles a like on a post. All calls go through the shared business data source
 * with the RxUtil schedulers. Only the post list keeps state, its own page counter, and results go
 * back to the view through matching callbacks.
 */
package com.norlarex.chongbao.biz.relation.presenter;

import com.norlarex.chongbao.biz.home.data.req.PetTrendsIdReq;
import com.norlarex.chongbao.biz.login.data.req.UserIdReq;
import com.norlarex.chongbao.biz.personal.data.req.MyPostReq;
import com.norlarex.chongbao.biz.personal.data.resp.MyPostResp;
import com.norlarex.chongbao.biz.relation.data.entity.OtherHomePageEntity;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.biz.relation.view.IOthersHomePageView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

public class OthersHomePagePresenter extends BasePresenter<IOthersHomePageView> {

    /**
     * Page of posts last requested. It starts at 1, is set to 1 on refresh, is raised before a
     * load-more and is lowered again if that request fails. Example: after a refresh it is 1, a
     * load-more sends 2, and a failure sets it back to 1.
     */
    private  int pageNo = 1;

    public OthersHomePagePresenter() {
    }

    //获取用户信息
    public void queryOtherInfoById(final String userId){
        UserIdReq  userIdReq = new UserIdReq(userId);
        mBizDataSource.queryUserInfoById(userIdReq)
                .compose(RxUtil.<OtherHomePageEntity>applySchedulers())
                .compose(RxUtil.<OtherHomePageEntity>applyDispose(getView()))
                .subscribe(new HttpResultObserver<OtherHomePageEntity>(getView()) {
                    @Override
                    public void onNext(OtherHomePageEntity resp) {
                        // The callback is skipped when getView() is null, because the response
                        // arrives asynchronously and the view may already be gone.
                        if (getView() == null){
                            return;
                        }
                        getView().queryOtherInfoById(resp);
                    }
                });
    }

    //关注 取消关注（别人）
    public void requestFollow(String userId){
        // Sends one follow request for userId. The response is written to the error log, and the
        // view gets followSuccess without it.
        FollowUserReq requestBean = new FollowUserReq(userId);
        mBizDataSource.followUser(requestBean)
                .compose(RxUtil.<FollowRelationResp>applySchedulers())
                .subscribe(new HttpResultObserver<FollowRelationResp>(getView()) {
                    @Override
                    public void onNext(FollowRelationResp resp) {
                        LogUtils.e("requestFollow:"+resp.toString());
                        getView().followSuccess();
                    }
                });
    }

    //个人宠友圈
    public void getQueryPetTrendsDetail(final String userId , final boolean refresh){
        if (refresh) {
            pageNo = 1;
        }else {
            pageNo++;
        }
        // The request carries 10, the current page and userId. refresh is passed to the view so it
        // can replace the posts instead of appending them.
        MyPostReq myPostReq = new MyPostReq(10 ,pageNo,userId);
        mBizDataSource.getQueryPetTrendsDetail(myPostReq)
                .compose(RxUtil.<MyPostResp>applySchedulers())
                .subscribe(new HttpResultObserver<MyPostResp>(getView()) {
                    @Override
                    public void onNext(MyPostResp myPostResp) {
                        getView().getQueryPetTrendsDetail( myPostResp, refresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more undoes its increment, because a refresh already set the
                        // counter to 1.
                        if (!refresh) {
                            pageNo--;
                        }
                        super.onError(e);
                        ToastUtil.showToast(e.toString());
                    }
                });
    }

    /**
     * selected is the like state before the call. On success the view receives its opposite (false
     * when selected was true, true otherwise) together with the post id.
     */
    public void giveThumbsUp(final String petTrendsId, final boolean selected) {
        PetTrendsIdReq petTrendsIdReq = new PetTrendsIdReq();
        petTrendsIdReq.setPetTrendsId(petTrendsId);
        mBizDataSource.giveThumbsUp(petTrendsIdReq).compose(RxUtil.<Object>applySchedulers()).subscribe(new HttpResultObserver<Object>(getView()) {
            @Override
            public void onNext(Object resp) {
                if (selected) {
                    getView().onGiveThumbsUp(false ,petTrendsId);
                } else {
                    getView().onGiveThumbsUp(true ,petTrendsId);
                }
            }

        });
    }


}
