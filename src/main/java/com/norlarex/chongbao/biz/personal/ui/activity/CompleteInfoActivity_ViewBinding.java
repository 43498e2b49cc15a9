/*
 * Connects CompleteInfoActivity's view fields to the views in its layout and releases them again.
 * Each field is looked up by resource ID with Utils.findRequiredViewAsType, which throws an
 * exception naming the field when the view is missing or is not of the expected class. A layout
 * change that drops or retypes one of these IDs therefore fails as soon as binding runs. unbind()
 * nulls the target reference and every bound field, and it may be called once.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  /**
   * Uses the window's decor view as the root, so each ID is searched in the whole window content,
   * which must already be set.
   */
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view tree searched for each ID; fields are assigned in order, so a failure
   * partway leaves the earlier fields set and the later ones untouched.
   */
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvSelectAvatar = Utils.findRequiredViewAsType(source, R.id.tv_select_avatar, "field 'tvSelectAvatar'", TextView.class);
    target.tvNicknamePrefix = Utils.findRequiredViewAsType(source, R.id.tv_nickname_prefix, "field 'tvNicknamePrefix'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.ivClearNickname = Utils.findRequiredViewAsType(source, R.id.iv_clear_nickname, "field 'ivClearNickname'", ImageView.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.tvBirthdayPrefix = Utils.findRequiredViewAsType(source, R.id.tv_birthday_prefix, "field 'tvBirthdayPrefix'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    target.tvSexPrefix = Utils.findRequiredViewAsType(source, R.id.tv_sex_prefix, "field 'tvSexPrefix'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvLoginConfirm = Utils.findRequiredViewAsType(source, R.id.tv_login_confirm, "field 'tvLoginConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // The first call clears this.target below, which is what makes a repeated call end in this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.barTitle = null;
    target.tvRight = null;
    target.ivAvatar = null;
    target.tvSelectAvatar = null;
    target.tvNicknamePrefix = null;
    target.etNickname = null;
    target.ivClearNickname = null;
    target.rlNickname = null;
    target.tvBirthdayPrefix = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvSexPrefix = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvLoginConfirm = null;
  }
}
