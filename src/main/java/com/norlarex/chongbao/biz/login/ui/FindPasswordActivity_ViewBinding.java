/*
 * Butter Knife view binding for FindPasswordActivity. The constructors look up each of the
 * thirteen view fields by resource id under a root view and assign them into the activity, and
 * unbind sets them back to null.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It is nulled by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private FindPasswordActivity target;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the id
    // lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type fails at bind time, with
    // an error naming the quoted field.
    target.tvLoginByVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_login_by_verifycode, "field 'tvLoginByVerifycode'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvFindPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_find_password_title, "field 'tvFindPasswordTitle'", TextView.class);
    target.tvLoginAlert = Utils.findRequiredViewAsType(source, R.id.tv_login_alert, "field 'tvLoginAlert'", TextView.class);
    target.etSmsVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_sms_verify_code, "field 'etSmsVerifyCode'", EditText.class);
    target.tvRequestVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_request_verify_code, "field 'tvRequestVerifyCode'", TextView.class);
    target.rlVerifyCode = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rlVerifyCode'", RelativeLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.ivPasswordVisiable = Utils.findRequiredViewAsType(source, R.id.iv_password_visiable, "field 'ivPasswordVisiable'", ImageView.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.tvFindProtocol = Utils.findRequiredViewAsType(source, R.id.tv_find_protocol, "field 'tvFindProtocol'", TextView.class);
    target.tvFindConfirm = Utils.findRequiredViewAsType(source, R.id.tv_find_confirm, "field 'tvFindConfirm'", TextView.class);
    target.rlFindConfirm = Utils.findRequiredViewAsType(source, R.id.rl_find_confirm, "field 'rlFindConfirm'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binder no longer holds the activity even
    // while the fields are being reset.
    this.target = null;

    target.tvLoginByVerifycode = null;
    target.ivClose = null;
    target.tvFindPasswordTitle = null;
    target.tvLoginAlert = null;
    target.etSmsVerifyCode = null;
    target.tvRequestVerifyCode = null;
    target.rlVerifyCode = null;
    target.etNewPassword = null;
    target.ivPasswordVisiable = null;
    target.rlPassword = null;
    target.tvFindProtocol = null;
    target.tvFindConfirm = null;
    target.rlFindConfirm = null;
  }
}
