/*
 * Binds the login screen's views into LoginActivity's fields and later clears them. The
 * single-argument constructor uses the activity's window decor view as the root and hands off to
 * the two-argument one. That constructor looks up each view by resource id with Butterknife's
 * Utils and assigns it. unbind reverses the binding once, so the binding object and the activity
 * each give up their references to the views.
 */
package com.norlarex.chongbao.biz.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null state is how unbind detects a
   * second call.
   */
  private LoginActivity target;

  /**
   * Requires the activity's content to be set already, because the lookups run against its decor
   * view immediately.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains every id listed below, so the same binding also
   * works on a view other than the decor view.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not the
    // requested class. The quoted field name appears in that error, so a layout change fails fast
    // when binding rather than later with a null field.
    target.rlLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_login_container, "field 'rlLoginContainer'", RelativeLayout.class);
    target.tvLoginByPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_by_password, "field 'tvLoginByPassword'", TextView.class);
    target.tvPhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_phone_prefix, "field 'tvPhonePrefix'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.tvLoginAlert = Utils.findRequiredViewAsType(source, R.id.tv_login_alert, "field 'tvLoginAlert'", TextView.class);
    target.tvThirdLogin = Utils.findRequiredViewAsType(source, R.id.tv_third_login, "field 'tvThirdLogin'", TextView.class);
    target.ivClearEt = Utils.findRequiredViewAsType(source, R.id.iv_clear_et, "field 'ivClearEt'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The view is requested as a LinearLayout, so the layout element with this id must be a
    // LinearLayout (or a subclass) for the cast check to pass.
    target.rlThirdIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_third_icon_container, "field 'rlThirdIconContainer'", LinearLayout.class);
    target.rlThirdLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_third_login_container, "field 'rlThirdLoginContainer'", RelativeLayout.class);
    target.tvRequestVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_request_verify_code, "field 'tvRequestVerifyCode'", TextView.class);
    target.rlLoginConfirm = Utils.findRequiredViewAsType(source, R.id.rl_login_confirm, "field 'rlLoginConfirm'", RelativeLayout.class);
    target.tvLoginConfirm = Utils.findRequiredViewAsType(source, R.id.tv_login_confirm, "field 'tvLoginConfirm'", TextView.class);
    target.tvUseragreement = Utils.findRequiredViewAsType(source, R.id.tv_useragreement, "field 'tvUseragreement'", TextView.class);
    target.llAgreeUseragreement = Utils.findRequiredViewAsType(source, R.id.ll_agree_useragreement, "field 'llAgreeUseragreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the remaining lines can still null the
    // activity's fields after this binding has dropped its own reference.
    LoginActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from keeping the view tree reachable after
    // unbinding; any later access to these fields in the activity will hit null.
    target.rlLoginContainer = null;
    target.tvLoginByPassword = null;
    target.tvPhonePrefix = null;
    target.etPhone = null;
    target.rlPhone = null;
    target.etPassword = null;
    target.rlPassword = null;
    target.tvLoginAlert = null;
    target.tvThirdLogin = null;
    target.ivClearEt = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.ivWeibo = null;
    target.ivClose = null;
    target.rlThirdIconContainer = null;
    target.rlThirdLoginContainer = null;
    target.tvRequestVerifyCode = null;
    target.rlLoginConfirm = null;
    target.tvLoginConfirm = null;
    target.tvUseragreement = null;
    target.llAgreeUseragreement = null;
  }
}
