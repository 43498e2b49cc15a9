/*
 * Connects UserSettingActivity's @BindView fields to the views of its layout and clears them
 * again, under Butter Knife's Unbinder contract. Each lookup is by id below a root view, and the
 * one-argument constructor uses the window's decor view, so binding has to come after the content
 * view is set. The target reference also marks whether the binding is live: unbind nulls it first,
 * and a second unbind throws IllegalStateException. Field names, types and ids here must match the
 * activity's declarations, or the build or the lookup fails.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    private UserSettingActivity target;

    @UiThread
    public UserSettingActivity_ViewBinding(UserSettingActivity target) {
        // The decor view is the root of the whole window tree, so ids in both the toolbar and the
        // content area can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSettingActivity_ViewBinding(UserSettingActivity target, View source) {
        this.target = target;

        // Each call fails at once with an exception naming the field if the id is absent or the
        // view is not the expected class, so every bound view must be present in
        // activity_user_setting.
        target.rlBindingPhone = Utils.findRequiredViewAsType(source, R.id.rl_setting_phone, "field 'rlBindingPhone'", RelativeLayout.class);
        target.rlBindingPwd = Utils.findRequiredViewAsType(source, R.id.rl_setting_pwd, "field 'rlBindingPwd'", RelativeLayout.class);
        target.rlBindingCertification = Utils.findRequiredViewAsType(source, R.id.rl_setting_certification, "field 'rlBindingCertification'", RelativeLayout.class);
        target.rlBindingSecurityCenter = Utils.findRequiredViewAsType(source, R.id.rl_setting_security_center, "field 'rlBindingSecurityCenter'", RelativeLayout.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tvPwdSettingStatus = Utils.findRequiredViewAsType(source, R.id.tv_pwd_setting_status, "field 'tvPwdSettingStatus'", TextView.class);
        target.tvCertificationSettingStatus = Utils.findRequiredViewAsType(source, R.id.tv_certification_setting_status, "field 'tvCertificationSettingStatus'", TextView.class);
        // Checked against the support v7 Toolbar class; a layout using another toolbar class would
        // fail this type check.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
        target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivPhoneRight = Utils.findRequiredViewAsType(source, R.id.iv_phone_right, "field 'ivPhoneRight'", ImageView.class);
        target.ivPwdRight = Utils.findRequiredViewAsType(source, R.id.iv_pwd_right, "field 'ivPwdRight'", ImageView.class);
        target.ivCertificationRight = Utils.findRequiredViewAsType(source, R.id.iv_certification_right, "field 'ivCertificationRight'", ImageView.class);
        target.ivSecurityCenterRight = Utils.findRequiredViewAsType(source, R.id.iv_security_center_right, "field 'ivSecurityCenterRight'", ImageView.class);
        target.tvBtnLogout = Utils.findRequiredViewAsType(source, R.id.tv_btn_logout, "field 'tvBtnLogout'", TextView.class);
        target.flBtnLogout = Utils.findRequiredViewAsType(source, R.id.fl_btn_logout, "field 'flBtnLogout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the guard and the clearing use the same reference after the field is
        // nulled.
        UserSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All eighteen view fields are nulled, one for each of the eighteen lookups in the
        // constructor.
        target.rlBindingPhone = null;
        target.rlBindingPwd = null;
        target.rlBindingCertification = null;
        target.rlBindingSecurityCenter = null;
        target.tvPhoneNum = null;
        target.tvPwdSettingStatus = null;
        target.tvCertificationSettingStatus = null;
        target.toolbar = null;
        target.barTitle = null;
        target.ivBarBack = null;
        target.barBack = null;
        target.tvRight = null;
        target.ivPhoneRight = null;
        target.ivPwdRight = null;
        target.ivCertificationRight = null;
        target.ivSecurityCenterRight = null;
        target.tvBtnLogout = null;
        target.flBtnLogout = null;
    }
}
