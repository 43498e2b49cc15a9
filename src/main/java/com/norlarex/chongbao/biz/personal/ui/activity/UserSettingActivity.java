/*
 * Settings screen that shows the user's bound phone, password status and certification status, and
 * routes taps to the phone-change dialog, the password page, the certification page, MainActivity
 * and logout. Display data arrives through the IUserSettingView callbacks, which the presenter is
 * asked for in init and again on every onResume. The mobilePhone field, filled only by
 * setUserPhone, is what the change-phone dialog both displays and forwards to
 * ModifyPhoneNumActivity. An UpdateMobileEvent on the event bus makes the presenter fetch the
 * latest user info.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.MainActivity;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.personal.data.event.UpdateMobileEvent;
import com.norlarex.chongbao.biz.personal.presenter.UserSettingPresenter;
import com.norlarex.chongbao.biz.personal.view.IUserSettingView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LoginUtils;
import com.norlarex.chongbao.tec.utils.StringHelper;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class UserSettingActivity extends BaseActivity<IUserSettingView, UserSettingPresenter> implements IUserSettingView, View.OnClickListener {
    @BindView(R.id.rl_setting_phone)
    RelativeLayout rlBindingPhone;
    @BindView(R.id.rl_setting_pwd)
    RelativeLayout rlBindingPwd;
    @BindView(R.id.rl_setting_certification)
    RelativeLayout rlBindingCertification;
    @BindView(R.id.rl_setting_security_center)
    RelativeLayout rlBindingSecurityCenter;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_pwd_setting_status)
    TextView tvPwdSettingStatus;
    @BindView(R.id.tv_certification_setting_status)
    TextView tvCertificationSettingStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.barBack)
    FrameLayout barBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_phone_right)
    ImageView ivPhoneRight;
    @BindView(R.id.iv_pwd_right)
    ImageView ivPwdRight;
    @BindView(R.id.iv_certification_right)
    ImageView ivCertificationRight;
    @BindView(R.id.iv_security_center_right)
    ImageView ivSecurityCenterRight;
    @BindView(R.id.tv_btn_logout)
    TextView tvBtnLogout;
    @BindView(R.id.fl_btn_logout)
    FrameLayout flBtnLogout;
    /**
     * Built lazily on the first tap of the phone row, then kept and reused for the life of the
     * activity.
     */
    private MaterialDialog mModifyPhoneNumDialog;
    /**
     * Holds the last phone passed to setUserPhone; until that callback runs it is null, and
     * String.format then writes the text "null" into the dialog.
     */
    private String mobilePhone;

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the presenter call and any view
     * updates it triggers start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryUpdateMobileEvent(UpdateMobileEvent event) {
        mPresenter.fetchLatestUserInfo();
    }

    @Override
    protected UserSettingPresenter createPresenter() {
        return new UserSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    /**
     * Returning true opts this screen into the event bus that queryUpdateMobileEvent depends on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init() {
        // Listeners are attached before showUserInfo is requested, so the rows respond even before
        // the user info is filled in.
        initListener();
        initShow();
    }

    private void initShow() {
        setBarTitle("设置");
        mPresenter.showUserInfo();
    }

    private void initListener() {
        rlBindingPhone.setOnClickListener(this);
        rlBindingPwd.setOnClickListener(this);
        rlBindingCertification.setOnClickListener(this);
        rlBindingSecurityCenter.setOnClickListener(this);
        tvBtnLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids with no case here, such as the back bar, fall through with no action.
        switch (v.getId()) {
            case R.id.rl_setting_phone:
                showModifyPhoneDialog(v.getContext());
                break;
            case R.id.rl_setting_pwd:
                goToSetPwdPage(v.getContext());
                break;
            case R.id.rl_setting_certification:
                goToCertification(v.getContext());
                break;
            case R.id.rl_setting_security_center:
                goToSecurityCenter(v.getContext());
                break;
            // Only the text button is wired; its enclosing FrameLayout has no listener.
            case R.id.tv_btn_logout:
                requestLogout();
                break;
        }
    }

    private void requestLogout() {
        mPresenter.logout();
    }

    private void showModifyPhoneDialog(Context context) {
        // The dialog is built on the first tap and then reused. Its content text is formatted with
        // the current mobilePhone on every tap.
        if (null == mModifyPhoneNumDialog) {
            // One colour is reused for the title, the content and both buttons.
            int titleColor = ContextCompat.getColor(context,R.color.main_item_tv_color);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.title("更换已绑定的手机号？");
            builder.titleColor(titleColor);
            builder.content(String.format("当前的手机号码为：%s", mobilePhone));
            builder.contentColor(titleColor);
            builder.positiveText("更换");
            builder.positiveColor(titleColor);
            builder.titleGravity(GravityEnum.CENTER);
            builder.buttonsGravity(GravityEnum.CENTER);
            builder.negativeText("取消");
            builder.negativeColor(titleColor);
            // With cancelable(false), the back key and outside touches do not close the dialog;
            // only its two buttons do.
            builder.cancelable(false);
            // onAny receives every button action; no neutral button is configured, so only these
            // two branches can fire.
            builder.onAny((dialog, which) -> {
                if (which == DialogAction.POSITIVE) {
                    // Reads the mobilePhone field at click time.
                    goToModifyPhoneNum(dialog.getContext(), mobilePhone);
                    // Dismisses the stored instance so the same dialog can be shown again on the
                    // next tap.
                    mModifyPhoneNumDialog.dismiss();
                } else if (which == DialogAction.NEGATIVE) {
                    mModifyPhoneNumDialog.dismiss();
                }
            });
            mModifyPhoneNumDialog = builder.build();
        }
        // Refreshes the text on every show, because the content given to the builder holds the
        // phone as it was at the first build.
        mModifyPhoneNumDialog.setContent(String.format("当前的手机号码为：%s", mobilePhone));
        mModifyPhoneNumDialog.show();
    }

    private void goToModifyPhoneNum(Context context, String mobilePhone) {
        ModifyPhoneNumActivity.goToPage(context, mobilePhone);
    }

    private void goToSetPwdPage(Context context) {
        PwdSettingActivity.goToPage(context);
    }

    private void goToCertification(Context context) {
        CertificationActivity.goToPage(context);
    }

    private void goToSecurityCenter(Context context) {
        // Starts MainActivity through this activity's startActivity rather than through the passed
        // context.
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void modifyPhoneNum(String newPhoneNum) {
        // StringHelper.settingphone formats the raw number for display; mobilePhone is left as it
        // was.
        tvPhoneNum.setText(StringHelper.settingphone(newPhoneNum));
    }

    @Override
    public void modifyPwdSettingStatus(Boolean isSet) {
        // Returns early when EmptyUtils reports the value as empty; the ternary below unboxes
        // isSet, and unboxing a null Boolean throws a NullPointerException.
        if (EmptyUtils.isEmpty(isSet)) return;
        tvPwdSettingStatus.setText(isSet ? R.string.setting_has_been_set : R.string.setting_to_set);
    }

    @Override
    public void modifyCertificationStatus(Boolean isVerify) {
        if (EmptyUtils.isEmpty(isVerify)) return;
        tvCertificationSettingStatus.setText(isVerify ? R.string.setting_has_been_set : R.string.setting_to_set);
    }

    @Override
    public void setUserPhone(String phone) {
        // The only assignment of mobilePhone, so this callback decides what the dialog shows and
        // forwards.
        this.mobilePhone = phone;
        tvPhoneNum.setText(StringHelper.settingphone(mobilePhone));
    }

    @Override
    public void setPasswordStatus(@StringRes int resId) {
        tvPwdSettingStatus.setText(resId);
    }

    @Override
    public void setCertificationStatus(@StringRes int resId) {
        tvCertificationSettingStatus.setText(resId);
    }

    @Override
    public void logoutSuccess() {
        ToastUtil.showToast("退出登录成功");
        // Shows the toast first, then calls LoginUtils.logout with the activity as its context.
        LoginUtils.logout(mActivity);
    }

    @Override
    public void updateUserInfoSuccess(RespLogin user) {
        // Hands the fresh user to the presenter, then shows its mobile, passed through
        // EmptyUtils.checkStringNull before formatting.
        mPresenter.refreshUserData(user);
        String phone = EmptyUtils.checkStringNull(user.getMobile());
        tvPhoneNum.setText(StringHelper.settingphone(phone));
    }

    @Override
    protected void onResume() {
        // Requests the user info again on every resume, so values changed on pages opened from
        // here show on return; this call runs before super.onResume.
        mPresenter.showUserInfo();
        super.onResume();
    }
}
