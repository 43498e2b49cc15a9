/*
 * Connects EventDetailActivity's fields to the views in its window and disconnects them later,
 * using ButterKnife's Unbinder contract. The constructor resolves forty-four ids against one
 * source view in a fixed order and writes each result directly into the activity's field. unbind
 * nulls the same set and forgets the activity. All lookups are required, so the layout in place
 * when binding runs has to contain every id, including the toolbar ids that also appear in
 * EditOrganizationInfoActivity_ViewBinding, and binding must follow the content view being set.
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

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to detect a repeated call.
   */
  private EventDetailActivity target;

  /**
   * Delegates with the decor view as root, so lookups cover the whole window, not only the content
   * frame. Binding before the content view exists makes the first required lookup throw.
   */
  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same binding can run against any view that holds these ids.
   */
  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts the view to the stated class. ButterKnife
    // throws an IllegalStateException naming the quoted field if the id is missing or the view has
    // another type. A layout change that drops or retypes one of these views therefore fails here
    // at bind time rather than later.
    target.ivEventBg = Utils.findRequiredViewAsType(source, R.id.iv_event_bg, "field 'ivEventBg'", ImageView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.tvEventMaster = Utils.findRequiredViewAsType(source, R.id.tv_event_master, "field 'tvEventMaster'", TextView.class);
    target.tvBtnMore = Utils.findRequiredViewAsType(source, R.id.tv_btn_more, "field 'tvBtnMore'", TextView.class);
    target.tvEventBulletinTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_bulletin_title, "field 'tvEventBulletinTitle'", TextView.class);
    target.tvEventBulletinEdit = Utils.findRequiredViewAsType(source, R.id.tv_event_bulletin_edit, "field 'tvEventBulletinEdit'", TextView.class);
    target.tvBtnEventAddBulletin = Utils.findRequiredViewAsType(source, R.id.tv_btn_event_add_bulletin, "field 'tvBtnEventAddBulletin'", TextView.class);
    target.tvBulletinContent = Utils.findRequiredViewAsType(source, R.id.tv_bulletin_content, "field 'tvBulletinContent'", TextView.class);
    target.flBulletinArea = Utils.findRequiredViewAsType(source, R.id.fl_bulletin_area, "field 'flBulletinArea'", FrameLayout.class);
    target.tvEventSignin = Utils.findRequiredViewAsType(source, R.id.tv_event_signin, "field 'tvEventSignin'", TextView.class);
    target.tvEventSetSigninInfo = Utils.findRequiredViewAsType(source, R.id.tv_event_set_signin_info, "field 'tvEventSetSigninInfo'", TextView.class);
    target.llContainerSigninSet = Utils.findRequiredViewAsType(source, R.id.ll_container_signin_set, "field 'llContainerSigninSet'", LinearLayout.class);
    target.tvEventMoments = Utils.findRequiredViewAsType(source, R.id.tv_event_moments, "field 'tvEventMoments'", TextView.class);
    target.tvSigninInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_signin_info_title, "field 'tvSigninInfoTitle'", TextView.class);
    target.tvSigninInfoEdit = Utils.findRequiredViewAsType(source, R.id.tv_signin_info_edit, "field 'tvSigninInfoEdit'", TextView.class);
    target.tvSigninTime = Utils.findRequiredViewAsType(source, R.id.tv_signin_time, "field 'tvSigninTime'", TextView.class);
    // The three RecyclerView fields bound here (signin members, moments, join members) receive
    // only the view; adapters and layout managers are not set by this class.
    target.rvSigninMembers = Utils.findRequiredViewAsType(source, R.id.rv_signin_members, "field 'rvSigninMembers'", RecyclerView.class);
    target.rlContainerSigninInfo = Utils.findRequiredViewAsType(source, R.id.rl_container_signin_info, "field 'rlContainerSigninInfo'", RelativeLayout.class);
    target.rlActivityBulletinContainer = Utils.findRequiredViewAsType(source, R.id.rl_activity_bulletin_container, "field 'rlActivityBulletinContainer'", RelativeLayout.class);
    // The scroll container is typed as the support NestedScrollView, so the layout must use that
    // class or a subclass of it.
    target.nsvEventDetail = Utils.findRequiredViewAsType(source, R.id.nsv_event_detail, "field 'nsvEventDetail'", NestedScrollView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.tvActivityPoint = Utils.findRequiredViewAsType(source, R.id.tv_activity_point, "field 'tvActivityPoint'", TextView.class);
    target.tvActivityComment = Utils.findRequiredViewAsType(source, R.id.tv_activity_comment, "field 'tvActivityComment'", TextView.class);
    target.tvActivityShare = Utils.findRequiredViewAsType(source, R.id.tv_activity_share, "field 'tvActivityShare'", TextView.class);
    target.tvPublishMoment = Utils.findRequiredViewAsType(source, R.id.tv_publish_moment, "field 'tvPublishMoment'", TextView.class);
    // flBottomButtons is cast to LinearLayout, not FrameLayout, so the view under
    // fl_bottom_buttons must be a LinearLayout for this lookup to pass.
    target.flBottomButtons = Utils.findRequiredViewAsType(source, R.id.fl_bottom_buttons, "field 'flBottomButtons'", LinearLayout.class);
    target.llMomentTitle = Utils.findRequiredViewAsType(source, R.id.ll_moment_title, "field 'llMomentTitle'", LinearLayout.class);
    target.rvMoments = Utils.findRequiredViewAsType(source, R.id.rv_moments, "field 'rvMoments'", RecyclerView.class);
    target.rlPublishContainer = Utils.findRequiredViewAsType(source, R.id.rl_publish_container, "field 'rlPublishContainer'", RelativeLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvBtnEventSignin = Utils.findRequiredViewAsType(source, R.id.tv_btn_event_signin, "field 'tvBtnEventSignin'", TextView.class);
    target.tvRequestJoin = Utils.findRequiredViewAsType(source, R.id.tv_request_join, "field 'tvRequestJoin'", TextView.class);
    target.rlRequestJoinContainer = Utils.findRequiredViewAsType(source, R.id.rl_request_join_container, "field 'rlRequestJoinContainer'", RelativeLayout.class);
    target.rlContainerJoinMembers = Utils.findRequiredViewAsType(source, R.id.rl_container_join_members, "field 'rlContainerJoinMembers'", RelativeLayout.class);
    target.rvJoinMembers = Utils.findRequiredViewAsType(source, R.id.rv_join_members, "field 'rvJoinMembers'", RecyclerView.class);
    // rlActivityIntroduce is likewise typed as LinearLayout; the class check goes by the declared
    // type, not the id's prefix.
    target.rlActivityIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_activity_introduce, "field 'rlActivityIntroduce'", LinearLayout.class);
    target.tvJoinMembersTitle = Utils.findRequiredViewAsType(source, R.id.tv_join_members_title, "field 'tvJoinMembersTitle'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvActivityLocation = Utils.findRequiredViewAsType(source, R.id.tv_activity_location, "field 'tvActivityLocation'", TextView.class);
    target.tvActivityClaim = Utils.findRequiredViewAsType(source, R.id.tv_activity_claim, "field 'tvActivityClaim'", TextView.class);
    target.tvActivityIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_activity_introduce, "field 'tvActivityIntroduce'", TextView.class);
    target.tvTopLabel = Utils.findRequiredViewAsType(source, R.id.tv_top_label, "field 'tvTopLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first turns any second unbind into an IllegalStateException from the
    // check above.
    this.target = null;

    // Every field set in the constructor is nulled, in the same order, so the activity holds no
    // view after this; code that touches them later gets null.
    target.ivEventBg = null;
    target.tvEventName = null;
    target.tvEventMaster = null;
    target.tvBtnMore = null;
    target.tvEventBulletinTitle = null;
    target.tvEventBulletinEdit = null;
    target.tvBtnEventAddBulletin = null;
    target.tvBulletinContent = null;
    target.flBulletinArea = null;
    target.tvEventSignin = null;
    target.tvEventSetSigninInfo = null;
    target.llContainerSigninSet = null;
    target.tvEventMoments = null;
    target.tvSigninInfoTitle = null;
    target.tvSigninInfoEdit = null;
    target.tvSigninTime = null;
    target.rvSigninMembers = null;
    target.rlContainerSigninInfo = null;
    target.rlActivityBulletinContainer = null;
    target.nsvEventDetail = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.tvActivityPoint = null;
    target.tvActivityComment = null;
    target.tvActivityShare = null;
    target.tvPublishMoment = null;
    target.flBottomButtons = null;
    target.llMomentTitle = null;
    target.rvMoments = null;
    target.rlPublishContainer = null;
    target.barTitle = null;
    target.tvRight = null;
    target.tvBtnEventSignin = null;
    target.tvRequestJoin = null;
    target.rlRequestJoinContainer = null;
    target.rlContainerJoinMembers = null;
    target.rvJoinMembers = null;
    target.rlActivityIntroduce = null;
    target.tvJoinMembersTitle = null;
    target.tvActivityTime = null;
    target.tvActivityLocation = null;
    target.tvActivityClaim = null;
    target.tvActivityIntroduce = null;
    target.tvTopLabel = null;
  }
}
