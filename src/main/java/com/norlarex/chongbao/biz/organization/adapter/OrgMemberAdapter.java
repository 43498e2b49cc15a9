/*
 * Binds each activity member into a row with an avatar, a nickname, a friendly time from the
 * member's creation time, a sign-in icon and a confirm button. The type field, set from outside,
 * chooses the mode. In mode 101 the confirm button appears only for members whose followStatus is
 * 1, and the sign-in icon is hidden. In any other mode the button is hidden and the sign-in icon
 * is shown. Button taps report the tapped row's layout position, and avatar taps report the
 * member's user id, to listeners set from outside.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnFollowBtnClickListener;
import com.norlarex.chongbao.biz.callback.OnUserAvatarClickListener;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityMember;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrgMemberAdapter extends BaseQuickAdapter<ActivityMember, BaseViewHolder> {


    private OnFollowBtnClickListener onFollowBtnClickListener;
    private OnUserAvatarClickListener onUserAvatarClickListener;


    /**
     * Display mode read by every convert call. 101 is the only value treated specially, and 0
     * applies until setType is called. Changing it does not rebind rows already on screen.
     */
    private int type;


    public OrgMemberAdapter(List<ActivityMember> data) {
        super(R.layout.item_layout_org_member_item, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, ActivityMember item) {

        TextView btnAdd = helper.getView(R.id.tv_btn_confirm);
        TextView tvPersonName = helper.getView(R.id.tv_person_name);
        TextView tvRequestTime = helper.getView(R.id.tv_request_time);
        CircleImageView civPersonAvatar = helper.getView(R.id.civ_person_avatar);
        ImageView ivIsSignIn = helper.getView(R.id.iv_is_signin);


        String iconUrl = EmptyUtils.checkStringNull(item.getImgUrl());
        String nickName = EmptyUtils.checkStringNull(item.getNickName());
        final long createTime = item.getCreateTime();
        //邀请状态
        int followStatus = item.getFollowStatus();
        // Logs the follow status and the position on every bind.
        LogUtils.e("followStatus:" + followStatus + ",positionL:" + helper.getLayoutPosition());
        //签到状态
        int signState = item.getSignState();
        final String userId = item.getsUserId();

        tvPersonName.setText(nickName);
        tvRequestTime.setText(TimeStampUtil.getFriendlyTimes(createTime));

        Glide.with(mContext).load(iconUrl).apply(ImageUtils.getGlideOptionsAvatar()).into(civPersonAvatar);

        // The icon is unselected when signState is 1 and selected for any other state.
        if (signState == 1) {
            //已签到
            ivIsSignIn.setSelected(false);
        } else {
            ivIsSignIn.setSelected(true);
        }


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EmptyUtils.isEmpty(onFollowBtnClickListener)) {
                    onFollowBtnClickListener.onFollowClick(helper.getLayoutPosition());
                }

            }
        });

        // The avatar handler is cleared first on every bind, so a recycled view never keeps a
        // previous member's click. It is added back only when both a user id and an avatar
        // listener exist at bind time.
        civPersonAvatar.setOnClickListener(null);
        civPersonAvatar.setClickable(false);
        if (!EmptyUtils.isEmpty(userId)) {
            if (!EmptyUtils.isEmpty(onUserAvatarClickListener)) {
                civPersonAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onUserAvatarClickListener.avatarClick(userId);
                    }
                });
            }

        }
        switch (type) {
            case 101:
                if (followStatus == 1) {
                    btnAdd.setVisibility(View.VISIBLE);
                } else {
                    btnAdd.setVisibility(View.GONE);
                }
                break;
            default:
                btnAdd.setVisibility(View.GONE);
                break;
        }

        ivIsSignIn.setVisibility(type == 101 ? View.GONE : View.VISIBLE);


    }

    public OnFollowBtnClickListener getOnFollowBtnClickListener() {
        return onFollowBtnClickListener;
    }

    public void setOnFollowBtnClickListener(OnFollowBtnClickListener onFollowBtnClickListener) {
        this.onFollowBtnClickListener = onFollowBtnClickListener;
    }


    public OnUserAvatarClickListener getOnUserAvatarClickListener() {
        return onUserAvatarClickListener;
    }

    public void setOnUserAvatarClickListener(OnUserAvatarClickListener onUserAvatarClickListener) {
        this.onUserAvatarClickListener = onUserAvatarClickListener;
    }

    public int getType() {
        return type;
    }

    /**
     * convert reads this only while binding, so rows already shown keep the mode they were bound
     * with.
     */
    public void setType(int type) {
        this.type = type;
    }
}
