/*
 * Drives the two-step change of the user's phone number. queryVerifyCode asks the backend to send
 * a code to the new number, and the view then starts its code flow. reqModifyPhoneNum submits that
 * number with the entered code, and on success the view receives both values. The calls must run
 * in that order, because the code comes from the first request.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.personal.data.req.NewMoblieReq;
import com.norlarex.chongbao.biz.personal.data.req.NewPhoneReq;
import com.norlarex.chongbao.biz.personal.data.resp.ReplacePhoneCodeResp;
import com.norlarex.chongbao.biz.personal.view.IVerifyCodeView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class VerifyCodePresenter extends BasePresenter<IVerifyCodeView> {

    public void queryVerifyCode(String phoneNum) {
        NewMoblieReq newMoblieReq = new NewMoblieReq();
        newMoblieReq.setNewMobile(phoneNum);
        // The response body is not read; only its arrival matters.
        mBizDataSource.replaceMobileSendMsg(newMoblieReq)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<ReplacePhoneCodeResp>(getView()) {
                    @Override
                    public void onNext(ReplacePhoneCodeResp replacePhoneCodeResp) {
                        if(isAttach()){
                            getView().startGetVeryCode();
                        }
                    }
                });
    }

    /**
     * Parameters are final because the anonymous observer captures them to pass back to the view.
     */
    public void reqModifyPhoneNum(final String phoneNum, final String verifyCode) {
           NewPhoneReq newPhoneReq = new NewPhoneReq();
           newPhoneReq.setNewMobile(phoneNum);
           newPhoneReq.setNewMobileCode(verifyCode);
           mBizDataSource.replaceMobile(newPhoneReq)
                   .compose(RxUtil.applySchedulers())
                   .subscribe(new HttpResultObserver<String>(getView()) {
                       @Override
                       public void onNext(String s) {
                           if(isAttach()){
                               // The same number and code that were sent are handed back, not
                               // values from the response.
                               getView().modifyPhoneSuccess(phoneNum,verifyCode);
                           }
                       }
                   });

    }
}
