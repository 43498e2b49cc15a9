/*
 * Sends comment and like requests for activities and moments through mBizDataSource. Each request
 * is an Rx call run with RxUtil.applySchedulers and observed by an HttpResultObserver built with
 * the view. Results reach the ICommentsView only when isAttach() is true, so a detached view gets
 * no callbacks. The isPublish and isThumbsUp flags stop a second activity comment or like from
 * going out while the first is pending. addMomentComment and getMoments only log their responses
 * and report nothing to the view.
 */
package com.norlarex.chongbao.biz.dialogs.presenter;

import com.norlarex.chongbao.biz.dialogs.view.ICommentsView;
import com.norlarex.chongbao.biz.organization.data.req.ActivityCommentReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivityQueryReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentCommentReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentIdReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentThumbUpReq;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.constant.ThumbsUpType;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

public class CommentsPresenter extends BasePresenter<ICommentsView> {
    public void addActivityComment(String actId,String content) {
        // Drops repeated calls: while a comment request is in flight, later calls return at once
        // without sending anything.
        if (isPublish){
            return;
        }
        isPublish = true;
        ActivityCommentReq req = new ActivityCommentReq();
        req.setActId(actId);
        req.setContent(content);
        mBizDataSource.addActivityComment(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object object) {
                        LogUtils.e("addActivityComment:" + object.toString());
                        if (isAttach()){
                            getView().publishCommentSuccess();
                        }
                        // Cleared after the view callback so the next comment can be sent; onError
                        // clears it as well, otherwise one failed request would block every later
                        // comment.
                        isPublish = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the base observer's own error handling before the
                        // flag is reset.
                        super.onError(e);
                        isPublish = false;
                    }
                });
    }

    public void getActivityComment(String actId) {
        ActivityQueryReq req = new ActivityQueryReq();
        req.setActId(actId);
        // The comments are read through the activity-detail request, and the whole
        // ActivityItemResp is handed to the view.
        mBizDataSource.activityDetail(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<ActivityItemResp>(getView()) {
                    @Override
                    public void onNext(ActivityItemResp resp) {
                        LogUtils.e("getActivityDetail:" + resp);
                        if (isAttach()){
                            getView().getActivityDetialSuccess(resp);
                        }

                    }
                });
    }

    public void addMomentComment(String mId,String content,String imgUrl) {
        MomentCommentReq req = new MomentCommentReq();
        req.setMId(mId);
        req.setContent(content);
        req.setImgUrl(imgUrl);
        // The response is only logged; the view is not told whether posting succeeded.
        mBizDataSource.addMomentComment(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object object) {
                        LogUtils.e("addComment:" + object.toString());

                    }
                });

    }

    public void getMoments(String mId) {
        MomentIdReq req = new MomentIdReq();
        req.setMId(mId);
        // The response is logged and otherwise dropped.
        mBizDataSource.getCommentByMId(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object object) {
                        LogUtils.e("getMoments");

                    }
                });
    }

    private boolean isPublish = false;
    private boolean isThumbsUp = false;
    public void giveCommentThumbsUp(String mId, String toUserId, final int position,String actId) {
        if (isThumbsUp){
            return;
        }
        isThumbsUp = true;
        MomentThumbUpReq req = new MomentThumbUpReq();
        // Always sent as an activity-comment like, whatever the caller passes.
        req.setType(ThumbsUpType.TYPE_ACTIVITY_COMMENT);
        req.setMId(mId);
        req.setActId(actId);
        req.setToUserId(toUserId);
        mBizDataSource.giveMomentThumbsUp(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object object) {
                        LogUtils.e("giveThumbsUp:" + object.toString());
                        // The flag is reset here, in onError and in onComplete, so it is cleared
                        // whichever way the stream ends.
                        isThumbsUp = false;
                        if (isAttach()){
                            // position is passed back unchanged so the view knows which row was
                            // liked.
                            getView().thumbsUpSuccess(position);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isThumbsUp = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        isThumbsUp = false;
                    }
                });
    }

}
