/*
 * Drives the detail screen of a found-or-lost post. Each public method builds a request object,
 * sends it through mBizDataSource with RxUtil.applySchedulers, and forwards the result to one
 * callback of IFindOrLostDetailView. The detail query is paged: page 1 rebuilds the shared
 * mAdoptInfoCommentList, which the view receives by reference, while later pages pass only their
 * own batch to onLoadmore. The other calls post a comment, like a comment, delete the post, fetch
 * and record share info, and like the post. Each reports back only from its observer's onNext.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.req.AdoptionDeleteReq;
import com.norlarex.chongbao.biz.home.data.req.FindOrLostCommentSoptZanReq;
import com.norlarex.chongbao.biz.home.data.req.PetShareInfoReq;
import com.norlarex.chongbao.biz.home.data.req.PetTrendsIdReq;
import com.norlarex.chongbao.biz.home.data.req.SaveUserReq;
import com.norlarex.chongbao.biz.home.data.resp.FindLostCommentListBean;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostDetailCommentResp;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostDetailCommentZanResp;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostDetailResp;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.home.view.IFindOrLostDetailView;
import com.norlarex.chongbao.biz.pet.data.req.CommentaryReq;
import com.norlarex.chongbao.biz.pet.data.req.PageFindReq;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 找回主人详情
 */
public class FindOrLostDetailPresenter extends BasePresenter<IFindOrLostDetailView> {

    /**
     * Comment list for the current post. It is cleared and refilled only when page 1 arrives, and
     * the same instance is handed to onRefresh, so the view and presenter share it. Comments from
     * later pages are never added here.
     */
    public List<FindLostCommentListBean> mAdoptInfoCommentList = new ArrayList<>();

    /**
     * 获取找回主人详情
     */
    public void queryFindOrLostDetailById(String adoptionId, final int page,
                                          int number, final boolean isFirst) {
        // Only the first load shows the loading dialog. The dismissLoading call in onNext is gated
        // on the same flag, so show and dismiss stay paired.
        if (isFirst) {
            getView().showLoading(R.string.loading_str);
        }
        // Page number and size travel as strings: page 2 with number 10 gives currPage "2" and
        // pageSize "10". The stored latitude and longitude are concatenated into strings the same
        // way.
        PageFindReq pageFindReq = new PageFindReq(adoptionId);
        pageFindReq.setCurrPage("" + page);
        pageFindReq.setPageSize("" + number);
        pageFindReq.setLatitude("" + UserDataUtils.getLat(getContext()));
        pageFindReq.setLongitude("" + UserDataUtils.getLng(getContext()));
        mBizDataSource.queryFindOrLostDetailById(pageFindReq)
                .compose(RxUtil.<FindOrLostDetailResp>applySchedulers())
                .subscribe(new HttpResultObserver<FindOrLostDetailResp>(getView()) {
                    @Override
                    public void onNext(FindOrLostDetailResp resp) {
                        // Page 1 replaces the comment list. On an empty or null list the
                        // list is left empty and handed to onRefresh.
                        if (page == 1) {
                            // 刷新评论
                            if (resp.getPetTrendsEntity() != null) {
                                // Clearing happens only when the entity is present. A page-1
                                // response without an entity leaves the old comments in place and
                                // triggers no onRefresh call.
                                mAdoptInfoCommentList.clear();
                                if (resp.getPetTrendsEntity().getPetTrendsCommentList() != null && resp.getPetTrendsEntity().getPetTrendsCommentList().size() > 0) {
                                    mAdoptInfoCommentList
                                            .addAll(resp.getPetTrendsEntity().getPetTrendsCommentList());
                                }
                                getView().onRefresh(resp.getPetTrendsEntity(), mAdoptInfoCommentList);
                            }
                        } else {
                            // 加载更多评论
                            getView().onLoadmore(resp.getPetTrendsEntity() == null ? null : resp.getPetTrendsEntity().getPetTrendsCommentList());
                        }
                        // Dismissal runs only after the view has been given the page data, and
                        // only in onNext.
                        if (isFirst) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    /**
     * 发送找回主人评论内容
     */
    public void sendFindOrLostCommentContent(String id, String commentContent) {
        CommentaryReq commentaryReq = new CommentaryReq();
        commentaryReq.setId(id);
        commentaryReq.setContent(commentContent);
        mBizDataSource.findOrLostComment(commentaryReq)
                .compose(RxUtil.<FindOrLostDetailCommentResp>applySchedulers())
                .subscribe(new HttpResultObserver<FindOrLostDetailCommentResp>(getView()) {
                    @Override
                    public void onNext(FindOrLostDetailCommentResp resp) {
                        getView().onCommentSuccess(resp);
                    }
                });
    }

    /**
     * 找回主人评论赞
     */
    public void SoptZan(String traceId, String commitId, int position,
                        int editSoptZanType, int upvoteStatus) {
        FindOrLostCommentSoptZanReq findOrLostCommentSoptZanReq = new FindOrLostCommentSoptZanReq();
        findOrLostCommentSoptZanReq.setPetTrendsId(traceId);
        findOrLostCommentSoptZanReq.setPetTrendsCommitId(commitId);
        // editSoptZanType is translated into the request's type field: 4 sends 1, 2 or 3 sends 2,
        // and any other value, such as 0 or 1, sends 3.
        if (editSoptZanType == 4) {
            findOrLostCommentSoptZanReq.setType(1);
        } else if (editSoptZanType == 2 || editSoptZanType == 3) {
            findOrLostCommentSoptZanReq.setType(2);
        } else {
            findOrLostCommentSoptZanReq.setType(3);
        }
        mBizDataSource.findOrLostCommentUpvote(findOrLostCommentSoptZanReq)
                .compose(RxUtil.<FindOrLostDetailCommentZanResp>applySchedulers())
                .subscribe(new HttpResultObserver<FindOrLostDetailCommentZanResp>(getView()) {
                    @Override
                    public void onNext(FindOrLostDetailCommentZanResp findOrLostDetailCommentZanResp) {
                        // The position is shifted down by one before it reaches the view, so a
                        // caller passing 3 produces onSoptZan(2, ...). upvoteStatus is echoed back
                        // from the argument, not read from the response.
                        getView().onSoptZan(position - 1, upvoteStatus);
                    }
                });
    }

    /**
     * 删除找回主人
     */
    public void deleteFindOrLostInfo(String siteId) {
        // The loading dialog opened here is closed only in onNext, just before the view is told
        // the post was deleted.
        getView().showLoading(R.string.delete_str);
        AdoptionDeleteReq adoptionDeleteReq = new AdoptionDeleteReq();
        adoptionDeleteReq.setsId(siteId);
        mBizDataSource.deleteFindOrLostInfoById(adoptionDeleteReq)
                .compose(RxUtil.<Object>applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        getView().dismissLoading();
                        getView().onDeleteFindOrLost();
                    }
                });
    }

    /**
     * 获取分享信息
     */
    public void getShareInfo(String id) {
        PetShareInfoReq petShareInfoReq = new PetShareInfoReq();
        petShareInfoReq.setId(id);
        // The share type is a fixed string, so id is the only field that varies per call.
        petShareInfoReq.setShareType("5");
        mBizDataSource.getShareInfo(petShareInfoReq)
                .compose(RxUtil.<PetShareInfoResp>applySchedulers())
                .subscribe(new HttpResultObserver<PetShareInfoResp>(getView()) {
                    @Override
                    public void onNext(PetShareInfoResp petShareInfoResp) {
                        getView().onGetShareInfo(petShareInfoResp);
                    }
                });
    }

    /**
     * 保存用户分享
     */
    public void saveUserShare(String id, int shareType) {
        SaveUserReq saveUserReq = new SaveUserReq();
        saveUserReq.setId(id);
        saveUserReq.setShareType(5);
        mBizDataSource.saveUserShareInfo(saveUserReq)
                .compose(RxUtil.<Object>applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        // The success callback carries no data; the response object is not passed
                        // on.
                        getView().saveUserShareSuccess();
                    }
                });
    }


    /**
     * 点赞
     */
    public void giveThumbsUp(String id) {
        PetTrendsIdReq petTrendsIdReq = new PetTrendsIdReq();
        petTrendsIdReq.setPetTrendsId(id);
        // onGiveThumbsUp is called with no arguments, so the view gets no like state from this
        // response.
        mBizDataSource.giveThumbsUp(petTrendsIdReq)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        getView().onGiveThumbsUp();
                    }
                });
    }

}
