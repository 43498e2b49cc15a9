/*
 * Connects each widget field of MomentDetailActivity to a view in a layout tree, looked up by
 * resource id, and later clears all of them. The constructor assigns every field once, and unbind
 * sets them all back to null. Unbind can run only once per instance.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.norlarex.chongbao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MomentDetailActivity_ViewBinding implements Unbinder {
  private MomentDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * lookups below fail.
   */
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing from source
   * or the view has a different type. A binding is therefore never left half filled without an
   * error.
   */
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.llEditComment = Utils.findRequiredViewAsType(source, R.id.ll_edit_comment, "field 'llEditComment'", LinearLayout.class);
    target.ivFollowAvatar = Utils.findRequiredViewAsType(source, R.id.iv_follow_avatar, "field 'ivFollowAvatar'", CircleImageView.class);
    target.tvFollowName = Utils.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'tvFollowName'", TextView.class);
    target.tvFollowLocation = Utils.findRequiredViewAsType(source, R.id.tv_follow_location, "field 'tvFollowLocation'", TextView.class);
    target.tvFollowBtn = Utils.findRequiredViewAsType(source, R.id.tv_follow_btn, "field 'tvFollowBtn'", TextView.class);
    target.rlPersonInfo = Utils.findRequiredViewAsType(source, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    // The layout id videoplayer is bound to the field jcVideoPlayer.
    target.jcVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayer'", JzvdStd.class);
    target.llMomentDetail = Utils.findRequiredViewAsType(source, R.id.ll_moment_detail, "field 'llMomentDetail'", LinearLayout.class);
    target.tvCommentsTitle = Utils.findRequiredViewAsType(source, R.id.tv_comments_title, "field 'tvCommentsTitle'", TextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.rlCommentsContainer = Utils.findRequiredViewAsType(source, R.id.rl_comments_container, "field 'rlCommentsContainer'", RelativeLayout.class);
    target.nsvMoments = Utils.findRequiredViewAsType(source, R.id.nsv_moments, "field 'nsvMoments'", NestedScrollView.class);
    target.ivShareRight = Utils.findRequiredViewAsType(source, R.id.iv_share_right, "field 'ivShareRight'", ImageView.class);
  }

  /**
   * The target reference is cleared before the fields, so a second unbind fails with "Bindings
   * already cleared." instead of running twice.
   */
  @Override
  public void unbind() {
    MomentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be released with the activity; any later access
    // to these fields gets null.
    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.etComment = null;
    target.tvPublish = null;
    target.llEditComment = null;
    target.ivFollowAvatar = null;
    target.tvFollowName = null;
    target.tvFollowLocation = null;
    target.tvFollowBtn = null;
    target.rlPersonInfo = null;
    target.tvContent = null;
    target.rvImages = null;
    target.jcVideoPlayer = null;
    target.llMomentDetail = null;
    target.tvCommentsTitle = null;
    target.rvComments = null;
    target.rlCommentsContainer = null;
    target.nsvMoments = null;
    target.ivShareRight = null;
  }
}
