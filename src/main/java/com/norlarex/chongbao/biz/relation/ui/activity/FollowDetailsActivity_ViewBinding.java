/*
 * Binds four views of FollowDetailsActivity by looking up each id in a source view and casting it
 * into the activity's field; unbind clears them again. The one-argument constructor uses the
 * window's decor view as the source, so the activity's layout must already be set. A lookup throws
 * if a view is missing or has the wrong type.
 */
package com.norlarex.chongbao.biz.relation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class FollowDetailsActivity_ViewBinding implements Unbinder {
  private FollowDetailsActivity target;

  @UiThread
  public FollowDetailsActivity_ViewBinding(FollowDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowDetailsActivity_ViewBinding(FollowDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.followDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.follow_details_recycler, "field 'followDetailsRecycler'", RecyclerView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.followReturn = Utils.findRequiredViewAsType(source, R.id.follow_return, "field 'followReturn'", ImageView.class);
    target.tvBtnContact = Utils.findRequiredViewAsType(source, R.id.tv_btn_contact, "field 'tvBtnContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so that the guard above trips on any repeat call.
    this.target = null;

    target.followDetailsRecycler = null;
    target.barTitle = null;
    target.followReturn = null;
    target.tvBtnContact = null;
  }
}
