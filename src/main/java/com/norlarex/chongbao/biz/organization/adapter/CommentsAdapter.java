/*
 * Binds each CommentDetailBean into a comment row: content, a friendly time, user name, a
 * Glide-loaded avatar, and a like count whose selected state shows whether the comment is already
 * liked. Taps on the like count and on the avatar are forwarded to optional listeners set on the
 * adapter. The like listener receives the row's layout position, and the avatar listener receives
 * the commenter's id.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnFabulousClickListener;
import com.norlarex.chongbao.biz.callback.OnUserAvatarClickListener;
import com.norlarex.chongbao.biz.organization.data.resp.CommentDetailBean;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<CommentDetailBean, BaseViewHolder> {

    /**
     * Both listeners are optional and are only attached inside convert, so they must be set before
     * rows are bound for taps to reach them.
     */
    private OnFabulousClickListener onFabulousClickListener;
    private OnUserAvatarClickListener onUserAvatarClickListener;

    public CommentsAdapter(List<CommentDetailBean> data) {
        super(R.layout.item_layout_moment_comment_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentDetailBean item) {
        ImageView ivCommentUserAvatar = helper.getView(R.id.iv_comment_user_avatar);
        TextView tvFabulous = helper.getView(R.id.tv_fabulous);

        String content = item.getContent();
        String userName = EmptyUtils.checkStringNull(item.getUserName());
        String iconUrl = EmptyUtils.checkStringNull(item.getIconUrl());
        String createTime = TimeStampUtil.getFriendlyTimes(item.getCreateTime());
        // Captured as final for the click handler; any non-zero value counts as liked.
        final int fabulousState = item.getFabulousState();
        int countNum = item.getCountNum();
        final String userId = EmptyUtils.checkStringNull(item.getSuserId());


        helper.setText(R.id.tv_comment_content, content);
        helper.setText(R.id.tv_comment_time, createTime);
        helper.setText(R.id.tv_comment_user_name, userName);
        Glide.with(mContext).load(iconUrl).apply(ImageUtils.getGlideOptionsAvatar()).into(ivCommentUserAvatar);
        tvFabulous.setText(String.valueOf(countNum));
        // Selected state drives the liked look: a fabulousState of 1 marks the count selected,
        // while 0 leaves it unselected.
        tvFabulous.setSelected(fabulousState != 0);
        if (!EmptyUtils.isEmpty(onFabulousClickListener)) {
            tvFabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An already-liked comment ignores further taps, so this row sends a like at
                    // most once per binding.
                    if (fabulousState != 0) return;
                    // Layout position is read at click time, so it reflects the row's current
                    // place even after items shift.
                    onFabulousClickListener.fabulousClick(helper.getLayoutPosition());
                }
            });
        }
        // Avatar taps need both a listener and a non-empty user id.
        if (!EmptyUtils.isEmpty(onUserAvatarClickListener) && !EmptyUtils.isEmpty(userId)) {
            ivCommentUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserAvatarClickListener.avatarClick(userId);
                }
            });
        } else {
            // Clearing the listener stops a recycled row from keeping a handler bound to an
            // earlier comment's user.
            ivCommentUserAvatar.setOnClickListener(null);
        }
    }

    public OnFabulousClickListener getOnFabulousClickListener() {
        return onFabulousClickListener;
    }

    public void setOnFabulousClickListener(OnFabulousClickListener onFabulousClickListener) {
        this.onFabulousClickListener = onFabulousClickListener;
    }

    public OnUserAvatarClickListener getOnUserAvatarClickListener() {
        return onUserAvatarClickListener;
    }

    public void setOnUserAvatarClickListener(OnUserAvatarClickListener onUserAvatarClickListener) {
        this.onUserAvatarClickListener = onUserAvatarClickListener;
    }
}
