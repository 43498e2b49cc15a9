/*
 * Fills the five view fields of WelfareOrgSupportActivity from its view tree and clears them on
 * unbind. The target reference is the only state, and a non-null target marks the binding as live.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class WelfareOrgSupportActivity_ViewBinding implements Unbinder {
  private WelfareOrgSupportActivity target;

  @UiThread
  public WelfareOrgSupportActivity_ViewBinding(WelfareOrgSupportActivity target) {
    // Searches from the window's decor view, so any id in the activity's inflated layout can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareOrgSupportActivity_ViewBinding(WelfareOrgSupportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a different view class, and the error names
    // the quoted field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareOrgSupportActivity target = this.target;
    // Calling unbind twice throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity keeps no view references
    // after unbinding.
    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.rvGoodsList = null;
  }
}
