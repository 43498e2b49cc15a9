/*
 * Butter Knife binding for OrgMemberMangerActivity: the constructor looks up each required view by
 * id in the source view and stores it in the activity's package-visible fields, and unbind sets
 * those fields back to null. The one-argument constructor uses the window's decor view as the
 * source. unbind works only once; a second call throws IllegalStateException because target has
 * already been cleared.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;
import com.veltatix.swipe_recyclerview.SwipeMenuRecyclerView;

public class OrgMemberMangerActivity_ViewBinding implements Unbinder {
  private OrgMemberMangerActivity target;

  public OrgMemberMangerActivity_ViewBinding(OrgMemberMangerActivity target) {
    // Searching the whole window lets every id in the activity layout be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrgMemberMangerActivity_ViewBinding(OrgMemberMangerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", SwipeMenuRecyclerView.class);
    target.rlBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_container, "field 'rlBottomContainer'", RelativeLayout.class);
    target.tvSetSuperManager = Utils.findRequiredViewAsType(source, R.id.tv_set_super_manager, "field 'tvSetSuperManager'", TextView.class);
    target.tvSetManager = Utils.findRequiredViewAsType(source, R.id.tv_set_manager, "field 'tvSetManager'", TextView.class);
    target.flBtnSetSuperManager = Utils.findRequiredViewAsType(source, R.id.fl_btn_set_super_manager, "field 'flBtnSetSuperManager'", FrameLayout.class);
    target.flBtnSetManager = Utils.findRequiredViewAsType(source, R.id.fl_btn_set_manager, "field 'flBtnSetManager'", FrameLayout.class);
    target.flBtnSetMember = Utils.findRequiredViewAsType(source, R.id.fl_btn_set_member, "field 'flBtnSetMember'", FrameLayout.class);
    target.tvSetMember = Utils.findRequiredViewAsType(source, R.id.tv_set_member, "field 'tvSetMember'", TextView.class);
    target.llEditModeButtons = Utils.findRequiredViewAsType(source, R.id.ll_edit_mode_buttons, "field 'llEditModeButtons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgMemberMangerActivity target = this.target;
    // this.target serves as the bound flag: null means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbind.
    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.tvRight = null;
    target.rvGoodsList = null;
    target.rlBottomContainer = null;
    target.tvSetSuperManager = null;
    target.tvSetManager = null;
    target.flBtnSetSuperManager = null;
    target.flBtnSetManager = null;
    target.flBtnSetMember = null;
    target.tvSetMember = null;
    target.llEditModeButtons = null;
  }
}
