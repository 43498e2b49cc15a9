/*
 * Looks up each view that WelfareOrgDetailActivity keeps as a field, stores it there, and clears
 * those fields again on unbind, following ButterKnife's Unbinder contract. The one-argument
 * constructor passes the window's decor view as the search root to the two-argument one, so
 * binding has to happen after the activity's content view is set. Every lookup is required: a
 * missing id, or a view of the wrong class, stops the constructor with an exception that names the
 * field. The target reference is the only state; it is set at construction and nulled by the first
 * unbind.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class WelfareOrgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private WelfareOrgDetailActivity target;

  /**
   * Binds against the whole window, so any id in the activity's inflated layout can be found,
   * including bar views outside the content area.
   */
  @UiThread
  public WelfareOrgDetailActivity_ViewBinding(WelfareOrgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose the root to search; ids are looked up beneath source, so a source that
   * does not contain the layout makes the first lookup fail.
   */
  @UiThread
  public WelfareOrgDetailActivity_ViewBinding(WelfareOrgDetailActivity target, View source) {
    // Stored before any lookup so that unbind can later reach the same activity; if a lookup
    // throws, the caller never gets this half-built binding.
    this.target = target;

    // Each call finds the id under source and casts the view to the given class. The quoted text
    // names the field in the error when the id is absent or the view is another type; for example,
    // a TextView at iv_org_avatar would fail here.
    target.ivOrgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_org_avatar, "field 'ivOrgAvatar'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgId = Utils.findRequiredViewAsType(source, R.id.tv_org_id, "field 'tvOrgId'", TextView.class);
    target.tvMemberCountPrefix = Utils.findRequiredViewAsType(source, R.id.tv_member_count_prefix, "field 'tvMemberCountPrefix'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.tvReceivePointPrefix = Utils.findRequiredViewAsType(source, R.id.tv_receive_point_prefix, "field 'tvReceivePointPrefix'", TextView.class);
    target.tvReceivePoint = Utils.findRequiredViewAsType(source, R.id.tv_receive_point, "field 'tvReceivePoint'", TextView.class);
    target.rlOrgInfo = Utils.findRequiredViewAsType(source, R.id.rl_org_info, "field 'rlOrgInfo'", RelativeLayout.class);
    target.rlTopDetailContainer = Utils.findRequiredViewAsType(source, R.id.rl_top_detail_container, "field 'rlTopDetailContainer'", RelativeLayout.class);
    target.tvOrgDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_org_desc_title, "field 'tvOrgDescTitle'", TextView.class);
    target.tvMoreBtn = Utils.findRequiredViewAsType(source, R.id.tv_more_btn, "field 'tvMoreBtn'", TextView.class);
    target.tvAfficheEdit = Utils.findRequiredViewAsType(source, R.id.tv_affiche_edit, "field 'tvAfficheEdit'", TextView.class);
    target.tvOrgDesc = Utils.findRequiredViewAsType(source, R.id.tv_org_desc, "field 'tvOrgDesc'", TextView.class);
    target.rlOrgIntroduction = Utils.findRequiredViewAsType(source, R.id.rl_org_introduction, "field 'rlOrgIntroduction'", RelativeLayout.class);
    target.tvBulletinPrefix = Utils.findRequiredViewAsType(source, R.id.tv_bulletin_prefix, "field 'tvBulletinPrefix'", TextView.class);
    target.tvAffiche = Utils.findRequiredViewAsType(source, R.id.tv_affiche, "field 'tvAffiche'", TextView.class);
    target.rlBulletin = Utils.findRequiredViewAsType(source, R.id.rl_bulletin, "field 'rlBulletin'", RelativeLayout.class);
    target.llBulletin = Utils.findRequiredViewAsType(source, R.id.ll_bulletin, "field 'llBulletin'", LinearLayout.class);
    // The four entrance slots are bound as icon, name and container triples, and the number in
    // each id matches the number in its field name.
    target.ivEntranceIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_entrance_icon_1, "field 'ivEntranceIcon1'", ImageView.class);
    target.tvEntranceName1 = Utils.findRequiredViewAsType(source, R.id.tv_entrance_name_1, "field 'tvEntranceName1'", TextView.class);
    target.rlEntrance1 = Utils.findRequiredViewAsType(source, R.id.rl_entrance_1, "field 'rlEntrance1'", RelativeLayout.class);
    target.ivEntranceIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_entrance_icon_2, "field 'ivEntranceIcon2'", ImageView.class);
    target.tvEntranceName2 = Utils.findRequiredViewAsType(source, R.id.tv_entrance_name_2, "field 'tvEntranceName2'", TextView.class);
    target.rlEntrance2 = Utils.findRequiredViewAsType(source, R.id.rl_entrance_2, "field 'rlEntrance2'", RelativeLayout.class);
    target.ivEntranceIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_entrance_icon_3, "field 'ivEntranceIcon3'", ImageView.class);
    target.tvEntranceName3 = Utils.findRequiredViewAsType(source, R.id.tv_entrance_name_3, "field 'tvEntranceName3'", TextView.class);
    target.rlEntrance3 = Utils.findRequiredViewAsType(source, R.id.rl_entrance_3, "field 'rlEntrance3'", RelativeLayout.class);
    target.ivEntranceIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_entrance_icon_4, "field 'ivEntranceIcon4'", ImageView.class);
    target.tvEntranceName4 = Utils.findRequiredViewAsType(source, R.id.tv_entrance_name_4, "field 'tvEntranceName4'", TextView.class);
    target.rlEntrance4 = Utils.findRequiredViewAsType(source, R.id.rl_entrance_4, "field 'rlEntrance4'", RelativeLayout.class);
    target.llOrgFunctionModule = Utils.findRequiredViewAsType(source, R.id.ll_org_function_module, "field 'llOrgFunctionModule'", LinearLayout.class);
    target.llTopSecondContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_second_container, "field 'llTopSecondContainer'", LinearLayout.class);
    // Bound without a type check, so this field is a plain View and any view class at that id is
    // accepted.
    target.vGapWidth = Utils.findRequiredView(source, R.id.v_gap_width, "field 'vGapWidth'");
    target.rvActivityList = Utils.findRequiredViewAsType(source, R.id.rv_activity_list, "field 'rvActivityList'", RecyclerView.class);
    target.nsvOrgDetail = Utils.findRequiredViewAsType(source, R.id.nsv_org_detail, "field 'nsvOrgDetail'", NestedScrollView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.ivRightShare = Utils.findRequiredViewAsType(source, R.id.iv_right_share, "field 'ivRightShare'", ImageView.class);
    // This id is spelled barBack in camelCase, unlike the snake_case ids above; the lookup must
    // use the id exactly as it is spelled in the layout.
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.tvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'tvOrganizationName'", TextView.class);
    target.tvBtnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_confirm, "field 'tvBtnConfirm'", TextView.class);
    target.flBtnConfirm = Utils.findRequiredViewAsType(source, R.id.fl_btn_confirm, "field 'flBtnConfirm'", FrameLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvOrgInfoMore = Utils.findRequiredViewAsType(source, R.id.tv_org_info_more, "field 'tvOrgInfoMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareOrgDetailActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity; the local copy is still
    // used below.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views, so they are not kept
    // alive through the activity. Every field assigned in the constructor is cleared here, in the
    // same order.
    target.ivOrgAvatar = null;
    target.tvOrgName = null;
    target.tvOrgId = null;
    target.tvMemberCountPrefix = null;
    target.tvMemberCount = null;
    target.tvReceivePointPrefix = null;
    target.tvReceivePoint = null;
    target.rlOrgInfo = null;
    target.rlTopDetailContainer = null;
    target.tvOrgDescTitle = null;
    target.tvMoreBtn = null;
    target.tvAfficheEdit = null;
    target.tvOrgDesc = null;
    target.rlOrgIntroduction = null;
    target.tvBulletinPrefix = null;
    target.tvAffiche = null;
    target.rlBulletin = null;
    target.llBulletin = null;
    target.ivEntranceIcon1 = null;
    target.tvEntranceName1 = null;
    target.rlEntrance1 = null;
    target.ivEntranceIcon2 = null;
    target.tvEntranceName2 = null;
    target.rlEntrance2 = null;
    target.ivEntranceIcon3 = null;
    target.tvEntranceName3 = null;
    target.rlEntrance3 = null;
    target.ivEntranceIcon4 = null;
    target.tvEntranceName4 = null;
    target.rlEntrance4 = null;
    target.llOrgFunctionModule = null;
    target.llTopSecondContainer = null;
    target.vGapWidth = null;
    target.rvActivityList = null;
    target.nsvOrgDetail = null;
    target.ivBarBack = null;
    target.ivRightShare = null;
    target.barBack = null;
    target.tvOrganizationName = null;
    target.tvBtnConfirm = null;
    target.flBtnConfirm = null;
    target.tvRight = null;
    target.tvOrgInfoMore = null;
  }
}
