/*
 * Loads one user's follow list or fan list a page at a time and wraps each entry in a
 * RelationShipEntity tagged 100 for follows or 101 for fans. It also lets the view follow or
 * unfollow a row by its position. queryList chooses the list by the same codes. Both list queries
 * read and advance the single currPage counter, which starts at 1 and only moves after a
 * successful page.
 */
package com.norlarex.chongbao.biz.relation.presenter;

import com.norlarex.chongbao.biz.relation.data.entity.RelationShipEntity;
import com.norlarex.chongbao.biz.relation.data.req.FollowInfoReq;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowInfoListBean;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.biz.relation.data.resp.FollowUserResp;
import com.norlarex.chongbao.biz.relation.view.IPersonRelationFragmentView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonRelationFragmentPresenter extends BasePresenter<IPersonRelationFragmentView> {

    /**
     * Page size sent with every list request.
     */
    private int pageSize = 10;
    /**
     * Next page to request, shared by both list queries. It is public and only the constructor
     * sets it to 1, so starting again from the first page means setting it from outside.
     */
    public int currPage = 1;

    public PersonRelationFragmentPresenter() {
        currPage = 1;
    }

    // 100: 关注列表, 101: 粉丝列表
    public void queryList(int type, String userId) {
        // Any type other than 100 or 101 sends no request.
        switch (type) {
            case 100: {
                queryFollowList(userId);
                break;
            }
            case 101: {
                queryBefollowList(userId);
                break;
            }
        }
    }

    public void queryFollowList(String userId) {
        FollowInfoReq requestBean = new FollowInfoReq(currPage, pageSize, userId);
        mBizDataSource.queryUserFollowInfo(requestBean)
                .compose(RxUtil.<FollowUserResp>applySchedulers())
                .subscribe(new HttpResultObserver<FollowUserResp>(getView()) {
                    @Override
                    public void onNext(FollowUserResp resp) {
                        // Incremented only on success, so a failed page leaves currPage unchanged
                        // and the same page is requested next time. Example: the first call sends
                        // page 1 and leaves the counter at 2.
                        currPage++;

                        List<RelationShipEntity> relationShipEntities = new ArrayList<RelationShipEntity>();
                        // When EmptyUtils reports the list as empty, querySuccess still receives
                        // an empty list.
                        if (!EmptyUtils.isEmpty(resp.getFollowInfoList())) {
                            for (FollowInfoListBean subResp : resp.getFollowInfoList()) {
                                // The 100 tag lets the view, which gets both kinds through the
                                // same querySuccess, tell a follow row from a fan row.
                                relationShipEntities.add(new RelationShipEntity(100, subResp));
                            }
                        }
                        getView().querySuccess(relationShipEntities);
                        LogUtils.e("queryFollowList:"+resp.toString());
                    }
                });
    }

    //粉丝列表
    public void queryBefollowList(String userId) {
        FollowInfoReq requestBean = new FollowInfoReq(currPage, pageSize, userId);
        mBizDataSource.queryUserBeFollowInfo(requestBean)
                .compose(RxUtil.<FollowUserResp>applySchedulers())
                .compose(RxUtil.<FollowUserResp>applyDispose(getView()))
                .subscribe(new HttpResultObserver<FollowUserResp>(getView()) {
                    @Override
                    public void onNext(FollowUserResp resp) {
                        currPage++;
                        List<RelationShipEntity> relationShipEntities = new ArrayList<RelationShipEntity>();
                        if (!EmptyUtils.isEmpty(resp.getFollowInfoList())) {
                            for (FollowInfoListBean subResp : resp.getFollowInfoList()) {
                                // Tagged 101 for fan rows, matching the code queryList uses for
                                // this list.
                                relationShipEntities.add(new RelationShipEntity(101, subResp));
                            }
                        }
                        getView().querySuccess(relationShipEntities);
                    }
                });
    }

    /**
     * 关注用户
     */
    public void requestFollow(String userId, final int position) {
        // The position is kept so the view can update that row together with the returned follow
        // relation.
        FollowUserReq requestBean = new FollowUserReq(userId);
        mBizDataSource.followUser(requestBean)
                .compose(RxUtil.<FollowRelationResp>applySchedulers())
                .subscribe(new HttpResultObserver<FollowRelationResp>(getView()) {
                    @Override
                    public void onNext(FollowRelationResp resp) {
                        if (isAttach()) {
                            getView().followSuccess(position, resp);
                        }
                    }
                });
    }

    /**
     * 取消关注
     */
    public void cancelFollow(String userId, final int position) {
        // Unfollows userId. Unlike requestFollow, the view gets only the position and no response
        // body.
        FollowUserReq requestBean = new FollowUserReq(userId);
        mBizDataSource.cancelFollowUser(requestBean)
                .compose(RxUtil.<Object>applySchedulers())
                .compose(RxUtil.<Object>applyDispose(getView()))
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object oJbject) {
                        if (isAttach()) {
                            getView().cancelFollowSuccess(position);
                        }
                    }
                });
    }
}
