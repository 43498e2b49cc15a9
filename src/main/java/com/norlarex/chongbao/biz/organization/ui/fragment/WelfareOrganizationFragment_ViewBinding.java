/*
 * Connects WelfareOrganizationFragment's three view fields to views in its inflated layout, and
 * clears them again later. The constructor looks up each view by id and type, and unbind sets the
 * fields to null. unbind may run only once per binding.
 */
package com.norlarex.chongbao.biz.organization.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class WelfareOrganizationFragment_ViewBinding implements Unbinder {
  private WelfareOrganizationFragment target;

  @UiThread
  public WelfareOrganizationFragment_ViewBinding(WelfareOrganizationFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description when the id is missing or the
    // view has another type.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBtnPlus = Utils.findRequiredViewAsType(source, R.id.iv_btn_plus, "field 'ivBtnPlus'", ImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareOrganizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.ivBtnPlus = null;
    target.flContainer = null;
  }
}
