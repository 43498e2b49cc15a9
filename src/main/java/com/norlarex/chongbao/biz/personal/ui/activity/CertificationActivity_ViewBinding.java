/*
 * Binds the name field, the ID number field and the confirm button of CertificationActivity by id,
 * and fails on a missing or mistyped view. unbind nulls them again and throws if it is called a
 * second time.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    target.etRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'etRealName'", EditText.class);
    target.etRealCode = Utils.findRequiredViewAsType(source, R.id.edit_real_code, "field 'etRealCode'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_certification_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks the bindings as cleared, so a second unbind reaches the
    // exception above.
    this.target = null;

    target.etRealName = null;
    target.etRealCode = null;
    target.tvConfirm = null;
  }
}
