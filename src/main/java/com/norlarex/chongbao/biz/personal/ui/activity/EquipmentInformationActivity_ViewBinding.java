/*
 * Binds EquipmentInformationActivity's five view fields to its layout by resource ID through
 * Utils.findRequiredViewAsType, which throws when a view is missing or of another class. unbind()
 * clears them again. The one-argument constructor searches the window's decor view, so it needs
 * the content view to be in place already.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class EquipmentInformationActivity_ViewBinding implements Unbinder {
  private EquipmentInformationActivity target;

  public EquipmentInformationActivity_ViewBinding(EquipmentInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentInformationActivity_ViewBinding(EquipmentInformationActivity target,
      View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_bind_status, "field 'tvBindStatus'", TextView.class);
    target.tvRingName = Utils.findRequiredViewAsType(source, R.id.tv_ring_name, "field 'tvRingName'", TextView.class);
    target.rlRingName = Utils.findRequiredViewAsType(source, R.id.rl_ring_name, "field 'rlRingName'", RelativeLayout.class);
    target.rlRingEquipmentInformation = Utils.findRequiredViewAsType(source, R.id.rl_ring_equipment_information, "field 'rlRingEquipmentInformation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EquipmentInformationActivity target = this.target;
    // unbind() may run only once: the first call nulls this.target, so a second call throws here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvBindStatus = null;
    target.tvRingName = null;
    target.rlRingName = null;
    target.rlRingEquipmentInformation = null;
  }
}
