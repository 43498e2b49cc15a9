/*
 * Finds the fragment's RecyclerView and refresh layout by id in the inflated view and assigns them
 * to its fields. The constructor throws when either view is missing or of the wrong type. unbind
 * nulls both fields and throws if it is called a second time, because target is already cleared.
 */
package com.norlarex.chongbao.biz.organization.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.norlarex.chongbao.R;

public class JoinedWelfareOrgFragment_ViewBinding implements Unbinder {
  private JoinedWelfareOrgFragment target;

  @UiThread
  public JoinedWelfareOrgFragment_ViewBinding(JoinedWelfareOrgFragment target, View source) {
    this.target = target;

    target.rvJoinedOrg = Utils.findRequiredViewAsType(source, R.id.rv_joined_org, "field 'rvJoinedOrg'", RecyclerView.class);
    target.easyRefresh = Utils.findRequiredViewAsType(source, R.id.easy_refresh, "field 'easyRefresh'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinedWelfareOrgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJoinedOrg = null;
    target.easyRefresh = null;
  }
}
