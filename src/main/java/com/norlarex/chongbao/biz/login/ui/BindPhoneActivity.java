/*
 * Lets a user who signed in through a third party bind a mobile number to finish logging in.
 * goToPage passes the third-party token and login type as Intent extras, initData reads them back,
 * and requestBind hands them, with the typed phone and code, to ThirdBindPresenter. Requesting a
 * code first checks the phone number; on success it starts a 60-second countdown that keeps the
 * request button disabled. A bind reply is stored in UserInfoManager, announced with
 * LoginSuccessEvent, and then the screen closes.
 */
package com.norlarex.chongbao.biz.login.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.event.LoginSuccessEvent;
import com.norlarex.chongbao.biz.login.presenter.ThirdBindPresenter;
import com.norlarex.chongbao.biz.login.view.IThirdBindView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.StrUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<IThirdBindView, ThirdBindPresenter> implements IThirdBindView,
        View.OnClickListener {

    /**
     * Extra keys shared by goToPage and initData; both sides must use these same constants.
     */
    private static final String INTENT_KEY_THIRDTOKEN = "intent_key_thirdtoken";
    private static final String INTENT_KEY_LOGINTYPE = "intent_key_logintype";

    TextView tvBtnConfirm;
    EditText etPhone;
    TextView tvRequestVerifyCode;
    EditText etVerifyCode;
    TextView tvBack;
    /**
     * Seconds left at the start of the countdown, reset to countDown on every successful code
     * request.
     */
    private int timeCount;
    /**
     * Holds the interval's Disposable. It is captured in doOnSubscribe so the tick handler can
     * stop its own timer.
     */
    private Disposable compositeDisposable;
    private final int countDown = 60;// 60秒
    /**
     * Third-party token and login type from the launching Intent; both are null if the activity
     * was started without these extras.
     */
    private String token;
    private String loginType;

    /**
     * @param activity
     * @param thirdToken 第三方用户唯一标识
     * @param loginType  第三方登陆类型标示‘wx’:‘微信’，‘qq’:‘qq’,'wb':'新浪'
     */
    public static void goToPage(Context activity, String thirdToken, String loginType) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra(INTENT_KEY_THIRDTOKEN, thirdToken);
        intent.putExtra(INTENT_KEY_LOGINTYPE, loginType);
        activity.startActivity(intent);
    }

    @Override
    protected ThirdBindPresenter createPresenter() {
        return new ThirdBindPresenter();
    }

    @Override
    protected void init() {
        // initData must run before any bind request so that token and loginType are set; initShow
        // only sets the bar title.
        initData();
        initListener();
        initShow();
    }

    private void initListener() {
        tvBtnConfirm.setOnClickListener(this);
        tvRequestVerifyCode.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String verifyCode = EmptyUtils.checkStringNull(s.toString());
                if (verifyCode.length() < 4) {
                    // "Selected" means the confirm button is blocked, and requestBind returns
                    // early while it is set. Codes shorter than 4 characters keep it blocked; for
                    // example, "123" blocks and "1234" enables.
                    tvBtnConfirm.setSelected(true);
                } else {
                    //可以处理
                    tvBtnConfirm.setSelected(false);
                }
            }
        });
        // The button starts blocked because the code field is empty until the user types.
        tvBtnConfirm.setSelected(true);
    }

    private void initData() {
        Intent intent = getIntent();
        token = intent.getStringExtra(INTENT_KEY_THIRDTOKEN);
        loginType = intent.getStringExtra(INTENT_KEY_LOGINTYPE);
        LogUtils.e("loginType:" + loginType);
    }

    private void initShow() {
        setBarTitle("绑定手机号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void thirdLoginSuccess(RespLogin respLogin) {
        // Order: store the login and do the post-login work (IM, push id) as the other logins do,
        // notify through LoginSuccessEvent, copy the returned mobile into the stored record, then
        // close.
        UserInfoManager.getInstance().setRespLogin(respLogin);
        UserInfoManager.getInstance().loginSuccess();
        EventBus.getDefault().post(new LoginSuccessEvent());
        ToastUtil.showToast(mActivity, "登录成功!");
        mPresenter.setPhoneNum(respLogin.getMobile());
        finish();
    }

    @Override
    public void queryVerifyCodeSuccess() {
        // Each tick shows timeCount minus the tick number: tick 0 shows "60S", tick 59 shows "1S",
        // and tick 60 gives 0, which stops the timer and restores the button.
        timeCount = countDown;
        tvRequestVerifyCode.setEnabled(false);
        // The interval's first tick fires at once, so the label changes without a one-second
        // delay.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)//每秒执行一次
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
                        tvRequestVerifyCode.setText((timeCount - aLong) + "S");
                        long l = timeCount - aLong;
                        if (l <= 0) {
                            // Disposing here ends the interval from inside its own subscriber,
                            // which is why the Disposable had to be saved first.
                            compositeDisposable.dispose();
                            tvRequestVerifyCode.setEnabled(true);
                            tvRequestVerifyCode.setOnClickListener(BindPhoneActivity.this);
                            tvRequestVerifyCode.setText("获取验证码");
                            LogUtils.d("compositeDisposable:" + compositeDisposable.isDisposed());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the bound view ids; tv_back just closes the screen without binding.
        switch (v.getId()) {
            case R.id.tv_request_verify_code:
                requestVerifyCode();
                break;
            case R.id.tv_btn_confirm:
                requestBind();
                break;
            case R.id.tv_back:
                finish();
                break;

        }
    }

    private void requestVerifyCode() {
        // The phone is checked first for being empty and then for its format before any request,
        // and each failure shows its own toast.
        String phone = etPhone.getEditableText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(mActivity, "请输入手机号！");
            return;
        }
        if (!StrUtils.checkMobile(phone)) {
            ToastUtil.showToast(mActivity, "手机号格式不正确！");
            return;
        }
        mPresenter.queryVerifyCode(phone);
    }

    /**
     * 绑定手机号
     */
    private void requestBind() {
        // Relies on the selected state set by the code watcher, so only a code of 4 or more
        // characters gets through.
        if (tvBtnConfirm.isSelected()) {
            //按钮不可用
            return;
        }
        String code = etVerifyCode.getEditableText().toString();
        String phone = etPhone.getEditableText().toString();
        // The phone is sent as typed, together with the token and login type read in initData.
        mPresenter.thirdPartyLoginBind(phone, loginType, token, code);
    }
}
