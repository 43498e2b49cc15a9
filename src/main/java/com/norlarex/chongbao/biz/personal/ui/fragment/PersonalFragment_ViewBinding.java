/*
 * Binds PersonalFragment's 21 view fields to views found by id under a given root view, and
 * releases them again in unbind(). The constructor must run after that root holds the fragment's
 * layout, because each lookup throws if its id is missing or the view is not of the requested
 * class. unbind() clears the stored target before nulling the fields, so it can run only once per
 * binding.
 */
package com.norlarex.chongbao.biz.personal.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.norlarex.chongbao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it becomes null once unbind() has run, which marks
   * the binding as spent.
   */
  private PersonalFragment target;

  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", FrameLayout.class);
    target.ivTopSetting = Utils.findRequiredViewAsType(source, R.id.iv_top_setting, "field 'ivTopSetting'", ImageView.class);
    // Requested as CircleImageView, so the view with this id must be that widget class and not a
    // plain ImageView, or the lookup fails.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserNumId = Utils.findRequiredViewAsType(source, R.id.tv_user_num_id, "field 'tvUserNumId'", TextView.class);
    target.tvUserQrcode = Utils.findRequiredViewAsType(source, R.id.tv_user_qrcode, "field 'tvUserQrcode'", TextView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvUserMotto = Utils.findRequiredViewAsType(source, R.id.tv_user_motto, "field 'tvUserMotto'", TextView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.rlUserTop = Utils.findRequiredViewAsType(source, R.id.rl_user_top, "field 'rlUserTop'", RelativeLayout.class);
    target.cvCard = Utils.findRequiredViewAsType(source, R.id.cv_card, "field 'cvCard'", CardView.class);
    target.rvEntrances = Utils.findRequiredViewAsType(source, R.id.rv_entrances, "field 'rvEntrances'", RecyclerView.class);
    target.nsvPersonal = Utils.findRequiredViewAsType(source, R.id.nsv_personal, "field 'nsvPersonal'", NestedScrollView.class);
    target.rlFansEntrance = Utils.findRequiredViewAsType(source, R.id.rl_fans_entrance, "field 'rlFansEntrance'", RelativeLayout.class);
    target.rlFollowEntrance = Utils.findRequiredViewAsType(source, R.id.rl_follow_entrance, "field 'rlFollowEntrance'", RelativeLayout.class);
    target.rlWelfareEntrance = Utils.findRequiredViewAsType(source, R.id.rl_welfare_entrance, "field 'rlWelfareEntrance'", RelativeLayout.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvWelfareCount = Utils.findRequiredViewAsType(source, R.id.tv_welfare_count, "field 'tvWelfareCount'", TextView.class);
    // Requested as ImageView; the class passed here has to match the declared type of flScavenger
    // in the fragment.
    target.flScavenger = Utils.findRequiredViewAsType(source, R.id.fl_scavenger, "field 'flScavenger'", ImageView.class);
    // This view must exist in the layout, since the fragment's initListener calls setLoadMoreModel
    // and addEasyEvent on it.
    target.easyRefresh = Utils.findRequiredViewAsType(source, R.id.easy_refresh, "field 'easyRefresh'", EasyRefreshLayout.class);
    target.tvLinkLetter = Utils.findRequiredViewAsType(source, R.id.tv_link_letter, "field 'tvLinkLetter'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are all null, so fragment code that
    // touches them, such as refreshUserInfo, must not run until a new binding is made.
    target.flTopBar = null;
    target.ivTopSetting = null;
    target.ivUserAvatar = null;
    target.tvUserNumId = null;
    target.tvUserQrcode = null;
    target.tvUserNickname = null;
    target.tvUserMotto = null;
    target.rlUserInfo = null;
    target.rlUserTop = null;
    target.cvCard = null;
    target.rvEntrances = null;
    target.nsvPersonal = null;
    target.rlFansEntrance = null;
    target.rlFollowEntrance = null;
    target.rlWelfareEntrance = null;
    target.tvFansCount = null;
    target.tvFollowCount = null;
    target.tvWelfareCount = null;
    target.flScavenger = null;
    target.easyRefresh = null;
    target.tvLinkLetter = null;
  }
}
