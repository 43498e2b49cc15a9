/*
 * Lets the user type a new password, checks it on the device, and passes it to the presenter;
 * onSetPwdSuccess then shows a toast and closes the page. PwdSettingActivity_ViewBinding assigns
 * the view fields. init masks the input and sends the back, confirm and eye-icon clicks to the
 * single onClick switch. The eye icon's selected flag is the only record of whether the text is
 * shown, so switchPasswordStatus reads it before flipping it.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.presenter.PwdSettingPresenter;
import com.norlarex.chongbao.biz.personal.view.IPwdSettingView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

/**
 * 设置密码
 */
public class PwdSettingActivity extends BaseActivity<IPwdSettingView, PwdSettingPresenter> implements IPwdSettingView, View.OnClickListener {
    TextView tvBack;
    EditText etPwd;
    ImageView ivPwdVisibility;
    TextView tvConfirm;

    /**
     * No extras are put on the intent, so the page starts with no prefilled data.
     */
    public static void goToPage(Context context) {
        Intent intent = new Intent(context, PwdSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PwdSettingPresenter createPresenter() {
        return new PwdSettingPresenter();
    }

    @Override
    protected void init() {
        initShow();
        initListener();
    }

    private void initShow() {
        // Unselected means hidden. This must agree with the masking applied on the next line, or
        // the first tap on the eye icon would switch the wrong way.
        ivPwdVisibility.setSelected(false);
        setPwdVisibility(false);
    }

    private void initListener() {
        tvBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivPwdVisibility.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_pwd_setting_confirm:
                // The text is checked as typed, with no trimming, so spaces count toward the
                // six-character minimum.
                String pwd = etPwd.getText().toString();
                if (checkPwd(pwd)) {
                    mPresenter.reqSetPwd(pwd);
                }
                break;
            case R.id.iv_pwd_visibility:
                switchPasswordStatus();
                break;
            default:
        }
    }

    /**
     * 切换密码显示状态
     */
    private void switchPasswordStatus() {
        // An unselected icon means the text is masked now, so this branch reveals it. The flag is
        // flipped only after the display has been swapped.
        if (!ivPwdVisibility.isSelected()) {
            //visibility
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Places the cursor after the last character, so typing continues at the end after the
            // display changes.
            etPwd.setSelection(etPwd.getText().toString().length());
        } else {
            //invisibility
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
        }
        ivPwdVisibility.setSelected(!ivPwdVisibility.isSelected());
    }

    /**
     * Returns true only for a non-empty password of at least six characters. On failure a toast
     * gives the reason and no request is sent. Example: "abc12" has length 5 and gets the
     * at-least-six message.
     */
    private boolean checkPwd(String pwd) {
        if (EmptyUtils.isEmpty(pwd)) {
            ToastUtil.showToast("请输入密码！");
            return false;
        }

        if (pwd.length() < 6) {
            ToastUtil.showToast("请输入至少6位密码！");
            return false;
        }

        return true;
    }

    /**
     * Sets the masked or plain display directly and does not touch the icon's selected flag, so
     * the caller must keep the two in step.
     */
    private void setPwdVisibility(boolean visible) {
        if (visible) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
        }
    }

    @Override
    public void onSetPwdSuccess() {
        ToastUtil.showToast("设置密码成功");
        finish();
    }
}
