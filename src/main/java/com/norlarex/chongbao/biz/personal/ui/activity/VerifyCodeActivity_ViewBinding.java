/*
 * Connects VerifyCodeActivity to its layout: the constructor looks up five views by id under a
 * root view and stores each one in the activity's matching field, and unbind() sets all five back
 * to null. The one-argument constructor uses the activity window's decor view as that root, so the
 * content view must already be set. Each lookup throws if its id is absent or the view has another
 * type.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvVerifyCodeAlert = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_alert, "field 'tvVerifyCodeAlert'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    target.tvReqVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_request_verify_code, "field 'tvReqVerifyCode'", TextView.class);
    target.ivVerifyCodeConfirm = Utils.findRequiredViewAsType(source, R.id.iv_verify_code_confirm, "field 'ivVerifyCodeConfirm'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // Clearing target before the fields makes a second unbind() throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvVerifyCodeAlert = null;
    target.etCode = null;
    target.tvReqVerifyCode = null;
    target.ivVerifyCodeConfirm = null;
  }
}
