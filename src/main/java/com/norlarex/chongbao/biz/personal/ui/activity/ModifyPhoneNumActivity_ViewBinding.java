/*
 * Connects ModifyPhoneNumActivity's six @BindView fields to their views and clears them again. The
 * one-argument constructor searches the activity's decor view; the two-argument one searches any
 * given root and assigns each field by id, failing if a view is missing or has the wrong type.
 * unbind drops the target first, so a second call throws IllegalStateException; it then nulls
 * every bound field.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class ModifyPhoneNumActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNumActivity target;

  @UiThread
  public ModifyPhoneNumActivity_ViewBinding(ModifyPhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneNumActivity_ViewBinding(ModifyPhoneNumActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when this id is not found under the source
    // view.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvRequestVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_request_verify_code, "field 'tvRequestVerifyCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.ivClearEt = Utils.findRequiredViewAsType(source, R.id.iv_clear_et, "field 'ivClearEt'", ImageView.class);
    target.ivModifyPhoneConfirm = Utils.findRequiredViewAsType(source, R.id.iv_modify_phone_confirm, "field 'ivModifyPhoneConfirm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvRequestVerifyCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.ivClearEt = null;
    target.ivModifyPhoneConfirm = null;
  }
}
