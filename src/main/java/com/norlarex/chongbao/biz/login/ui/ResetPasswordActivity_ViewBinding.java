/*
 * Binds the password-reset screen's views into ResetPasswordActivity's fields and releases them.
 * Construction looks up nine views by id under a root view: the activity's decor view when only
 * the activity is given. unbind may run once: it drops the activity reference and then nulls each
 * field.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view exists only once the activity's window is set up, so this constructor must be
    // called after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the
    // view's type does not match, so a renamed id in the layout is caught as soon as binding runs.
    target.tvLoginByVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_login_by_verifycode, "field 'tvLoginByVerifycode'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvFindPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_find_password_title, "field 'tvFindPasswordTitle'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.ivPasswordVisiable = Utils.findRequiredViewAsType(source, R.id.iv_password_visiable, "field 'ivPasswordVisiable'", ImageView.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.tvFindProtocol = Utils.findRequiredViewAsType(source, R.id.tv_find_protocol, "field 'tvFindProtocol'", TextView.class);
    target.tvFindConfirm = Utils.findRequiredViewAsType(source, R.id.tv_find_confirm, "field 'tvFindConfirm'", TextView.class);
    target.rlFindConfirm = Utils.findRequiredViewAsType(source, R.id.rl_find_confirm, "field 'rlFindConfirm'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy so this.target can be cleared first while the activity's fields are
    // still reachable.
    ResetPasswordActivity target = this.target;
    // A second unbind call throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the view tree; the activity must not
    // touch these views after unbinding.
    target.tvLoginByVerifycode = null;
    target.ivClose = null;
    target.tvFindPasswordTitle = null;
    target.etNewPassword = null;
    target.ivPasswordVisiable = null;
    target.rlPassword = null;
    target.tvFindProtocol = null;
    target.tvFindConfirm = null;
    target.rlFindConfirm = null;
  }
}
