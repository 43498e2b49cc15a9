/*
 * Backs a moment detail screen. It loads one moment, posts comments, gives a comment a thumbs-up,
 * follows a user and fetches share data. Each action is one request through mBizDataSource, and
 * its outcome goes to IMomentDetailView. Two independent flags, isPublish and isThumbsUp, each let
 * only one comment post or one comment thumbs-up be in flight at a time.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.home.data.req.PetShareInfoReq;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.organization.data.req.MomentCommentReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentIdReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentThumbUpReq;
import com.norlarex.chongbao.biz.organization.data.resp.MomentDetailBean;
import com.norlarex.chongbao.biz.organization.view.IMomentDetailView;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.constant.ThumbsUpType;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

public class MomentDetailPresenter extends BasePresenter<IMomentDetailView> {

    //请求动态详情列表
    public void fetchMomentDetail(String mId) {
        MomentIdReq req = new MomentIdReq();
        req.setMId(mId);

        // The whole MomentDetailBean is passed to the view as received, and only when isAttach()
        // is true.
        mBizDataSource.getMomentDetail(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<MomentDetailBean>(getView()) {
                    @Override
                    public void onNext(MomentDetailBean bean) {
                        LogUtils.e("fetchMomentDetail");
                        if (isAttach()) getView().fetchMomentDetailSuccess(bean);
                    }
                });
    }

    //请求评论列表
    public void getMoments(String mId) {
        MomentIdReq req = new MomentIdReq();
        req.setMId(mId);

        mBizDataSource.getCommentByMId(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("getMoments");
                    }
                });
    }

    //发表评论
    private boolean isPublish = false;

    /**
     * Returns at once while an earlier comment is still being posted. isPublish is set here and
     * cleared when the request yields a result (onNext) or fails (onError).
     */
    public void addMomentComment(String mId, String imgUrl, String content, String createUserId) {
        if (isPublish) return;//一次点击完成执行
        isPublish = true;
        MomentCommentReq req = new MomentCommentReq();
        req.setMId(mId);
        req.setContent(content);
        // imgUrl and content are sent as given; this method does not require either to be
        // non-empty.
        req.setImgUrl(imgUrl);
        req.setCreateUserId(createUserId);

        mBizDataSource.addMomentComment(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("addComment:" + result.toString());
                        if (isAttach()) getView().publishMomentSuccess();
                        isPublish = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without clearing on failure, one failed post would leave isPublish true
                        // and block every later comment from this presenter.
                        isPublish = false;
                    }
                });
    }

    //点赞
    private boolean isThumbsUp = false;

    /**
     * Uses the same single-flight guard as the activity thumbs-up on the event detail screen:
     * isThumbsUp is cleared in onNext, onError and onComplete. TYPE_MOMENT_COMMENT makes the
     * shared giveMomentThumbsUp call aim at a comment, and mId is passed as given.
     */
    public void giveCommentThumbsUp(String mId, String toUserId, final int position) {
        if (isThumbsUp) return;//一次点击完成执行
        isThumbsUp = true;
        MomentThumbUpReq req = new MomentThumbUpReq();
        req.setType(ThumbsUpType.TYPE_MOMENT_COMMENT);
        req.setMId(mId);
        req.setToUserId(toUserId);

        mBizDataSource.giveMomentThumbsUp(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        // Cleared before the view callback, so the flag is reset whether or not
                        // the view is still attached.
                        isThumbsUp = false;
                        if (isAttach()) getView().thumbsUpSuccess(position);
                    }

                    @Override
                    public void onError(Throwable e) {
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

    //关注用户
    public void followUser(String userId) {
        FollowUserReq req = new FollowUserReq(userId);
        mBizDataSource.followUser(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<FollowRelationResp>(getView()) {
                    @Override
                    public void onNext(FollowRelationResp resp) {
                        // Unlike the event detail version, neither the userId nor a row position
                        // goes back to the view.
                        if (isAttach()) getView().followUserSuccess();
                    }
                });
    }

    //请求分享信息
    public void getShareInfo(String id) {
        PetShareInfoReq req = new PetShareInfoReq();
        req.setId(id);
        // Share type "2" here, compared with "3" in EventDetailPresenter; the id is passed as
        // given.
        req.setShareType("2");
        mBizDataSource.getShareInfo(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<PetShareInfoResp>(getView()) {
                    @Override
                    public void onNext(PetShareInfoResp resp) {
                        getView().onGetShareInfo(resp);
                    }
                });
    }
}
