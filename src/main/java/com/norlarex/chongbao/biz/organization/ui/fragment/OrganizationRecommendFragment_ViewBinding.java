/*
 * Finds the fragment's list, search box, clear button and refresh layout by id and assigns them to
 * its fields. Each lookup throws when its view is missing or of the wrong type, so the layout must
 * contain all four ids. unbind nulls the four fields and throws if the bindings were already
 * cleared, so it can succeed only once per binding.
 */
package com.norlarex.chongbao.biz.organization.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.norlarex.chongbao.R;

public class OrganizationRecommendFragment_ViewBinding implements Unbinder {
  private OrganizationRecommendFragment target;

  @UiThread
  public OrganizationRecommendFragment_ViewBinding(OrganizationRecommendFragment target,
      View source) {
    this.target = target;

    target.rvOrgRecommend = Utils.findRequiredViewAsType(source, R.id.rv_org_recommend, "field 'rvOrgRecommend'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.ivDelSearch = Utils.findRequiredViewAsType(source, R.id.iv_del_search, "field 'ivDelSearch'", ImageView.class);
    target.easyRefresh = Utils.findRequiredViewAsType(source, R.id.easy_refresh, "field 'easyRefresh'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationRecommendFragment target = this.target;
    // target is cleared before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrgRecommend = null;
    target.editText = null;
    target.ivDelSearch = null;
    target.easyRefresh = null;
  }
}
