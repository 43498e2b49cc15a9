/*
 * Connects the fragment's three view fields to views found by id in the given source view, and
 * clears them again on unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, naming the field in the message.
 */
package com.norlarex.chongbao.biz.relation.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class FollowMomentsFragment_ViewBinding implements Unbinder {
  private FollowMomentsFragment target;

  @UiThread
  public FollowMomentsFragment_ViewBinding(FollowMomentsFragment target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rvFollow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowMomentsFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.tvMessage = null;
    target.rvFollow = null;
  }
}
