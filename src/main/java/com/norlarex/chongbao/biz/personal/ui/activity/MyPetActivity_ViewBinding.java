/*
 * Connects MyPetActivity's eleven @BindView fields to views looked up by id, and releases them on
 * unbind. With only the activity given, lookups start from its window's decor view; the
 * two-argument constructor lets any root be used. Each lookup fails with an error naming the field
 * if the id is absent or the view is not of the expected type, including CircleImageView for the
 * avatar. unbind clears the stored target before nulling the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private MyPetActivity target;

  @UiThread
  public MyPetActivity_ViewBinding(MyPetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPetActivity_ViewBinding(MyPetActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llNoPet = Utils.findRequiredViewAsType(source, R.id.ll_no_pet, "field 'llNoPet'", LinearLayout.class);
    target.ivPetAvatar = Utils.findRequiredViewAsType(source, R.id.iv_pet_avatar, "field 'ivPetAvatar'", CircleImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.rlPetInformation = Utils.findRequiredViewAsType(source, R.id.rl_pet_information, "field 'rlPetInformation'", RelativeLayout.class);
    target.ivPetLocatorRing = Utils.findRequiredViewAsType(source, R.id.iv_pet_locator_ring, "field 'ivPetLocatorRing'", ImageView.class);
    target.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tv_equipment, "field 'tvEquipment'", TextView.class);
    target.tvBindEquipment = Utils.findRequiredViewAsType(source, R.id.tv_bind_equipment, "field 'tvBindEquipment'", TextView.class);
    target.tvAddPetDescribe = Utils.findRequiredViewAsType(source, R.id.tv_add_pet_describe, "field 'tvAddPetDescribe'", TextView.class);
    target.tvLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_price, "field 'tvLimitPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llNoPet = null;
    target.ivPetAvatar = null;
    target.tvPetName = null;
    target.rlPetInformation = null;
    target.ivPetLocatorRing = null;
    target.tvEquipment = null;
    target.tvBindEquipment = null;
    target.tvAddPetDescribe = null;
    target.tvLimitPrice = null;
    target.tvOriginalPrice = null;
  }
}
