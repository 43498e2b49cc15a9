/*
 * Holds the signed-in user's login data as a RespLogin cached in memory and mirrored into a single
 * UserInfo row in the local database. getRespLogin fills the cache lazily from the first stored
 * row; when there is no row it broadcasts the auth-error action and returns null. setRespLogin
 * replaces the cache, stores the token, sId and Rong IM token through UserDataUtils, and then
 * upserts the row. clearLoginData deletes every row and empties the cache. loginSuccess logs into
 * Rong IM and reports the push registration id to the server, only logging the outcome.
 */
package com.norlarex.chongbao.biz.data;

import android.content.Intent;

import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.personal.data.req.RegistrationIdReq;
import com.norlarex.chongbao.entity.UserInfo;
import com.norlarex.chongbao.greendao.UserInfoDao;
import com.norlarex.chongbao.tec.base.BaseApplication;
import com.norlarex.chongbao.tec.constant.CommonEbrActions;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.im.IMUtil;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserInfoManager {
    /**
     * Null until it is loaded from the database or set by setRespLogin, and null again after
     * clearLoginData; getRespLogin treats null as a signal to load now.
     */
    private RespLogin respLogin = null;
    private static UserInfoManager instance;

    private UserInfoManager() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; the null check
     * is not synchronized.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    /**
     * 从数据库初始化信息
     */
    private void initFromDb() {
        // Every row is fetched, but only the first one is used and any further rows are ignored.
        List<UserInfo> list = BaseApplication.getInstance().getSession().getUserInfoDao().queryBuilder().list();
        if (list.size() >= 1) {
            UserInfo dbInfo = list.get(0);
            respLogin = new RespLogin();
            respLogin.setUserInfo(dbInfo);
        } else {
            // With no stored user the cache stays null. Because null triggers a reload, each later
            // getRespLogin call repeats the query and this broadcast until data is set.
            BaseApplication.getInstance().sendBroadcast(new Intent(CommonEbrActions.getActionAuthorError()));
        }
    }


    public RespLogin getRespLogin() {
        if (respLogin == null) {
            initFromDb();
        }
        return respLogin;
    }

    /**
     * 清空用户及信息
     */
    public void clearLoginData() {
        // Rows are removed before the cache is dropped, so the next getRespLogin finds an empty
        // table and broadcasts the auth-error action. Values already saved through UserDataUtils
        // are not touched here.
        BaseApplication.getInstance().getSession().getUserInfoDao().deleteAll();
        respLogin = null;
    }

    /**
     * 设置用户信息及登录
     *
     * @param resp
     */
    public void setRespLogin(RespLogin resp) {
        // The cache is set before anything is stored, so getRespLogin returns the new value at
        // once. resp must be non-null because both helpers read its fields.
        this.respLogin = resp;
        setLoginData(resp);
        updateUserInfoDb(resp);
    }


    /**
     * 保存到本地调用
     *
     * @param respLogin
     */
    private void updateUserInfoDb(RespLogin respLogin) {
        // 更新用户信息到本地
        UserInfoDao userInfoDao = BaseApplication.getInstance().getSession().getUserInfoDao();

        // Upserts the first row: an existing row is overwritten field by field and then updated,
        // otherwise a new row is inserted. Starting from an empty table, this path therefore keeps
        // exactly one row.
        List<UserInfo> list = userInfoDao.queryBuilder().list();
        if (list.size() >= 1) {
            UserInfo dbInfo = list.get(0);
            setUserInfo(dbInfo, respLogin);
            userInfoDao.update(dbInfo);
        } else {
            UserInfo userInfo = new UserInfo();
            setUserInfo(userInfo, respLogin);
            userInfoDao.insert(userInfo);
        }

    }

    /**
     * 更新接口返回信息及共享信息
     *
     * @param resp
     */
    private void setLoginData(RespLogin resp) {
        // Empty values are skipped rather than stored, so a response without a token keeps the
        // token saved earlier; the same applies to sId and the IM token.
        if (!EmptyUtils.isEmpty(resp.getToken())) {
            // 设置token
            UserDataUtils.setToken(BaseApplication.getInstance().getContext(), resp.getToken());
        }
        if (!EmptyUtils.isEmpty(resp.getsId())) {
            // 设置当前用户SId
            UserDataUtils.setCurrentUser(BaseApplication.getInstance().getContext(), resp.getsId());
        }
        if (!EmptyUtils.isEmpty(resp.getUserRongToken())) {
            // 存储rong im token
            UserDataUtils.setRongIMToken(BaseApplication.getInstance().getContext(), resp.getUserRongToken());
        }
    }

    /**
     * 赋值
     *
     * @param userInfo
     * @param respLogin
     */
    private void setUserInfo(UserInfo userInfo, RespLogin respLogin) {
        // Copies each RespLogin field onto the entity, including password, token and the code
        // fields, replacing whatever the row held.
        userInfo.setUserId(respLogin.getUserId());
        userInfo.setNickName(respLogin.getNickName());
        userInfo.setMobile(respLogin.getMobile());
        userInfo.setSignName(respLogin.getSignName());
        userInfo.setPassword(respLogin.getPassword());
        userInfo.setHeadPic(respLogin.getHeadPic());
        userInfo.setSex(respLogin.getSex());
        userInfo.setAge(respLogin.getAge());
        userInfo.setUserRongToken(respLogin.getUserRongToken());
        userInfo.setRegistrationId(respLogin.getRegistrationId());
        userInfo.setWeiboId(respLogin.getWeiboId());
        userInfo.setWechatId(respLogin.getWechatId());
        userInfo.setQqId(respLogin.getQqId());
        userInfo.setAddress(respLogin.getAddress());
        userInfo.setBirthday(respLogin.getBirthday());
        userInfo.setFansCount(respLogin.getFansCount());
        userInfo.setFollowCount(respLogin.getFollowCount());
        userInfo.setCreateTime(respLogin.getCreateTime());
        userInfo.setUpdateTime(respLogin.getUpdateTime());
        userInfo.setWelfareValue(respLogin.getWelfareValue());
        userInfo.setSource(respLogin.getSource());
        userInfo.setInviteUserId(respLogin.getInviteUserId());
        userInfo.setSId(respLogin.getsId());
        userInfo.setPerfectDataStatus(respLogin.getPerfectDataStatus());
        userInfo.setToken(respLogin.getToken());
        userInfo.setCode(respLogin.getCode());
        userInfo.setCodeType(respLogin.getCodeType());
        userInfo.setLoginType(respLogin.getLoginType());
        userInfo.setBingStatus(respLogin.getBingStatus());
    }

    /**
     * 登陆成功工作
     */
    public void loginSuccess() {
        // 登录 rong IM
        IMUtil.RongIMLogin();

        // 获取使用激光返回的RegistrationId
        String registrationId = UserDataUtils.getJPushRefistrationId(BaseApplication.getInstance().getContext());
        // The id is whatever UserDataUtils has saved, and it is sent without an emptiness check.
        RegistrationIdReq req = new RegistrationIdReq();
        req.setRegistrationId(registrationId);
        // The Disposable from onSubscribe is not kept, so this request is never cancelled here.
        // Success and failure change no state and are only logged.
        BizDataRepository.getInstance(BaseApplication.getInstance().getContext())
                .modifyUserRegistrId(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object obj) {
                        LogUtils.d("modifyRegistrationId onNext :" + obj.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("modifyRegistrationId onError :" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("modifyRegistrationId onComplete :");
                    }
                });
    }
}
