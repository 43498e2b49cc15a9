/*
 * Connects EventSignInfoUpdateActivity's @BindView fields to their views and releases them, using
 * ButterKnife. The constructor looks up each field's view by ID under a root view and casts it to
 * the field's declared type. unbind nulls every field and then the held target. Binding must
 * happen after the layout is set, and unbind may be called only once per binding.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

/**
 * Holds the bound activity until unbind; a null target marks the binding as already cleared.
 */
public class EventSignInfoUpdateActivity_ViewBinding implements Unbinder {
  private EventSignInfoUpdateActivity target;

  public EventSignInfoUpdateActivity_ViewBinding(EventSignInfoUpdateActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view, such as one inflated separately.
   */
  public EventSignInfoUpdateActivity_ViewBinding(EventSignInfoUpdateActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent under source or the view has another
    // type, and the quoted field name appears in that error message. Every field here is required,
    // so each ID must exist in the layout. Assigning straight to the fields means they must not be
    // private.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.tvSigninStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_signin_start_time_title, "field 'tvSigninStartTimeTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llSigninStartTime = Utils.findRequiredViewAsType(source, R.id.ll_signin_start_time, "field 'llSigninStartTime'", LinearLayout.class);
    target.tvSigninEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_signin_end_time_title, "field 'tvSigninEndTimeTitle'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llSigninEndTime = Utils.findRequiredViewAsType(source, R.id.ll_signin_end_time, "field 'llSigninEndTime'", LinearLayout.class);
    target.tvSigninLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_signin_location_title, "field 'tvSigninLocationTitle'", TextView.class);
    target.tvSigninLocation = Utils.findRequiredViewAsType(source, R.id.tv_signin_location, "field 'tvSigninLocation'", TextView.class);
    target.tvSigninAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_signin_address_title, "field 'tvSigninAddressTitle'", TextView.class);
    target.etSigninAddress = Utils.findRequiredViewAsType(source, R.id.et_signin_address, "field 'etSigninAddress'", EditText.class);
    target.nsvEditContainer = Utils.findRequiredViewAsType(source, R.id.nsv_edit_container, "field 'nsvEditContainer'", NestedScrollView.class);
    target.tvBtnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_confirm, "field 'tvBtnConfirm'", TextView.class);
    target.flBtnConfirm = Utils.findRequiredViewAsType(source, R.id.fl_btn_confirm, "field 'flBtnConfirm'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EventSignInfoUpdateActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so code that runs after
    // unbind must not touch them.
    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.tvSigninStartTimeTitle = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.llSigninStartTime = null;
    target.tvSigninEndTimeTitle = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.llSigninEndTime = null;
    target.tvSigninLocationTitle = null;
    target.tvSigninLocation = null;
    target.tvSigninAddressTitle = null;
    target.etSigninAddress = null;
    target.nsvEditContainer = null;
    target.tvBtnConfirm = null;
    target.flBtnConfirm = null;
  }
}
