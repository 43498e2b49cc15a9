/*
 * Binds the password-login views into LoginPasswordActivity's fields by resource id and clears
 * them again on unbind. The one-argument constructor resolves against the activity's decor view,
 * so it must run after the content view is set. Every lookup goes through Butterknife's
 * findRequiredViewAsType, which throws if the id is absent or the view has a different type.
 */
package com.norlarex.chongbao.biz.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value marks a binding that has already been
   * cleared.
   */
  private LoginPasswordActivity target;

  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all thirteen fields in one pass. An exception on any lookup leaves the fields before
   * it assigned and those after it unassigned.
   */
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target, View source) {
    this.target = target;

    target.tvLoginByVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_login_by_verifycode, "field 'tvLoginByVerifycode'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvLoginAlert = Utils.findRequiredViewAsType(source, R.id.tv_login_alert, "field 'tvLoginAlert'", TextView.class);
    target.tvPhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_phone_prefix, "field 'tvPhonePrefix'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivClearEt = Utils.findRequiredViewAsType(source, R.id.iv_clear_et, "field 'ivClearEt'", ImageView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The activity's visibility toggle reads and changes this view's selected state, so it must be
    // an ImageView with this id.
    target.ivPasswordVisiable = Utils.findRequiredViewAsType(source, R.id.iv_password_visiable, "field 'ivPasswordVisiable'", ImageView.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tvLoginConfirm = Utils.findRequiredViewAsType(source, R.id.tv_login_confirm, "field 'tvLoginConfirm'", TextView.class);
    target.rlLoginConfirm = Utils.findRequiredViewAsType(source, R.id.rl_login_confirm, "field 'rlLoginConfirm'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing this.target, so the fields below can still be reached.
    LoginPasswordActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any click handler or callback in the activity that touches a view
    // field will find null.
    target.tvLoginByVerifycode = null;
    target.ivClose = null;
    target.tvLoginAlert = null;
    target.tvPhonePrefix = null;
    target.etPhone = null;
    target.ivClearEt = null;
    target.rlPhone = null;
    target.etPassword = null;
    target.ivPasswordVisiable = null;
    target.rlPassword = null;
    target.tvForgetPassword = null;
    target.tvLoginConfirm = null;
    target.rlLoginConfirm = null;
  }
}
