/*
 * Finds the password page's four views by id and stores them in the activity's fields, and clears
 * them again on unbind. Each lookup is required, so a layout without one of these ids fails at
 * bind time, and the error names the quoted field. unbind may run only once.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class PwdSettingActivity_ViewBinding implements Unbinder {
  private PwdSettingActivity target;

  @UiThread
  public PwdSettingActivity_ViewBinding(PwdSettingActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdSettingActivity_ViewBinding(PwdSettingActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivPwdVisibility = Utils.findRequiredViewAsType(source, R.id.iv_pwd_visibility, "field 'ivPwdVisibility'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_pwd_setting_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    PwdSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the IllegalStateException above.
    this.target = null;

    target.tvBack = null;
    target.etPwd = null;
    target.ivPwdVisibility = null;
    target.tvConfirm = null;
  }
}
