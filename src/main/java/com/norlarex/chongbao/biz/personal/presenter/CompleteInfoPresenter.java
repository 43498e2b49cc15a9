/*
 * Backs the profile-completion screen. modifyUserInfo builds a ModifyUserInfoReq from the form
 * values and submits it, and fetchLatestUserInfo reloads the user from the server into the shared
 * UserInfoManager. Both subscriptions are composed with RxUtil.applyDispose(getView()), and
 * modifyUserInfo reports back only while the view is attached.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.personal.data.req.ModifyUserInfoReq;
import com.norlarex.chongbao.biz.personal.view.ICompleteInfoView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import java.text.ParseException;

/**
 * classDesc:补充信息页面
 */

public class CompleteInfoPresenter extends BasePresenter<ICompleteInfoView> {
    public CompleteInfoPresenter() {
    }

    /**
     * 修改用户信息
     *
     * @param nickName
     * @param birthday
     * @param sex
     * @param headPic
     */
    public void modifyUserInfo(String nickName, String birthday, String sex, String headPic) {
        ModifyUserInfoReq req = new ModifyUserInfoReq();
        req.setNickName(nickName);
        req.setHeadPic(headPic);
        try {
            // If the birthday string cannot be parsed, the exception is only printed and the
            // request is still sent without a birthday.
            req.setBirthday(TimeStampUtil.dateToStamp(birthday));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the literal 男, compared ignoring case, maps to sex code 0. Any other value,
        // including an empty string, maps to 1. sex must be non-null, or equalsIgnoreCase throws
        // here.
        if (sex.equalsIgnoreCase("男")) {

            req.setSex(0);
        } else {
            req.setSex(1);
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

    /**
     * 更新用户信息
     */
    public void fetchLatestUserInfo() {
        mBizDataSource.queryUserInfo()
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(respLogin -> {
                    // Only the shared cache is updated. Failures are logged and the view is not
                    // told.
                    UserInfoManager.getInstance().setRespLogin(respLogin);
                }, throwable -> {
                    LogUtils.e(throwable);
                });
    }
}
