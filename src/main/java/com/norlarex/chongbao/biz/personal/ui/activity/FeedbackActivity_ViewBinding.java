/*
 * Binds FeedbackActivity's toolbar, title, back button, content field and confirm button by
 * resource ID with Utils.findRequiredViewAsType, which throws if a view is absent or of the wrong
 * class. The one-argument constructor searches the window's decor view. unbind() nulls each of
 * these fields along with the target reference.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvBtnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_confirm, "field 'tvBtnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a second unbind(): the first call already nulled target, so a repeat throws
    // IllegalStateException rather than touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.etContent = null;
    target.tvBtnConfirm = null;
  }
}
