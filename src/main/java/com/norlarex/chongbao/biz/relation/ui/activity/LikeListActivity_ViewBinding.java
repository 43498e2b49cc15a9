/*
 * Binds the title, return icon, refresh layout and RecyclerView of LikeListActivity by id from a
 * source view, and unbind clears those fields. The one-argument constructor searches the whole
 * window through its decor view, so the layout must be set first. A missing or wrongly typed view
 * makes the lookup throw.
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

import com.ajguan.library.EasyRefreshLayout;
import com.norlarex.chongbao.R;

public class LikeListActivity_ViewBinding implements Unbinder {
  private LikeListActivity target;

  @UiThread
  public LikeListActivity_ViewBinding(LikeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeListActivity_ViewBinding(LikeListActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message of a failed lookup.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivLikeListReturn = Utils.findRequiredViewAsType(source, R.id.like_list_return, "field 'ivLikeListReturn'", ImageView.class);
    target.likeListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.like_list_refresh_layout, "field 'likeListRefreshLayout'", EasyRefreshLayout.class);
    target.likeListRv = Utils.findRequiredViewAsType(source, R.id.like_list_recycler, "field 'likeListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeListActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that repeat calls hit the guard.
    this.target = null;

    target.barTitle = null;
    target.ivLikeListReturn = null;
    target.likeListRefreshLayout = null;
    target.likeListRv = null;
  }
}
