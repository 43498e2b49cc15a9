/*
 * Drives an event detail screen: each public method builds one request object, sends it through
 * mBizDataSource and, when onNext fires, passes the result to a matching IEventDetailView
 * callback. Most callbacks run only when isAttach() is true. The methods do not depend on each
 * other except through two fields. currPage is reset and advanced by getMoments to page through an
 * activity's moments. isThumbsUp lets only one activity thumbs-up request be in flight at a time.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.home.data.req.PetShareInfoReq;
import com.norlarex.chongbao.biz.home.data.req.SaveUserReq;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.organization.data.req.ActivityJoinReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivityQueryReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivitySignReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivityUpdateState;
import com.norlarex.chongbao.biz.organization.data.req.JoinedOrgReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentBeanReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentThumbUpReq;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.biz.organization.data.resp.MomentDetailBean;
import com.norlarex.chongbao.biz.organization.data.resp.MomentListResp;
import com.norlarex.chongbao.biz.organization.view.IEventDetailView;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.constant.ThumbsUpType;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

//[活动详情界面]

public class EventDetailPresenter extends BasePresenter<IEventDetailView> {
    /**
     * Next page to ask for in getMoments. It starts at 1, goes back to 1 on a refresh, and moves
     * forward only after a page has been delivered to an attached view.
     */
    private int currPage = 1;
    /**
     * Page size sent with every moment-list request; nothing in this class changes it.
     */
    private int pageSize = 10;

    //查询单个活动
    public void getActivityDetail(String actId) {
        ActivityQueryReq req = new ActivityQueryReq();
        req.setActId(actId);

        // The response object goes to the view as received, and the callback is skipped when
        // isAttach() is false.
        mBizDataSource.activityDetail(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<ActivityItemResp>(getView()) {
                    @Override
                    public void onNext(ActivityItemResp resp) {
                        LogUtils.e("getActivityDetail:" + resp);
                        if (isAttach()) getView().getActivityDetialSuccess(resp);
                    }
                });
    }

    //查询动态列表
    public void getMoments(String actId, final boolean isRefresh) {
        // A refresh restarts from page 1; otherwise the page left by the last successful load is
        // used, so repeated load-more calls ask for 1, 2, 3 and so on.
        if (isRefresh) currPage = 1;
        MomentBeanReq req = new MomentBeanReq();
        req.setCurrPage(currPage);
        req.setPageSize(pageSize);
        req.setActId(actId);

        mBizDataSource.getMomentListByActId(req)
                .map(new Function<MomentListResp, List<MomentDetailBean>>() {
                    @Override
                	public List<MomentDetailBean> apply(MomentListResp resp) throws Exception {
                        // When EmptyUtils.isEmpty reports the server list as empty, a fresh
                        // ArrayList is passed on instead, so the observer and view always receive
                        // a list object they can size or append, even for an empty page.
                        return EmptyUtils.isEmpty(resp.getList())? new ArrayList<MomentDetailBean>():resp.getList();
                    }
                })
                .compose(RxUtil.<List<MomentDetailBean>>applySchedulers())
                .subscribe(new HttpResultObserver<List<MomentDetailBean>>(getView()) {
                    @Override
                    public void onNext(List<MomentDetailBean> list) {
                        LogUtils.e("getMoments:" + list.size());
                        if (isAttach()) {
                            getView().fetchMomentsSuccess(list, isRefresh);
                            // The page moves forward only after the view has the data. For
                            // example, a refresh sends page 1 and currPage then becomes 2 for the
                            // next load-more. It also moves forward on an empty page. It stays
                            // unchanged when the request fails or the view is detached, so the
                            // next call asks for the same page again.
                            currPage++;
                        }
                    }
                });
    }

    //动态点赞
    public void giveMomentThumbsUp(String mId, String toUserId, final int position) {
        MomentThumbUpReq req = new MomentThumbUpReq();
        // TYPE_MOMENT marks this thumbs-up as aimed at a moment; MomentDetailPresenter sends
        // TYPE_MOMENT_COMMENT through the same giveMomentThumbsUp data source call.
        req.setType(ThumbsUpType.TYPE_MOMENT);
        req.setMId(mId);
        req.setToUserId(toUserId);

        mBizDataSource.giveMomentThumbsUp(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("giveThumbsUp:" + result.toString());
                        // position is not sent to the server; it is kept from the caller and
                        // returned to the view so the matching row can be updated.
                        if (isAttach()) getView().momentThumbsUpSuccess(position);
                    }
                });
    }

    //活动点赞
    private boolean isThumbsUp = false;

    /**
     * Returns at once while an earlier activity thumbs-up is still pending. isThumbsUp is set
     * before the request and cleared in onNext, onError and onComplete, so success and failure
     * both reopen it.
     */
    public void giveActivityThumbsUp(final String actId, final int fabulousStatus) {
        if (isThumbsUp) return;//一次点击完成执行
        isThumbsUp = true;
        ActivityQueryReq req = new ActivityQueryReq();
        req.setActId(actId);

        mBizDataSource.giveActivityThumbsUp(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("giveActivityThumbsUp:" + result.toString());
                        // fabulousStatus is never sent to the server; it is echoed back to the
                        // view unchanged on success.
                        if (isAttach()) getView().giveActivityThumbsUpSuccess(fabulousStatus);
                        isThumbsUp = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cleared on failure too. Without this, one failed request would leave
                        // isThumbsUp true and block every later activity thumbs-up from this
                        // presenter.
                        isThumbsUp = false;
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        isThumbsUp = false;
                        super.onComplete();
                    }
                });
    }

    //删除活动
    public void deleteActivity(String actId) {
        ActivityUpdateState state = new ActivityUpdateState();
        // Deletion is sent as a state update on the activity with the fixed value 3, through the
        // same activityUpdateActState call rather than a separate delete request.
        state.setState(3);
        state.setActId(actId);

        mBizDataSource.activityUpdateActState(state).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("deleteActivity");
                        if (isAttach()) getView().deleteActivitySuccess();
                    }
                });
    }

    //签到
    public void requestSignin(String actId, double atitude, double longitude, double signAtitude, double signLongitude) {
        // The caller's position (atitude, longitude) and the sign-in point (signAtitude,
        // signLongitude) are copied into the request as given; no distance or range check is made
        // here.
        ActivitySignReq req = new ActivitySignReq();
        req.setActId(actId);
        req.setAtitude(atitude);
        req.setLongitude(longitude);
        req.setSignAtitude(signAtitude);
        req.setSignLongitude(signLongitude);

        mBizDataSource.activitySign(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        // Success carries no data for the view; it is only told that the sign-in
                        // went through.
                        if (isAttach()) getView().signinSuccess();
                    }
                });
    }

    //加入活动
    public void requestJoinActivity(String actId, String actName) {
        // The nickname comes from the login response held by UserInfoManager and goes through
        // EmptyUtils.checkStringNull. getRespLogin() is dereferenced directly, so a login response
        // must already be stored before this is called.
        String userName = EmptyUtils.checkStringNull(UserInfoManager.getInstance().getRespLogin().getNickName());
        ActivityJoinReq req = new ActivityJoinReq();
        req.setActId(actId);
        req.setActName(actName);
        req.setUserName(userName);

        mBizDataSource.joinActivity(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("joinActivity");
                        if (isAttach()) getView().joinActivitySuccess();
                    }
                });
    }

    //加入组织
    public void requestJoinOrganization(String orgId, int orgJoinType) {
        JoinedOrgReq req = new JoinedOrgReq();
        // source is fixed at 1 for every join sent from here; orgJoinType is passed through from
        // the caller unchanged.
        req.setSource(1);
        req.setOrgId(orgId);
        req.setOrgJoinType(orgJoinType);

        mBizDataSource.addMermber(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("o：" + toString());
                        if (isAttach()) getView().joinOrganizationSuccess();
                    }
                });
    }

    //关注用户
    public void followUser(String userId, final int position) {
        FollowUserReq req = new FollowUserReq(userId);
        mBizDataSource.followUser(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<FollowRelationResp>(getView()) {
                    @Override
                    public void onNext(FollowRelationResp resp) {
                        // Both the followed userId and the caller's row position go back to the
                        // view; the FollowRelationResp itself is not used.
                        if (isAttach()) getView().followUserSuccess(userId,position);
                    }
                });
    }

    //请求分享信息
    public void getShareInfo(String id) {
        PetShareInfoReq req = new PetShareInfoReq();
        req.setId(id);
        // The share type is the string "3" here, while saveUserShare sets the int 3 and
        // MomentDetailPresenter sends "2".
        req.setShareType("3");
        mBizDataSource.getShareInfo(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<PetShareInfoResp>(getView()) {
                    @Override
                    public void onNext(PetShareInfoResp resp) {
                        getView().onGetShareInfo(resp);
                    }
                });
    }

    //保存用户分享
    public void saveUserShare(String id, int shareType) {
        SaveUserReq req = new SaveUserReq();
        req.setId(id);
        req.setShareType(3);
        mBizDataSource.saveUserShareInfo(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        // Only a success notice goes to the view; the response object is ignored.
                        getView().saveUserShareSuccess();
                    }
                });
    }
}
