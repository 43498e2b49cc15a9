/*
 * Feeds the personal-center screen. queryRelationCount fetches follow counts for the logged-in
 * user. fetchLatestUserInfo reloads the profile, stores it in UserInfoManager and passes it to the
 * view.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.personal.data.resp.UserFollowCountResp;
import com.norlarex.chongbao.biz.personal.view.IPersonalView;
import com.norlarex.chongbao.biz.pet.data.req.SIdReq;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

public class PersonalPresenter extends BasePresenter<IPersonalView> {

    public void queryRelationCount() {
        SIdReq req = new SIdReq();
        // Uses the sId from the cached login, so getRespLogin must return a non-null value before
        // this is called.
        req.setsId(UserInfoManager.getInstance().getRespLogin().getsId());
        mBizDataSource.queryFollowCount(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<UserFollowCountResp>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull UserFollowCountResp userFollowCountResp) {
                        if(isAttach()){
                            getView().queryFansCountSuccess(userFollowCountResp);
                        }
                    }
                });
    }

    /**
     * 更新用户信息
     */
    public void fetchLatestUserInfo() {
        mBizDataSource.queryUserInfo()
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(respLogin -> {
                    // The cache is updated even when the view has already detached, so later
                    // readers of UserInfoManager still get fresh data.
                    UserInfoManager.getInstance().setRespLogin(respLogin);
                    if (isAttach()) {
                        getView().updateUserInfoSuccess(respLogin);
                    }
                }, throwable -> {
                    LogUtils.e(throwable);
                    if (isAttach()) {
                        getView().showError(throwable.getMessage());
                        // On failure the view is also told to stop refreshing. On success only
                        // updateUserInfoSuccess is called, so stopping the refresh there is up to
                        // the view.
                        getView().stopRefresh();
                    }
                });
    }
}
