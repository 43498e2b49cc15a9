/*
 * Finds the signature page's seven views by id and stores them in the activity's fields: the
 * toolbar and its parts, the save label, the editor and the remaining-characters counter. unbind
 * clears them. Each lookup is required, so a layout missing any of these ids fails when binding
 * runs, with the quoted field name in the error. The binding holds the activity until unbind,
 * which may be called only once.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class UpdateSignatureActivity_ViewBinding implements Unbinder {
  private UpdateSignatureActivity target;

  @UiThread
  public UpdateSignatureActivity_ViewBinding(UpdateSignatureActivity target) {
    // The whole window is searched through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSignatureActivity_ViewBinding(UpdateSignatureActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    // The activity's onClick switch compares against tv_right, the same id bound here for the save
    // label.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etUpdateSignature = Utils.findRequiredViewAsType(source, R.id.et_update_signature, "field 'etUpdateSignature'", EditText.class);
    // The layout id tv_content_number is bound to the field mTv_content_number, as the quoted name
    // shows.
    target.mTv_content_number = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'mTv_content_number'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line target is null, so a second unbind throws instead of clearing twice.
    this.target = null;

    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.tvRight = null;
    target.etUpdateSignature = null;
    target.mTv_content_number = null;
  }
}
