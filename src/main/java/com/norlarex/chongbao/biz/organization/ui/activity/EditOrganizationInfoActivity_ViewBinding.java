/*
 * Binds the views of EditOrganizationInfoActivity's window to that activity's package-visible
 * fields through ButterKnife, and clears them again. The constructor looks up each of eighteen ids
 * under one source view and writes the typed result straight into the target's field. unbind later
 * nulls those same fields and drops the target, so it may run only once per binding. Every lookup
 * is required, so the views must already be in the hierarchy when the constructor runs.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class EditOrganizationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; a null here marks the bindings as already cleared.
   */
  private EditOrganizationInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content; the content view has to be set before this call.
   */
  @UiThread
  public EditOrganizationInfoActivity_ViewBinding(EditOrganizationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the view to the given class. Per ButterKnife,
   * it throws if the view is absent or of another type, and the quoted field name goes into that
   * error message. rbGroupType1 and rbGroupType2 are typed as CheckBox, so the layout views must
   * be CheckBox instances or subclasses of it.
   */
  @UiThread
  public EditOrganizationInfoActivity_ViewBinding(EditOrganizationInfoActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.ivUploadAvatar = Utils.findRequiredViewAsType(source, R.id.iv_upload_avatar, "field 'ivUploadAvatar'", ImageView.class);
    target.tvOrgCreateAvatarAlert = Utils.findRequiredViewAsType(source, R.id.tv_org_create_avatar_alert, "field 'tvOrgCreateAvatarAlert'", TextView.class);
    target.etOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etOrgName'", EditText.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.ivOrgAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_org_address_icon, "field 'ivOrgAddressIcon'", ImageView.class);
    target.rlOrgAddress = Utils.findRequiredViewAsType(source, R.id.rl_org_address, "field 'rlOrgAddress'", RelativeLayout.class);
    target.rbGroupType1 = Utils.findRequiredViewAsType(source, R.id.rb_group_type_1, "field 'rbGroupType1'", CheckBox.class);
    target.rbGroupType2 = Utils.findRequiredViewAsType(source, R.id.rb_group_type_2, "field 'rbGroupType2'", CheckBox.class);
    target.llOrgAdoptType = Utils.findRequiredViewAsType(source, R.id.ll_org_adopt_type, "field 'llOrgAdoptType'", LinearLayout.class);
    target.etOrgPhone = Utils.findRequiredViewAsType(source, R.id.et_org_phone, "field 'etOrgPhone'", EditText.class);
    target.tvOrgGroupProperty = Utils.findRequiredViewAsType(source, R.id.tv_org_group_property, "field 'tvOrgGroupProperty'", TextView.class);
    target.rlOrgProperty = Utils.findRequiredViewAsType(source, R.id.rl_org_property, "field 'rlOrgProperty'", RelativeLayout.class);
    target.etOrganizationIntroduction = Utils.findRequiredViewAsType(source, R.id.et_organization_introduction, "field 'etOrganizationIntroduction'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrganizationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second call hits the check above and throws
    // instead of silently repeating.
    this.target = null;

    // Nulling every bound field stops the activity from keeping view references after unbinding;
    // code that reads these fields afterwards sees null.
    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.ivUploadAvatar = null;
    target.tvOrgCreateAvatarAlert = null;
    target.etOrgName = null;
    target.tvOrgAddress = null;
    target.ivOrgAddressIcon = null;
    target.rlOrgAddress = null;
    target.rbGroupType1 = null;
    target.rbGroupType2 = null;
    target.llOrgAdoptType = null;
    target.etOrgPhone = null;
    target.tvOrgGroupProperty = null;
    target.rlOrgProperty = null;
    target.etOrganizationIntroduction = null;
    target.tvConfirm = null;
  }
}
