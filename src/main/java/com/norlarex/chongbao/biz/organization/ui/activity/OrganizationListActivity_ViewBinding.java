/*
 * Butter Knife binding that fills the toolbar, title, back icon and back container fields of
 * OrganizationListActivity from the source view by id, and clears them again in unbind. The
 * one-argument constructor searches the window's decor view. unbind throws IllegalStateException
 * if it is called a second time.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class OrganizationListActivity_ViewBinding implements Unbinder {
  private OrganizationListActivity target;

  public OrganizationListActivity_ViewBinding(OrganizationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationListActivity_ViewBinding(OrganizationListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
  }
}
