/*
 * Binds the views of CreateWelfareOrgInfoActivity's layout into its fields and sends clicks on the
 * proof image to onViewClicked, and unbind undoes all of it. Every lookup is required, so a
 * missing id fails while binding. unbind may run only once per instance.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class CreateWelfareOrgInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where a null value marks the binding as already cleared.
   */
  private CreateWelfareOrgInfoActivity target;

  /**
   * Kept apart from target.ivProve so unbind can still detach the click listener after the
   * activity's field has been set to null.
   */
  private View viewIvProve;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set when this runs.
   */
  public CreateWelfareOrgInfoActivity_ViewBinding(CreateWelfareOrgInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateWelfareOrgInfoActivity_ViewBinding(final CreateWelfareOrgInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivUploadAvatar = Utils.findRequiredViewAsType(source, R.id.iv_upload_avatar, "field 'ivUploadAvatar'", ImageView.class);
    target.etOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etOrgName'", EditText.class);
    target.rlOrgAddress = Utils.findRequiredViewAsType(source, R.id.rl_org_address, "field 'rlOrgAddress'", RelativeLayout.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.rbGroupType1 = Utils.findRequiredViewAsType(source, R.id.rb_group_type_1, "field 'rbGroupType1'", CheckBox.class);
    target.rbGroupType2 = Utils.findRequiredViewAsType(source, R.id.rb_group_type_2, "field 'rbGroupType2'", CheckBox.class);
    target.etOrgPhone = Utils.findRequiredViewAsType(source, R.id.et_org_phone, "field 'etOrgPhone'", EditText.class);
    target.tvOrgGroupProperty = Utils.findRequiredViewAsType(source, R.id.tv_org_group_property, "field 'tvOrgGroupProperty'", TextView.class);
    target.rlOrgProperty = Utils.findRequiredViewAsType(source, R.id.rl_org_property, "field 'rlOrgProperty'", RelativeLayout.class);
    target.etOrganizationIntroduction = Utils.findRequiredViewAsType(source, R.id.et_organization_introduction, "field 'etOrganizationIntroduction'", EditText.class);
    target.tvUploadProve = Utils.findRequiredViewAsType(source, R.id.tv_upload_prove, "field 'tvUploadProve'", TextView.class);
    // The description names both the field and the method, so a failure message points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_prove, "field 'ivProve' and method 'onViewClicked'");
    target.ivProve = Utils.castView(view, R.id.iv_prove, "field 'ivProve'", ImageView.class);
    viewIvProve = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a burst of rapid taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDownloadProveTemplate = Utils.findRequiredViewAsType(source, R.id.tv_download_prove_template, "field 'tvDownloadProveTemplate'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateWelfareOrgInfoActivity target = this.target;
    // A second call throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUploadAvatar = null;
    target.etOrgName = null;
    target.rlOrgAddress = null;
    target.tvOrgAddress = null;
    target.rbGroupType1 = null;
    target.rbGroupType2 = null;
    target.etOrgPhone = null;
    target.tvOrgGroupProperty = null;
    target.rlOrgProperty = null;
    target.etOrganizationIntroduction = null;
    target.tvUploadProve = null;
    target.ivProve = null;
    target.tvDownloadProveTemplate = null;
    target.tvConfirm = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable after unbind.
    viewIvProve.setOnClickListener(null);
    viewIvProve = null;
  }
}
