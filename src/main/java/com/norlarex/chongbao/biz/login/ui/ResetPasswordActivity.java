/*
 * Password-reset screen that only declares its layout and its view fields. BaseActivity is used
 * without type arguments and no presenter is created. init is empty, so no listeners are attached
 * and the bound views have no behaviour beyond what the layout provides.
 */
package com.norlarex.chongbao.biz.login.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;

public class ResetPasswordActivity extends BaseActivity {

    /**
     * Filled by ResetPasswordActivity_ViewBinding; each id must exist in activity_reset_password.
     */
    @BindView(R.id.tv_login_by_verifycode)
    TextView tvLoginByVerifycode;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_find_password_title)
    TextView tvFindPasswordTitle;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.iv_password_visiable)
    ImageView ivPasswordVisiable;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_find_protocol)
    TextView tvFindProtocol;
    @BindView(R.id.tv_find_confirm)
    TextView tvFindConfirm;
    @BindView(R.id.rl_find_confirm)
    RelativeLayout rlFindConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void init() {

    }
}
