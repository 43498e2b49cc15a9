/*
 * Binds each moment into a feed card: author avatar and name, a time·address line, the text,
 * like/comment/share counts, an image grid and an optional video frame that opens a preview when
 * tapped. Clicks on the avatar, the follow button and the like count go to three listener fields
 * set from outside. The follow and like callbacks receive the row's layout position read at click
 * time, and the avatar callback receives the author's user id. The like handler is attached only
 * if the action listener is already set when the row binds.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnActionListener;
import com.norlarex.chongbao.biz.callback.OnFollowBtnClickListener;
import com.norlarex.chongbao.biz.callback.OnUserAvatarClickListener;
import com.norlarex.chongbao.biz.organization.data.resp.CommentDetailBean;
import com.norlarex.chongbao.biz.organization.data.resp.MomentDetailBean;
import com.norlarex.chongbao.biz.organization.ui.activity.VideoPreviewActivity;
import com.norlarex.chongbao.tec.data.PetImageInfo;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.ViewHelper;
import com.norlarex.chongbao.tec.widget.WeiBoPictureView;

import java.util.ArrayList;
import java.util.List;

public class MomentsAdapter extends BaseQuickAdapter<MomentDetailBean, BaseViewHolder> {


    /**
     * Receives like taps. It is checked at bind time, so setting it after rows are bound does not
     * attach like handlers to those rows.
     */
    private OnActionListener onActionListener;
    private OnFollowBtnClickListener onFollowBtnClickListener;
    private OnUserAvatarClickListener onUserAvatarClickListener;

    public MomentsAdapter(List<MomentDetailBean> data) {
        super(R.layout.item_layout_moment_item_template, data);
    }

    /**
     * 设置关注按钮点击事件
     *
     * @param onFollowBtnClickListener
     */
    public void setOnFollowBtnClickListener(OnFollowBtnClickListener onFollowBtnClickListener) {
        this.onFollowBtnClickListener = onFollowBtnClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MomentDetailBean item) {

        ImageView ivMomentBigPic = helper.getView(R.id.iv_moment_big_pic);
        ImageView ivUnreadCommentAvatar = helper.getView(R.id.iv_follow_avatar);
        TextView tvCommentCount = helper.getView(R.id.tv_point_count);
        TextView tvFollowBtn = helper.getView(R.id.tv_follow_btn);

        //点赞状态

        final int loveState = item.getFabulousState();
        int followStatus = item.getFollowStatus();
        String content = EmptyUtils.isEmpty(item.getContent()) ? "" : item.getContent();
        final String userId = item.getsUserId();
        int pointCount = item.getFabulousNum();
        int share = item.getShareNum();
        String createTime = TimeStampUtil.getFriendlyTimes(item.getCreateTime());
        String address = EmptyUtils.checkStringNull(item.getAddress());
        String userName = EmptyUtils.checkStringNull(item.getUserName());
        String iconUrl = EmptyUtils.checkStringNull(item.getIconUrl());
        //评论集合
        List<CommentDetailBean> comments = item.getComments();
        // The displayed comment count is the size of the comments list carried with the moment,
        // and 0 when EmptyUtils reports that list empty. For example, three embedded comments show
        // "3".
        int commentCount = (EmptyUtils.isEmpty(comments)) ? 0 : comments.size();
        //关注信息
        tvFollowBtn.setVisibility(followStatus == 0 ? View.GONE : View.VISIBLE);
        //设置点赞
        tvCommentCount.setSelected(loveState == 1);
        //评论内容
        helper.setText(R.id.tv_content, content);
        final String videoUrl = item.getVideoUrl();
        // The large picture is given the video URL, not an image URL.
        Glide.with(mContext).load(videoUrl).into(ivMomentBigPic);
        //赞个数
        helper.setText(R.id.tv_point_count, String.valueOf(pointCount));
        //关注位置信息
        helper.setText(R.id.tv_follow_location, createTime + "·" + address);
        //关注人名
        helper.setText(R.id.tv_follow_name, userName);
        helper.setText(R.id.tv_comment_count, String.valueOf(commentCount));
        helper.setText(R.id.tv_forward_count, String.valueOf(share));

        Glide.with(mContext).load(iconUrl).apply(ImageUtils.getGlideOptionsAvatar()).into(ivUnreadCommentAvatar);

        // Without a user id the listener is cleared and the view is made unclickable, because a
        // recycled row may still carry a handler for a previous author.
        if (!EmptyUtils.isEmpty(userId)) {
            ivUnreadCommentAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!EmptyUtils.isEmpty(onUserAvatarClickListener)) {
                        onUserAvatarClickListener.avatarClick(userId);
                    }

                }
            });
        } else {
            ivUnreadCommentAvatar.setOnClickListener(null);
            ivUnreadCommentAvatar.setClickable(false);
        }

        // getLayoutPosition is read inside the click, so the position passed is the row's place
        // when tapped, not when it was bound.
        tvFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EmptyUtils.isEmpty(onFollowBtnClickListener)) {
                    onFollowBtnClickListener.onFollowClick(helper.getLayoutPosition());
                }
            }
        });
        if (!EmptyUtils.isEmpty(onActionListener)) {
            //点赞点击
            helper.getView(R.id.tv_point_count).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //已经点赞
                    if (loveState == 1) {
                        return;
                    }
                    onActionListener.thumbUp(helper.getLayoutPosition());
                }
            });
        }
        //        图片
        WeiBoPictureView pictureView = helper.getView(R.id.picture_view);
        FrameLayout flVideo = helper.getView(R.id.fl_video);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        if (item.getImgUrl() != null && item.getImgUrl().size() > 0) {
            ViewHelper.setGone(pictureView, false);

            // Each URL is wrapped as a PetImageInfo with type 1 and handed to the grid along with
            // the URL count. With no URLs the grid is hidden instead.
            ArrayList<PetImageInfo> picList = new ArrayList<>();
            for (String url : item.getImgUrl()) {
                picList.add(new PetImageInfo(1, url));
            }
            pictureView.bindViewData(picList, item.getImgUrl().size());
        } else {
            ViewHelper.setGone(pictureView, true);
        }
        // The video frame is shown only for a non-empty video URL, and its thumbnail is loaded
        // from that same URL.
        if (EmptyUtils.isEmpty(videoUrl)) {
            flVideo.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(videoUrl).into(ivVideo);
            flVideo.setVisibility(View.VISIBLE);
        }

        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPreviewActivity.goToPage(mContext, videoUrl);
            }
        });

    }

    public OnActionListener getOnActionListener() {
        return onActionListener;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public OnFollowBtnClickListener getOnFollowBtnClickListener() {
        return onFollowBtnClickListener;
    }

    public OnUserAvatarClickListener getOnUserAvatarClickListener() {
        return onUserAvatarClickListener;
    }

    public void setOnUserAvatarClickListener(OnUserAvatarClickListener onUserAvatarClickListener) {
        this.onUserAvatarClickListener = onUserAvatarClickListener;
    }
}
