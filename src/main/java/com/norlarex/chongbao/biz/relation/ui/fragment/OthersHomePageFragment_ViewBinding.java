/*
 * Connects the fragment's view fields to the inflated layout and releases them again. The
 * constructor looks up each field's view by id inside the given root view and assigns it, cast to
 * the field's type. Utils.findRequiredViewAsType fails with an exception naming the field when the
 * id is absent or the view has another type. unbind clears the fragment reference first and then
 * sets every view field back to null, so the fragment keeps no views after unbinding and a second
 * call throws.
 */
package com.norlarex.chongbao.biz.relation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.norlarex.chongbao.R;

public class OthersHomePageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private OthersHomePageFragment target;

    @UiThread
    public OthersHomePageFragment_ViewBinding(OthersHomePageFragment target, View source) {
        this.target = target;

        target.tvTopSetting = Utils.findRequiredViewAsType(source, R.id.tv_top_setting, "field 'tvTopSetting'", TextView.class);
        target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", FrameLayout.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        target.tvUserNumId = Utils.findRequiredViewAsType(source, R.id.tv_user_num_id, "field 'tvUserNumId'", TextView.class);
        target.tvUserQrcode = Utils.findRequiredViewAsType(source, R.id.tv_user_qrcode, "field 'tvUserQrcode'", TextView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        target.tvUserMotto = Utils.findRequiredViewAsType(source, R.id.tv_user_motto, "field 'tvUserMotto'", TextView.class);
        target.tvUserFollow = Utils.findRequiredViewAsType(source, R.id.tv_user_follow, "field 'tvUserFollow'", TextView.class);
        target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        target.rlUserTop = Utils.findRequiredViewAsType(source, R.id.rl_user_top, "field 'rlUserTop'", RelativeLayout.class);
        target.rlFansEntrance = Utils.findRequiredViewAsType(source, R.id.rl_fans_entrance, "field 'rlFansEntrance'", RelativeLayout.class);
        target.rlFollowEntrance = Utils.findRequiredViewAsType(source, R.id.rl_follow_entrance, "field 'rlFollowEntrance'", RelativeLayout.class);
        target.rlWelfareEntrance = Utils.findRequiredViewAsType(source, R.id.rl_welfare_entrance, "field 'rlWelfareEntrance'", RelativeLayout.class);
        target.cvCard = Utils.findRequiredViewAsType(source, R.id.cv_card, "field 'cvCard'", CardView.class);
        target.nsvPersonal = Utils.findRequiredViewAsType(source, R.id.nsv_personal, "field 'nsvPersonal'", NestedScrollView.class);
        target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
        target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
        target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
        target.tvWelfareValue = Utils.findRequiredViewAsType(source, R.id.tv_welfare_value, "field 'tvWelfareValue'", TextView.class);
        target.rvRelease = Utils.findRequiredViewAsType(source, R.id.rv_release, "field 'rvRelease'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OthersHomePageFragment target = this.target;
        // Throws on a second call instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree. The views can
        // then be collected while the fragment object lives on.
        target.tvTopSetting = null;
        target.flTopBar = null;
        target.ivUserAvatar = null;
        target.tvUserNumId = null;
        target.tvUserQrcode = null;
        target.tvUserNickname = null;
        target.tvUserMotto = null;
        target.tvUserFollow = null;
        target.rlUserInfo = null;
        target.rlUserTop = null;
        target.rlFansEntrance = null;
        target.rlFollowEntrance = null;
        target.rlWelfareEntrance = null;
        target.cvCard = null;
        target.nsvPersonal = null;
        target.barBack = null;
        target.tvFansCount = null;
        target.tvFollowCount = null;
        target.tvWelfareValue = null;
        target.rvRelease = null;
    }
}
