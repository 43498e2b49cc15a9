/*
 * Binds the seven views of a RequestJoinOrgActivity by resource id into its fields and nulls them
 * in unbind. Without a root view, the lookup starts from the activity window's decor view. Every
 * lookup is required, so a missing id or a wrong view type throws during construction, before any
 * field past the failing one is set.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class RequestJoinOrgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind relies on it to reject a second
   * call.
   */
  private RequestJoinOrgActivity target;

  public RequestJoinOrgActivity_ViewBinding(RequestJoinOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestJoinOrgActivity_ViewBinding(RequestJoinOrgActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.tvRequestMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_request_message_title, "field 'tvRequestMessageTitle'", TextView.class);
    target.etRequestMessage = Utils.findRequiredViewAsType(source, R.id.et_request_message, "field 'etRequestMessage'", EditText.class);
    target.tvBtnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_confirm, "field 'tvBtnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestJoinOrgActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are reset so the activity no longer holds on to views after unbinding.
    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.tvRequestMessageTitle = null;
    target.etRequestMessage = null;
    target.tvBtnConfirm = null;
  }
}
