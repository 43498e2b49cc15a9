/*
 * Drives the adoption detail screen. Each public method builds one request, sends it through
 * mBizDataSource with RxUtil's schedulers, and reports to the IAdoptionDetailView from onNext on
 * success. queryAdoptDetailById is the paging entry point: it keeps page 1's comments in
 * mAdoptInfoCommentList and hands later pages straight to the view. The other calls cover
 * commenting, following a user, upvoting a comment, deleting the post, share info, share recording
 * and thumbs-up. The loading dialogs shown here are dismissed in this class only from onNext.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.req.AdoptionCommentReq;
import com.norlarex.chongbao.biz.home.data.req.AdoptionCommentSoptZanReq;
import com.norlarex.chongbao.biz.home.data.req.AdoptionDeleteReq;
import com.norlarex.chongbao.biz.home.data.req.AdoptionDetailReq;
import com.norlarex.chongbao.biz.home.data.req.PetShareInfoReq;
import com.norlarex.chongbao.biz.home.data.req.PetTrendsIdReq;
import com.norlarex.chongbao.biz.home.data.req.SaveUserReq;
import com.norlarex.chongbao.biz.home.data.resp.AdoptInfoCommentListBean;
import com.norlarex.chongbao.biz.home.data.resp.AdoptionDetailCommentZanResp;
import com.norlarex.chongbao.biz.home.data.resp.AdoptionDetailResp;
import com.norlarex.chongbao.biz.home.data.resp.PetDetailCommentResp;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.home.view.IAdoptionDetailView;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AdoptionDetailPresenter extends BasePresenter<IAdoptionDetailView> {


    /**
     * Holds the comments from the latest page-1 load. It is public, and this class does not append
     * later pages to it.
     */
    public List<AdoptInfoCommentListBean> mAdoptInfoCommentList = new ArrayList<>();

    /**
     * This is the comment page size sent with each detail query, as the string "10".
     */
    private int pageSize = 10;

    /**
     * Loads the detail and one page of comments. Page 1 takes the refresh path and any other value
     * takes the load-more path, while isFirst decides whether the loading dialog is used.
     */
    public void queryAdoptDetailById(final String id, final int page, final boolean isFirst) {

        if (isFirst)
            getView().showLoading(R.string.loading_str);

        AdoptionDetailReq req = new AdoptionDetailReq();
        // Paging values and coordinates go out as strings; for example, page 2 with pageSize 10
        // sends currPage "2" and pageSize "10".
        req.setCurrPage(page + "");
        req.setPageSize(pageSize + "");
        req.setId(id);
        req.setLatitude(UserDataUtils.getLat(getContext()) + "");
        req.setLongitude(UserDataUtils.getLng(getContext()) + "");

        mBizDataSource.queryAdoptDetailById(req)
                .map(new Function<AdoptionDetailResp, AdoptionDetailResp>() {
                    @Override
                    public AdoptionDetailResp apply(AdoptionDetailResp resp) throws Exception {

                        // An empty response shows an error and maps to null. Under RxJava 2 a null
                        // from map is turned into an error, so onNext only receives a non-empty
                        // response.
                        if (EmptyUtils.isEmpty(resp)) {
                            getView().showError("获取详情失败!");
                            resp = null;
                        }

                        return resp;
                    }
                })
                .compose(RxUtil.<AdoptionDetailResp>applySchedulers())
                .subscribe(new HttpResultObserver<AdoptionDetailResp>(getView()) {
                    @Override
                    public void onNext(AdoptionDetailResp resp) {

                        // Page 1 replaces the list, so comments deleted since the last load go
                        // too.
                        if (page == 1) {

                            mAdoptInfoCommentList.clear();
                            // Comments are copied in only when the list is non-null and non-empty,
                            // so the view still gets the cleared list when a post has no comments.
                            if (resp.getPetTrendsEntity().getPetTrendsCommentList() != null
                                    && resp.getPetTrendsEntity().getPetTrendsCommentList().size() > 0) {
                                mAdoptInfoCommentList.addAll(resp.getPetTrendsEntity().getPetTrendsCommentList());

                            }
                            getView().onRefresh(resp.getPetTrendsEntity(), mAdoptInfoCommentList);

                        } else {
                            // Later pages pass only that page's comments, which may be null, to
                            // the view without touching mAdoptInfoCommentList.
                            getView().onLoadmore(resp.getPetTrendsEntity().getPetTrendsCommentList());
                        }

                        // The dialog was shown only when isFirst was true, so it is dismissed only
                        // then.
                        if (isFirst)
                            getView().dismissLoading();

                    }
                });

    }

    /**
     * Posts a comment on adoptId and passes the server's PetDetailCommentResp to the view; the
     * comment list held here is not updated.
     */
    public void sendCommentContent(String adoptId, final String content) {

        AdoptionCommentReq req = new AdoptionCommentReq();
        req.setAdoptId(adoptId);
        req.setContent(content);
        mBizDataSource.adoptInfoComment(req)
                .compose(RxUtil.<PetDetailCommentResp>applySchedulers())
                .subscribe(new HttpResultObserver<PetDetailCommentResp>(getView()) {
                    @Override
                    public void onNext(PetDetailCommentResp resp) {
                        getView().onCommentSuccess(resp);
                    }
                });

    }

    /**
     * Follows userId. Success is shown only as a toast, and the view is not called.
     */
    public void follow(String userId) {
        mBizDataSource.followUser(new FollowUserReq(userId))
                .compose(RxUtil.<FollowRelationResp>applySchedulers())
                .subscribe(new HttpResultObserver<FollowRelationResp>(getView()) {
                    @Override
                    public void onNext(FollowRelationResp resp) {
                        ToastUtil.showToast("关注成功");
                    }
                });

    }

    /**
     * Upvotes a comment. After success the view is told position - 1, so position 3 becomes index
     * 2.
     */
    public void SoptZan(String adoptId, String commentId, final int position) {

        AdoptionCommentSoptZanReq req = new AdoptionCommentSoptZanReq();
        req.setAdoptId(adoptId);
        req.setAdoptCommitId(commentId);
        mBizDataSource.adoptCommentUpvote(req)
                .compose(RxUtil.<AdoptionDetailCommentZanResp>applySchedulers())
                .subscribe(new HttpResultObserver<AdoptionDetailCommentZanResp>(getView()) {
                    @Override
                    public void onNext(AdoptionDetailCommentZanResp resp) {
                        getView().onSoptZan(position - 1);
                    }
                });
    }

    public void deleteAdoptionInfo(String id) {

        // 删除领养萌宠
        getView().showLoading(R.string.delete_str);

        // The loading dialog shown above is closed only in onNext, just before onDeleteAdoption.
        AdoptionDeleteReq req = new AdoptionDeleteReq();
        req.setsId(id);
        mBizDataSource.deleteAdopInfoById(req)
                .compose(RxUtil.<String>applySchedulers())
                .subscribe(new HttpResultObserver<String>(getView()) {
                    @Override
                    public void onNext(String result) {
                        getView().dismissLoading();
                        getView().onDeleteAdoption();
                    }
                });

    }

    public void getShareInfo(String id) {

        PetShareInfoReq petShareInfoReq = new PetShareInfoReq();
        petShareInfoReq.setId(id);
        // Share info is always requested with share type "1".
        petShareInfoReq.setShareType("1");
        mBizDataSource.getShareInfo(petShareInfoReq)
                .compose(RxUtil.<PetShareInfoResp>applySchedulers())
                .subscribe(new HttpResultObserver<PetShareInfoResp>(getView()) {
                    @Override
                    public void onNext(PetShareInfoResp resp) {
                        getView().onGetShareInfo(resp);
                    }
                });

    }

    /**
     * Records a share of id with share type 1 and calls saveUserShareSuccess on success.
     */
    public void saveUserShare(String id, int shareType) {
        SaveUserReq saveUserReq = new SaveUserReq();
        saveUserReq.setId(id);
        saveUserReq.setShareType(1);

        mBizDataSource.saveUserShareInfo(saveUserReq)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        getView().saveUserShareSuccess();
                    }
                });

    }


    /**
     * Sends a thumbs-up for the pet trend id and only signals the view, passing no data from the
     * response.
     */
    public void giveThumbsUp(String petTrendsId) {
        PetTrendsIdReq petTrendsIdReq = new PetTrendsIdReq();
        petTrendsIdReq.setPetTrendsId(petTrendsId);
        mBizDataSource.giveThumbsUp(petTrendsIdReq).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        getView().onGiveThumbsUp();
                    }
                });
    }
}
