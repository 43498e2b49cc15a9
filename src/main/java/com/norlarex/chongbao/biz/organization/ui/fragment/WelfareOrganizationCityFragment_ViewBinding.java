/*
 * Finds the city fragment's RecyclerView by id and throws when it is missing or of the wrong type.
 * unbind clears the field again and throws if the binding was already cleared.
 */
package com.norlarex.chongbao.biz.organization.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class WelfareOrganizationCityFragment_ViewBinding implements Unbinder {
  private WelfareOrganizationCityFragment target;

  @UiThread
  public WelfareOrganizationCityFragment_ViewBinding(WelfareOrganizationCityFragment target,
      View source) {
    this.target = target;

    target.rvCityOrg = Utils.findRequiredViewAsType(source, R.id.rv_city_org, "field 'rvCityOrg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareOrganizationCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCityOrg = null;
  }
}
