/*
 * Lets a user set a new password after confirming an SMS code sent to a mobile number. The number
 * comes from the launching Intent under INTENT_KEY_MOBILE, is shown in the alert text, and is
 * passed to FindPasswordPresenter both when a code is requested and when the reset is confirmed.
 * The presenter answers through the IFindPasswordView callbacks. queryVerifyCodeSuccess locks the
 * request button behind a one-second countdown, and findPasswordSuccess opens the password login
 * screen. All taps on the five clickable views go through onClick.
 */
package com.norlarex.chongbao.biz.login.ui;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.login.presenter.FindPasswordPresenter;
import com.norlarex.chongbao.biz.login.view.IFindPasswordView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.lordavo.baseui.utils.TextUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 找回密码
 */

public class FindPasswordActivity extends BaseActivity<IFindPasswordView, FindPasswordPresenter> implements IFindPasswordView, View.OnClickListener {

    /**
     * Intent extra key under which callers must put the mobile number. If the extra is missing,
     * mobile stays null: the alert text then shows "null", and null is what goes to the presenter.
     */
    public static final String INTENT_KEY_MOBILE = "mobile";
    /**
     * Package-private so FindPasswordActivity_ViewBinding can assign these fields at bind time and
     * null them again on unbind.
     */
    TextView tvLoginByVerifycode;
    ImageView ivClose;
    TextView tvFindPasswordTitle;
    TextView tvLoginAlert;
    EditText etSmsVerifyCode;
    TextView tvRequestVerifyCode;
    RelativeLayout rlVerifyCode;
    EditText etNewPassword;
    ImageView ivPasswordVisiable;
    RelativeLayout rlPassword;
    TextView tvFindProtocol;
    TextView tvFindConfirm;
    RelativeLayout rlFindConfirm;

    /**
     * Holds the countdown subscription. It is captured in doOnSubscribe so the tick handler can
     * dispose of its own stream when the count reaches zero.
     */
    private Disposable compositeDisposable;
    /**
     * Starting value for the countdown, reset to countDown (60) on every successful code request.
     */
    private int timeCount;
    private String mobile;
    private final int countDown = 60;

    @Override
    protected FindPasswordPresenter createPresenter() {
        return new FindPasswordPresenter();
    }

    @Override
    protected void init() {
        // initData must run before initShow, because initShow formats the mobile number that
        // initData reads from the Intent.
        initData();
        initListener();
        initShow();
    }

    private void initShow() {
        // The string resource is used as a format pattern, with mobile as its only argument.
        tvLoginAlert.setText(String.format(getResources().getString(R.string.find_password_mobile_alert), mobile));
    }

    private void initData() {
        mobile = getIntent().getStringExtra(INTENT_KEY_MOBILE);
    }

    private void initListener() {
        tvRequestVerifyCode.setOnClickListener(this);
        tvFindConfirm.setOnClickListener(this);
        tvLoginByVerifycode.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivPasswordVisiable.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void findPasswordSuccess() {
        ToastUtil.showToast(mActivity, "设置新密码成功！");
        // This screen is not finished here, so it stays below the password login screen in the
        // back stack.
        startActivity(new Intent(mActivity, LoginPasswordActivity.class));
    }

    @Override
    public void queryVerifyCodeSuccess() {
        // Each successful request restarts the count at 60 and disables the button, so a second
        // request cannot be made while counting.
        timeCount = countDown;
        tvRequestVerifyCode.setEnabled(false);
        //倒计时
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(this))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe runs before the first tick is delivered, so
                        // compositeDisposable is already set when accept may call dispose on it.
                        compositeDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The subtraction is evaluated before the string concatenation, so
                        // timeCount 60 and tick 3 give "57S".
                        tvRequestVerifyCode.setText(timeCount - aLong + "S");
                        // Reaching zero disposes the interval, re-enables the button, re-attaches
                        // this activity as its click listener and restores the request label.
                        if ((timeCount - aLong) <= 0) {
                            compositeDisposable.dispose();
                            tvRequestVerifyCode.setEnabled(true);
                            tvRequestVerifyCode.setOnClickListener(FindPasswordActivity.this);
                            tvRequestVerifyCode.setText("获取验证码");
                            LogUtils.d("compositeDisposable:" + compositeDisposable.isDisposed());
                        }
                    }
                });
        // Shown as soon as the countdown is subscribed, without waiting for the first tick.
        ToastUtil.showToast(mActivity, "验证码发送成功！");
    }

    @Override
    public void onClick(View view) {
        // Both the close icon and the "login by verify code" link just finish this screen,
        // returning to whatever launched it.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_request_verify_code:
                requestVerifyCode();
                break;
            case R.id.tv_login_by_verifycode:
                finish();
                break;
            case R.id.iv_password_visiable:
                switchPasswordStatus();
                break;
            case R.id.tv_find_confirm:
                requestResetPassword();
                break;
            default:
                break;
        }
    }

    private void switchPasswordStatus() {
        // The icon's selected state tracks visibility: unselected means the text is masked. A tap
        // while unselected switches to plain text, and the next tap masks it again.
        if (!ivPasswordVisiable.isSelected()) {
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Puts the cursor after the last character once the transformation method has changed.
            etNewPassword.setSelection(etNewPassword.getText().toString().length());
        } else {
            etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etNewPassword.setSelection(etNewPassword.getText().toString().length());
        }
        // The selected state is flipped only after the transformation is applied, so the check
        // above always sees the state from before the tap.
        ivPasswordVisiable.setSelected(!ivPasswordVisiable.isSelected());
    }

    private void requestResetPassword() {
        // Both values are read fresh from the fields on each confirm tap.
        String verifyCode = etSmsVerifyCode.getEditableText().toString();
        String password = etNewPassword.getEditableText().toString();
        if (TextUtil.isEmpty(verifyCode)) {
            ToastUtil.showToast(mActivity, "验证码不能为空!");
            return;
        }
        // A password needs at least 6 characters: "12345" is rejected with a toast, while "123456"
        // is sent.
        if (TextUtil.isEmpty(password) || (password.length() < 6)) {
            ToastUtil.showToast(mActivity, "请输入至少6位密码!");
            return;
        }
        checkPassword();
        // The mobile comes from the Intent, not from an input field on this screen.
        mPresenter.forgetPassword(verifyCode, mobile, password);
    }

    private void checkPassword() {

    }

    private void requestVerifyCode() {
        // The Intent-supplied number is sent without a local format check; the countdown starts
        // only when the presenter reports success.
        mPresenter.requestVarifyCode(mobile);
    }
}
