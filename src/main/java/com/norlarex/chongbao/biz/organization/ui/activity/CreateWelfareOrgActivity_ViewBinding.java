/*
 * Binds the radio group, the first radio button and the confirm text of the organization-type
 * screen into the activity's fields, and nulls them again on unbind.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class CreateWelfareOrgActivity_ViewBinding implements Unbinder {
  private CreateWelfareOrgActivity target;

  public CreateWelfareOrgActivity_ViewBinding(CreateWelfareOrgActivity target) {
    // Searches from the window's decor view. Each of the three lookups throws if its id is missing
    // or its view has another class.
    this(target, target.getWindow().getDecorView());
  }

  public CreateWelfareOrgActivity_ViewBinding(CreateWelfareOrgActivity target, View source) {
    this.target = target;

    target.rgGroupProperty = Utils.findRequiredViewAsType(source, R.id.rg_group_property, "field 'rgGroupProperty'", RadioGroup.class);
    target.rbGroupType1 = Utils.findRequiredViewAsType(source, R.id.rb_group_type_1, "field 'rbGroupType1'", RadioButton.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateWelfareOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw.
    this.target = null;

    target.rgGroupProperty = null;
    target.rbGroupType1 = null;
    target.tvConfirm = null;
  }
}
