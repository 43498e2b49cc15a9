/*
 * Binds the member list screen's RecyclerView from its layout and clears that field again on
 * unbind.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class ActivityMemberListActivity_ViewBinding implements Unbinder {
  private ActivityMemberListActivity target;

  public ActivityMemberListActivity_ViewBinding(ActivityMemberListActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMemberListActivity_ViewBinding(ActivityMemberListActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if rv_members is absent or is not a
    // RecyclerView.
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityMemberListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMembers = null;
  }
}
