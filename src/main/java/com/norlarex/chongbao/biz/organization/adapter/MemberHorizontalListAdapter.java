/*
 * Shows each activity member as a single avatar image, loaded through Glide with the app's avatar
 * options; the row has no text and no click handling.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityMember;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;

import java.util.List;

public class MemberHorizontalListAdapter extends BaseQuickAdapter<ActivityMember, BaseViewHolder> {
    public MemberHorizontalListAdapter(List<ActivityMember> data) {
        super(R.layout.item_layout_activity_member_avatar_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityMember item) {

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);

        // Before Glide loads it, the raw URL goes through EmptyUtils.checkStringNull, the same
        // helper the other adapters here use for text fields.
        String imgUrl = EmptyUtils.checkStringNull(item.getImgUrl());

        Glide.with(mContext)
                .load(imgUrl)
                .apply(ImageUtils.getGlideOptionsAvatar())
                .into(ivAvatar);

    }
}
