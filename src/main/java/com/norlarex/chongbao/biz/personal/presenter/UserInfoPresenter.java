/*
 * Backs the user-info editing screen. It captures the cached RespLogin once at construction and
 * shows it on request. It submits profile edits, leaving out empty optional fields. It also
 * reloads the profile from the server into UserInfoManager and posts a LoginSuccessEvent so
 * EventBus subscribers can refresh.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.event.LoginSuccessEvent;
import com.norlarex.chongbao.biz.personal.data.req.ModifyUserInfoReq;
import com.norlarex.chongbao.biz.personal.view.IUserInfoView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {
    /**
     * This is a snapshot taken in the constructor. fetchLatestUserInfo does not update it, because
     * its lambda parameter shadows this field, so showUserInfo keeps showing the value captured at
     * construction.
     */
    private RespLogin respLogin;


    public UserInfoPresenter() {
        respLogin = UserInfoManager.getInstance().getRespLogin();
    }

    public void modifyUserInfo(String nickName, String birthday, String sex, String signName, String address, String headPic) {
        ModifyUserInfoReq req = new ModifyUserInfoReq();

        req.setNickName(nickName);
        // Birthday, sex and headPic are set only when non-empty, so blank inputs are left out of
        // the request. nickName, signName and address are always copied, even when empty.
        if (!EmptyUtils.isEmpty(birthday)) {
            try {
                // A birthday that fails to parse is printed and skipped, and the rest of the
                // request still goes out.
                req.setBirthday(TimeStampUtil.dateToStamp(birthday));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (!EmptyUtils.isEmpty(sex)) {
            // Same mapping as in CompleteInfoPresenter: the literal 男 gives 0, and any other
            // non-empty value gives 1.
            if (sex.equalsIgnoreCase("男")) {
                req.setSex(0);
            } else {
                req.setSex(1);
            }
        }
        req.setSignName(signName);
        req.setAddress(address);
        if (!EmptyUtils.isEmpty(headPic)) {
            req.setHeadPic(headPic);
        }
        mBizDataSource.modifyUserInfo(req).
                compose(RxUtil.applySchedulers()).
                compose(RxUtil.applyDispose(getView())).
                subscribe(o -> {

                    LogUtils.e("login respInfo:" + o.toString());
                    if (isAttach()) {
                        getView().modifyUserInfoSuccess();
                    }
                }, throwable -> {
                    LogUtils.e(throwable);
                    if (isAttach()) {
                        getView().showError(throwable.getMessage());
                    }

                });
    }

    public void showUserInfo() {
        getView().showUserInfo(respLogin);
    }

    public void fetchLatestUserInfo() {
        mBizDataSource.queryUserInfo()
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(respLogin -> {
                    UserInfoManager.getInstance().setRespLogin(respLogin);
                    // The event is posted before the view check, so EventBus subscribers are
                    // notified even when this screen has detached.
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    if (isAttach()) {
                        getView().showUserInfo(respLogin);
                    }
                }, throwable -> {
                    LogUtils.e(throwable);
                    if (isAttach()) {
                        getView().showError(throwable.getMessage());
                    }
                });
    }
}
