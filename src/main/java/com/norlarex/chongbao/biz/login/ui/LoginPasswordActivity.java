/*
 * Password login screen: the user enters a phone number and password, and the screen checks both
 * locally before passing them to LoginPasswordPresenter. init registers this activity as the
 * single click listener for six views, and onClick routes each click by view id. On success,
 * LoginSuccess stores the response in UserInfoManager, marks the user logged in, broadcasts a
 * LoginSuccessEvent on the default EventBus and opens HomeActivity. A valid phone number is also
 * required before the forgot-password screen can open; the number is passed along to that screen.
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

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.event.LoginSuccessEvent;
import com.norlarex.chongbao.biz.login.presenter.LoginPasswordPresenter;
import com.norlarex.chongbao.biz.login.view.ILoginPasswordView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.lordavo.baseui.utils.PhoneNumUtil;
import com.lordavo.baseui.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginPasswordActivity extends BaseActivity<ILoginPasswordView, LoginPasswordPresenter> implements ILoginPasswordView,View.OnClickListener{

    @BindView(R.id.tv_login_by_verifycode)
    TextView tvLoginByVerifycode;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_login_alert)
    TextView tvLoginAlert;
    @BindView(R.id.tv_phone_prefix)
    TextView tvPhonePrefix;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_et)
    ImageView ivClearEt;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visiable)
    ImageView ivPasswordVisiable;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login_confirm)
    TextView tvLoginConfirm;
    @BindView(R.id.rl_login_confirm)
    RelativeLayout rlLoginConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password;
    }

    @Override
    protected LoginPasswordPresenter createPresenter() {
        return new LoginPasswordPresenter();
    }

    @Override
    protected void init() {
        // Listeners must be attached after the fields are bound, because initListener dereferences
        // each view field.
        initListener();
        initShow();
    }

    private void initListener() {
        tvLoginByVerifycode.setOnClickListener(this);
        tvLoginConfirm.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        ivPasswordVisiable.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivClearEt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the switch-to-verification-code link and the close icon simply finish this
            // screen, returning to whatever activity lies beneath it.
            case R.id.tv_login_by_verifycode:
                finish();
                break;
            case R.id.tv_login_confirm:
                requestLogin();
                break;
            case R.id.tv_forget_password:
                //跳转
                forgetPassword();
                break;
            case R.id.iv_password_visiable:
                switchPasswordStatus();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_clear_et:
                // Clears only the phone field; the password is left as typed.
                etPhone.setText("");
                break;
        }
    }

    private void forgetPassword() {
        // The phone must pass PhoneNumUtil.isMobilePhoneNum before the reset screen opens; it
        // travels under the "mobile" extra key, which the receiving activity must read under the
        // same name.
        String phone = etPhone.getEditableText().toString();
        if (!PhoneNumUtil.isMobilePhoneNum(phone)) {
            ToastUtil.showToast(mActivity, "手机号格式不正确!");
            return;
        }
        Intent intent = new Intent(mActivity, FindPasswordActivity.class);
        intent.putExtra("mobile", phone);
        startActivity(intent);
    }

    /**
     * Checks length only: "1380013800" (10 characters) fails with a toast, while any string of 11
     * or more characters passes regardless of content.
     */
    private boolean checkMobile(String phone) {
        if (phone.length() < 11) {
            ToastUtil.showToast(mActivity, "手机号格式不正确!");
            return false;
        }
        return true;
    }

    private void initShow() {
    }

    private void switchPasswordStatus() {
        // The icon's selected state records whether the password is currently shown. When it is
        // unselected, the plain-text transformation is applied, and the toggle at the end then
        // flips the state to match.
        if (!ivPasswordVisiable.isSelected()) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Moves the cursor to the end of the text after the transformation is swapped, so
            // typing continues after the last character.
            etPassword.setSelection(etPassword.getText().toString().length());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().toString().length());
        }
        // Flips the state after the branch, so the branch always reads the state from before this
        // click.
        ivPasswordVisiable.setSelected(!ivPasswordVisiable.isSelected());
    }

    private void requestLogin() {
        String phone = etPhone.getEditableText().toString();
        String password = etPassword.getEditableText().toString();
        // Phone validation runs before the password check, so with both fields invalid only the
        // phone-format toast is shown.
        if (!PhoneNumUtil.isMobilePhoneNum(phone)) {
            ToastUtil.showToast(mActivity, "手机号格式不正确!");
            return;
        }
        if (TextUtil.isEmpty(password)) {
            ToastUtil.showToast(mActivity, "密码不能为空");
            return;
        }
        // The login call is made only when both checks pass; any failure returns early after its
        // toast.
        mPresenter.login(phone, password);
    }

    @Override
    public void LoginSuccess(RespLogin data) {
        // Stores the response before calling loginSuccess, so that step sees the new login data.
        UserInfoManager.getInstance().setRespLogin(data);
        UserInfoManager.getInstance().loginSuccess();
        ToastUtil.showToast(mActivity, "登录成功");
        // Subscribers on the default EventBus receive the event before HomeActivity starts. This
        // screen is not finished here, so it stays on the back stack.
        EventBus.getDefault().post(new LoginSuccessEvent());
        startActivity(new Intent(mActivity, HomeActivity.class));
    }
}
