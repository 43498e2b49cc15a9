/*
 * Finds each view of a PublishBulletinActivity by resource id, stores it in the matching activity
 * field, and clears those fields again in unbind. The one-argument constructor searches from the
 * window's decor view, and the two-argument one accepts any root view.
 * Utils.findRequiredViewAsType throws if an id is absent or the view has a different type, so the
 * layout must contain all six ids.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class PublishBulletinActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. It is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private PublishBulletinActivity target;

  public PublishBulletinActivity_ViewBinding(PublishBulletinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishBulletinActivity_ViewBinding(PublishBulletinActivity target, View source) {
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
    PublishBulletinActivity target = this.target;
    // A second unbind call fails here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partial clear leaves the
    // binding marked as used.
    this.target = null;

    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.etContent = null;
    target.tvBtnConfirm = null;
  }
}
