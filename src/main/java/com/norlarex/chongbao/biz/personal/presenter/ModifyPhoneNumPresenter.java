/*
 * Drives a phone number change in two steps. queryVerifyCode asks the server to send a code to the
 * new number, then reqModifyPhoneNum submits the number with that code. On success the new number
 * is written into the cached login data held by UserInfoManager, so code reading that cache sees
 * the change.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.personal.data.req.NewMoblieReq;
import com.norlarex.chongbao.biz.personal.data.req.NewPhoneReq;
import com.norlarex.chongbao.biz.personal.data.resp.ReplacePhoneCodeResp;
import com.norlarex.chongbao.biz.personal.view.IModifyPhoneNumView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class ModifyPhoneNumPresenter extends BasePresenter<IModifyPhoneNumView> {

    public void queryVerifyCode(String newMobile) {
        NewMoblieReq req = new NewMoblieReq();
        req.setNewMobile(newMobile);
        mBizDataSource.replaceMobileSendMsg(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<ReplacePhoneCodeResp>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ReplacePhoneCodeResp replacePhoneCodeResp) {
                        if (isAttach()) {
                            // The returned ReplacePhoneCodeResp is not used. Success alone
                            // triggers the view's startGetVeryCode.
                            getView().startGetVeryCode();
                        }
                    }
                });
    }

    public void reqModifyPhoneNum(String newMobile, String newMobileCode) {
        NewPhoneReq req = new NewPhoneReq();
        req.setNewMobile(newMobile);
        req.setNewMobileCode(newMobileCode);
        mBizDataSource.replaceMobile(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<String>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        // The view is told first and then the cache is updated. The returned
                        // string is not used.
                        getView().modifyPhoneSuccess(newMobile, newMobileCode);
                        setPhoneNum(newMobile);
                    }
                });
    }


    /**
     * Reads the cached RespLogin, changes its mobile and stores it back through setRespLogin.
     * getRespLogin must return a non-null value here, or setMobile throws.
     */
    public void setPhoneNum(String mobile) {
        RespLogin respLogin = UserInfoManager.getInstance().getRespLogin();
        respLogin.setMobile(mobile);
        UserInfoManager.getInstance().setRespLogin(respLogin);
    }
}
