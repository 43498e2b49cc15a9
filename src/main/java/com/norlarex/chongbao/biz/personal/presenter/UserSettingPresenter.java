/*
 * Backs a user settings screen. It caches the logged-in user's login response when constructed,
 * loads the password, real-name and phone status from the data source into the view, refreshes the
 * stored user info and logs the user out. Every request runs through RxUtil.applySchedulers. The
 * info and settings requests are also bound to the view with applyDispose. showUserInfo and
 * getPhoneNum depend on the cached response, which only the constructor and refreshUserData set.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.personal.data.resp.UserSettingResp;
import com.norlarex.chongbao.biz.personal.view.IUserSettingView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class UserSettingPresenter extends BasePresenter<IUserSettingView> {

    /**
     * Snapshot taken from UserInfoManager at construction. It may be null, which showUserInfo
     * tolerates but getPhoneNum does not.
     */
    private RespLogin respLogin;

    public UserSettingPresenter() {
        respLogin = UserInfoManager.getInstance().getRespLogin();
    }

    public void fetchLatestUserInfo() {
        mBizDataSource.queryUserInfo()
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(
                        new Consumer<RespLogin>() {
                            @Override
                            public void accept(RespLogin respLogin) throws Exception {
                                // The lambda parameter shadows the field, so the new value goes
                                // only to UserInfoManager. The presenter's cached copy stays as it
                                // was until refreshUserData is called.
                                UserInfoManager.getInstance().setRespLogin(respLogin);
                                // The view may have been detached while the request was in flight,
                                // so it is touched only when still attached.
                                if (isAttach()) {
                                    getView().updateUserInfoSuccess(respLogin);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(throwable);
                                if (isAttach()) {
                                    getView().showError(throwable.getMessage());
                                }
                            }
                        }
                );
    }

    public void refreshUserData(RespLogin respLogin) {
        this.respLogin = respLogin;
    }

    public void showUserInfo() {
        // With no cached login nothing is requested and the view keeps its current values.
        if (respLogin == null) return;


        mBizDataSource.getUserSettingInfo()
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(new HttpResultObserver<UserSettingResp>(getView()) {
                    // Each status maps to a string: 0 selects setting_to_set, and any other value,
                    // e.g. 1, selects setting_has_been_set.
                    @Override
                    public void onNext(UserSettingResp resp) {
                        // 密码
                        getView().setPasswordStatus(resp.getSetPasswordStatus() == 0 ? R.string.setting_to_set : R.string.setting_has_been_set);
                        // 实名认证
                        getView().setCertificationStatus(resp.getRealNameCheckStatus() == 0 ? R.string.setting_to_set : R.string.setting_has_been_set);
                        // 手机号
                        getView().setUserPhone(resp.getMobile());
                    }
                });
    }

    /**
     * Requires a cached login response, since the field is dereferenced directly and null throws
     * NullPointerException.
     */
    public String getPhoneNum() {
        return respLogin.getMobile();
    }

    public void logout(){
        // Unlike the other requests this one is not composed with applyDispose. Success still
        // reaches the view only if it is attached.
        mBizDataSource.userLogout()
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        if (isAttach()) {
                            getView().logoutSuccess();
                        }
                    }
                });
    }
}
