/*
 * Looks up the 28 views of UserInfoActivity by resource id and stores them into its fields, then
 * clears them again on unbind. Besides the toolbar, title bar and avatar views, each of the seven
 * profile rows contributes a prefix label, a value TextView and a RelativeLayout. UserInfoActivity
 * attaches click listeners to those row layouts. unbind can succeed once: it clears target first,
 * so a second call throws IllegalStateException.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Searches the window's decor view, which holds these ids only after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view whose subtree holds every id below. A single missing id, or a view of
     * the wrong class, stops the binding in Utils.findRequiredViewAsType.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // The toolbar must be the support-library Toolbar class, not the framework one.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
        target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
        target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // The view at iv_avatar must be a CircleImageView, because both Glide loads in the
        // activity draw into this field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvSelectAvatar = Utils.findRequiredViewAsType(source, R.id.tv_select_avatar, "field 'tvSelectAvatar'", TextView.class);
        target.tvNicknamePrefix = Utils.findRequiredViewAsType(source, R.id.tv_nickname_prefix, "field 'tvNicknamePrefix'", TextView.class);
        // tvNickname, tvBirthday, tvSex, tvSignature and tvArea are the views saveData reads, so
        // their ids must point at views showing the value and not the prefix label.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        // The rl_ row layouts are the click targets, and their ids must match the cases in
        // UserInfoActivity.onClick.
        target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
        target.tvIdPrefix = Utils.findRequiredViewAsType(source, R.id.tv_id_prefix, "field 'tvIdPrefix'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.rlId = Utils.findRequiredViewAsType(source, R.id.rl_id, "field 'rlId'", RelativeLayout.class);
        target.tvBirthdayPrefix = Utils.findRequiredViewAsType(source, R.id.tv_birthday_prefix, "field 'tvBirthdayPrefix'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
        target.tvSexPrefix = Utils.findRequiredViewAsType(source, R.id.tv_sex_prefix, "field 'tvSexPrefix'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        target.tvPhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_phone_prefix, "field 'tvPhonePrefix'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.tvSignaturePrefix = Utils.findRequiredViewAsType(source, R.id.tv_signature_prefix, "field 'tvSignaturePrefix'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.rlSignature = Utils.findRequiredViewAsType(source, R.id.rl_signature, "field 'rlSignature'", RelativeLayout.class);
        target.tvAreaPrefix = Utils.findRequiredViewAsType(source, R.id.tv_area_prefix, "field 'tvAreaPrefix'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // Throws when bindings were already cleared, so callers must unbind exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field is null, so the activity must not touch its views,
        // for example from a late upload callback, once unbind has run.
        target.toolbar = null;
        target.barTitle = null;
        target.ivBarBack = null;
        target.barBack = null;
        target.tvRight = null;
        target.ivAvatar = null;
        target.tvSelectAvatar = null;
        target.tvNicknamePrefix = null;
        target.tvNickname = null;
        target.rlNickname = null;
        target.tvIdPrefix = null;
        target.tvId = null;
        target.rlId = null;
        target.tvBirthdayPrefix = null;
        target.tvBirthday = null;
        target.rlBirthday = null;
        target.tvSexPrefix = null;
        target.tvSex = null;
        target.rlSex = null;
        target.tvPhonePrefix = null;
        target.tvPhone = null;
        target.rlPhone = null;
        target.tvSignaturePrefix = null;
        target.tvSignature = null;
        target.rlSignature = null;
        target.tvAreaPrefix = null;
        target.tvArea = null;
        target.rlArea = null;
    }
}
