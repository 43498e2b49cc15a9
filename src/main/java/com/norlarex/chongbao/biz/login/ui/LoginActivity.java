/*
 * Login screen offering SMS-code login by phone number, a link to password login, and QQ, WeChat
 * and Weibo login through ShareSDK. Text in the phone field decides the bottom area: an empty
 * field shows the third-party icons, and a non-empty one shows the confirm button. Taps go through
 * onClick to validation helpers that call LoginPresenter. The presenter answers through the
 * ILoginView callbacks. thirdLoginSuccess sends accounts without a mobile number to
 * BindPhoneActivity, while every other success ends in LoginSuccess, which stores the user, posts
 * LoginSuccessEvent and closes the screen.
 */
package com.norlarex.chongbao.biz.login.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.login.data.req.ThirdLoginReq;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.event.LoginSuccessEvent;
import com.norlarex.chongbao.biz.login.presenter.LoginPresenter;
import com.norlarex.chongbao.biz.login.view.ILoginView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.constant.LoginType;
import com.norlarex.chongbao.tec.http.HttpJSONResult;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.StrUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.lordavo.baseui.utils.TextUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity<ILoginView, LoginPresenter> implements ILoginView, View.OnClickListener {
    ImageView ivClose;
    EditText etPhone;
    ImageView ivClearEt;
    RelativeLayout rlPhone;
    /**
     * Despite its name, this field holds the SMS verification code: confirmLogin checks it as a
     * code and passes it to loginByVerifyCode.
     */
    EditText etPassword;
    TextView tvRequestVerifyCode;
    RelativeLayout rlPassword;
    LinearLayout llAgreeUseragreement;
    TextView tvLoginByPassword;
    TextView tvUseragreement;
    TextView tvLoginConfirm;
    RelativeLayout rlLoginConfirm;
    ImageView ivQq;

    ImageView ivWechat;
    ImageView ivWeibo;
    LinearLayout rlThirdIconContainer;
    RelativeLayout rlThirdLoginContainer;
    TextView tvThirdLogin;
    RelativeLayout rlLoginContainer;
    TextView tvLoginAlert;


    TextView tvPhonePrefix;

    /**
     * Same countdown mechanism as on the find-password screen: the interval subscription captured
     * so it can dispose of itself.
     */
    private Disposable compositeDisposable;
    private int timeCount;
    private final int countDown = 60;


    /**
     * Starts this screen from any Context. No extras are needed, since initData reads nothing.
     */
    public static void goToPage(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void init() {
        initData();
        initListener();
        initShow();
    }

    private void initShow() {
        // The phone field starts empty, so the screen opens in the same state afterTextChanged
        // produces for empty text: icons shown, confirm button and clear icon hidden.
        switchBottomVisiable(true);
        ivClearEt.setVisibility(View.GONE);

        // One options object is shared by all three icons: circle-cropped, cached on disk in every
        // form, and kept out of the memory cache.
        RequestOptions requestOptions = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
        Glide.with(mActivity)
                .load(R.mipmap.share_qq)
                .apply(requestOptions)
                .into(ivQq);
        Glide.with(mActivity)
                .load(R.mipmap.share_wechat)
                .apply(requestOptions)
                .into(ivWechat);
        Glide.with(mActivity)
                .load(R.mipmap.share_weibo)
                .apply(requestOptions)
                .into(ivWeibo);
    }

    private void initData() {
    }

    private void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each edit. The visibility checks skip redundant setVisibility calls,
                // and switchBottomVisiable swaps the bottom area, e.g. typing the first digit
                // hides the third-party icons.
                if (editable.length() > 0) {
                    if (ivClearEt.getVisibility() != View.VISIBLE) {
                        ivClearEt.setVisibility(View.VISIBLE);
                    }
                    switchBottomVisiable(false);
                } else {
                    if (ivClearEt.getVisibility() != View.GONE) {
                        ivClearEt.setVisibility(View.GONE);
                    }
                    switchBottomVisiable(true);
                }
            }
        });
        ivClose.setOnClickListener(this);
        ivQq.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivWeibo.setOnClickListener(this);
        tvRequestVerifyCode.setOnClickListener(this);
        ivClearEt.setOnClickListener(this);
        tvLoginByPassword.setOnClickListener(this);
        tvUseragreement.setOnClickListener(this);
        tvLoginConfirm.setOnClickListener(this);
    }

    private void switchBottomVisiable(boolean third) {
        // The two containers are always set opposite to each other: true shows third-party login
        // and hides the confirm button, false does the reverse.
        rlThirdLoginContainer.setVisibility(third ? View.VISIBLE : View.GONE);
        rlLoginConfirm.setVisibility(third ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qq:
                authorize(ShareSDK.getPlatform(QQ.NAME));
                break;
            case R.id.iv_wechat:
                authorize(ShareSDK.getPlatform(Wechat.NAME));
                break;
            case R.id.iv_weibo:
                authorize(ShareSDK.getPlatform(SinaWeibo.NAME));
                break;
            case R.id.iv_close:
                this.finish();
                break;
            case R.id.iv_clear_et:
                // Clearing the text fires afterTextChanged, which hides the clear icon and brings
                // back the third-party icons.
                etPhone.setText("");
                break;
            case R.id.tv_request_verify_code:
                requestVerifyCode();
                break;
            case R.id.tv_login_confirm:
                confirmLogin();
                break;
            case R.id.tv_useragreement:
                startActivity(new Intent(mActivity,AgreeMentActivity.class));
                break;
            case R.id.tv_login_by_password:
                startActivity(new Intent(mActivity, LoginPasswordActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * msg 确认登录
     */
    private void confirmLogin() {
        // The phone format is checked before the code, so a bad number is reported even when the
        // code field is also empty.
        if (!StrUtils.checkMobile(etPhone.getEditableText().toString())) {
            ToastUtil.showToast(mActivity, "手机号格式不正确！");
            return;
        }
        if (TextUtil.isEmpty(etPassword.getEditableText().toString())) {
            ToastUtil.showToast(mActivity, "验证码不能为空!");
            return;
        }
        mPresenter.loginByVerifyCode(etPhone.getEditableText().toString(), etPassword.getEditableText().toString());
    }

    private void authorize(Platform plat) {
        // Returns quietly when ShareSDK has no platform for the name, or when the platform's
        // client app is not usable.
        if (plat == null) {
            return;
        }
        // 清除授权状态
        plat.removeAccount(true);
        //判断客户端是否可用
        if (!plat.isClientValid()) {
            return;
        }
        // 如果授权,就获得uid
        if (plat.isAuthValid()) {
            plat.getDb().getToken();//获取授权token
            String userId = plat.getDb().getUserId();
            plat.getDb().getUserName();//获取用户名字
            plat.getDb().getUserGender(); //获取用户性别，m = 男, f = 女，如果微信没有设置性别,默认返回null
            plat.getDb().getUserIcon(); //获取用户头像
            String platformNnme = plat.getDb().getPlatformNname();
            plat.removeAccount(true); // 释放 token。
            // Only the three known platform names trigger a request. With any other name, the
            // method returns without logging in.
            if (userId != null) {
                if (platformNnme.equals(SinaWeibo.NAME)) {
                    mPresenter.thirdPartyLogin(new ThirdLoginReq(userId, LoginType.THIRD_WEIBO));
                } else if (platformNnme.equals(QQ.NAME)) {
                    mPresenter.thirdPartyLogin(new ThirdLoginReq(userId, LoginType.THRID_QQ));
                } else if (platformNnme.equals(Wechat.NAME)) {
                    mPresenter.thirdPartyLogin(new ThirdLoginReq(userId, LoginType.THIRD_WECHAT));
                }
                return;
            }
        }
        //false 不使用SSO授权方式
        plat.SSOSetting(false);
        //设置授权回调
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.e("authorize onError");
                throwable.printStackTrace();
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> hashMap) {
                LogUtils.e("authorize onComplete:" + platform.toString());
                platform.getDb().exportData();
                String userId = platform.getDb().getUserId();//获取用户账户
                // 按授权平台确定登录类型
                String platformName = platform.getDb().getPlatformNname();
                // QQ is the default, so any platform name other than Weibo or WeChat is sent as a
                // QQ login.
                String loginType = LoginType.THRID_QQ;
                if (SinaWeibo.NAME.equals(platformName)) {
                    loginType = LoginType.THIRD_WEIBO;
                } else if (Wechat.NAME.equals(platformName)) {
                    loginType = LoginType.THIRD_WECHAT;
                }
                mPresenter.thirdPartyLogin(new ThirdLoginReq(userId, loginType));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.e("authorize onCancel");
            }
        });
        plat.showUser(null);//授权并获取用户信息
    }


    private void requestVerifyCode() {
        String phone = etPhone.getEditableText().toString();
        // The empty check runs first so an empty field gets its own message instead of the format
        // error.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(mActivity, "请输入手机号！");
            return;
        }
        if (!StrUtils.checkMobile(phone)) {
            ToastUtil.showToast(mActivity, "手机号格式不正确！");
            return;
        }
        mPresenter.queryVerifyCode(etPhone.getEditableText().toString());
    }


    @Override
    public void thirdLoginSuccess(RespLogin loginInfoBean) {
        // An empty mobile in the response means the third-party account has no bound phone. The
        // open id is picked by login type (e.g. THIRD_WECHAT uses getWechatId), unknown types fall
        // back to getThirdToken, and the user is sent to bind a phone.
        if (EmptyUtils.isEmpty(loginInfoBean.getMobile())) {
            String openId = "";
            switch (loginInfoBean.getLoginType()) {
                case LoginType.THIRD_WEIBO:
                    openId = loginInfoBean.getWeiboId();
                    break;
                case LoginType.THIRD_WECHAT:
                    openId = loginInfoBean.getWechatId();
                    break;
                case LoginType.THRID_QQ:
                    openId = loginInfoBean.getQqId();
                    break;
                default:
                    openId = loginInfoBean.getThirdToken();
                    break;
            }
            BindPhoneActivity.goToPage(mActivity, openId, loginInfoBean.getLoginType());
            // Finishing here leaves the bind-phone screen in place of this one.
            finish();
        } else {
            LoginSuccess(loginInfoBean);
        }
    }

    @Override
    public void verifyLoginSuccess(RespLogin loginInfoBean) {
        LoginSuccess(loginInfoBean);
    }

    @Override
    public void passwordLoginSuccess(RespLogin loginInfoBean) {
        LoginSuccess(loginInfoBean);
    }

    @Override
    public void queryVerifyCodeSuccess() {
        timeCount = countDown;
        tvRequestVerifyCode.setEnabled(false);
        // Unlike the find-password screen, a successful code request also reveals the
        // user-agreement row and shows no toast.
        llAgreeUseragreement.setVisibility(View.VISIBLE);
        //倒计时
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(this))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        compositeDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvRequestVerifyCode.setText(timeCount - aLong + "S");
                        // With timeCount 60, the tick value 60 makes this true, after the label
                        // has counted from 60S down to 0S.
                        if ((timeCount - aLong) <= 0) {
                            compositeDisposable.dispose();
                            tvRequestVerifyCode.setEnabled(true);
                            tvRequestVerifyCode.setOnClickListener(LoginActivity.this);
                            tvRequestVerifyCode.setText("获取验证码");
                            LogUtils.d("compositeDisposable:" + compositeDisposable.isDisposed());
                        }
                    }
                });
    }

    @Override
    public void loginFailed(HttpJSONResult bean) {
        ToastUtil.showToast(mActivity, "登录失败,code:" + bean.getInfo() + "info:" + bean.getMsg());
    }

    private void LoginSuccess(RespLogin loginInfoBean) {
        // The response is stored and the login marked in UserInfoManager before LoginSuccessEvent
        // is posted, so the user data is already saved when the event goes out.
        UserInfoManager.getInstance().setRespLogin(loginInfoBean);
        UserInfoManager.getInstance().loginSuccess();
        ToastUtil.showToast(mActivity, "登录成功");
        EventBus.getDefault().post(new LoginSuccessEvent());
        // The mobile from the response is handed to the presenter before the screen closes.
        mPresenter.setPhoneNum(loginInfoBean.getMobile());
        finish();
    }
}
