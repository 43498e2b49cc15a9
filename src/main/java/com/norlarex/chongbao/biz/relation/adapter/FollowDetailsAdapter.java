/*
 * Binds each MomentInfoList to a follow_adapter_item row. A row shows the avatar, name, content,
 * counts, a location label with the distance, a follow button, a like count, and either a video
 * thumbnail or a picture grid. Clicks go to three optional listeners, and rows are identified by
 * the holder's layout position. The follow listener is read when the button is clicked, but the
 * avatar and like listeners are checked when the row is bound. Those two must therefore be set
 * before rows bind, or the list must be refreshed after setting them.
 */
package com.norlarex.chongbao.biz.relation.adapter;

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
import com.norlarex.chongbao.biz.organization.ui.activity.VideoPreviewActivity;
import com.norlarex.chongbao.biz.relation.data.resp.MomentInfoList;
import com.norlarex.chongbao.tec.data.PetImageInfo;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.ViewHelper;
import com.norlarex.chongbao.tec.widget.WeiBoPictureView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FollowDetailsAdapter extends BaseQuickAdapter<MomentInfoList, BaseViewHolder> {
    /**
     * Optional callbacks, each null until its setter is called. Null means the related click does
     * nothing.
     */
    private OnActionListener onActionListener;
    private OnFollowBtnClickListener onFollowBtnClickListener;
    private OnUserAvatarClickListener onUserAvatarClickListener;

    public FollowDetailsAdapter(List<MomentInfoList> followEntityList) {
        super(R.layout.follow_adapter_item, followEntityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentInfoList item) {
        ImageView ivFollowAvatar = helper.getView(R.id.iv_follow_avatar);
        TextView tvPointCount = helper.getView(R.id.tv_point_count);
        TextView tvFollowBtn = helper.getView(R.id.tv_follow_btn);
        // Captured when the row is bound. The like click handler uses this value, not the current
        // item state.
        final int fabulousState = item.getUpvoteStatus();
        int followStatus = item.getFollowStatus();
        int type = item.getType();
        String content = EmptyUtils.isEmpty(item.getContent()) ? "" : item.getContent();
        int upvoteCount = item.getUpvoteCount();
        int shareCount = item.getShareCount();
        TimeStampUtil.getFriendlyTimes(item.getCreateDate());
        String address = EmptyUtils.checkStringNull(item.getAddress());
        String nickName = EmptyUtils.checkStringNull(item.getNickName());
        String headPic = EmptyUtils.checkStringNull(item.getHeadPicImgUrl());
        int commentCount = item.getCommentCount();
        final String sUserId = EmptyUtils.checkStringNull(item.getsUserId());
        List<String> videoArry = item.getVideoArry();
        // Only the first video is used. A null or empty list gives "", which selects the image
        // branch further down.
        String videoUrl = EmptyUtils.isEmpty(videoArry) ? "" : videoArry.size() > 0 ? videoArry.get(0) : "";

        // The follow button is hidden only when followStatus is 0. Any other value shows it.
        tvFollowBtn.setVisibility(followStatus == 0 ? View.GONE : View.VISIBLE);
        // The like count is shown only for type 1, and it is drawn as selected when upvoteStatus
        // is 1.
        tvPointCount.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tvPointCount.setSelected(fabulousState == 1);
        helper.setText(R.id.tv_content, content);
        TextView tv_follow_location = helper.getView(R.id.tv_follow_location);

        double distance = item.getDistance();

        // A distance of -1 clears the location text.
        if (distance != -1.00) {
            // Distances over 1000 are shown in km with one decimal, so 1530 gives "1.5km". Up to
            // and including 1000, whole metres are shown, so 850.4 gives "850m" and 1000 gives
            // "1000m".
            if (distance > 1000) {
                float v = (float) distance / 1000;
                DecimalFormat df = new DecimalFormat("0.0");
                String s = df.format(v);

                tv_follow_location.setText(address + " " + s + "km");
            } else {
                DecimalFormat df = new DecimalFormat("0");
                String s = df.format(distance);

                tv_follow_location.setText(address + " " + s + "m");
            }
        } else {
            tv_follow_location.setText("");
        }
        helper.setText(R.id.tv_point_count, String.valueOf(upvoteCount));
        helper.setText(R.id.tv_follow_name, nickName);
        helper.setText(R.id.tv_comment_count, String.valueOf(commentCount));
        helper.setText(R.id.tv_forward_count, String.valueOf(shareCount));
        Glide.with(mContext).load(headPic).apply(ImageUtils.getGlideOptionsAvatar()).into(ivFollowAvatar);

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. It gets the current layout position, not the position at bind time.
        tvFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * 关注红人
                 * 取消关注红人
                 * */
                if (!EmptyUtils.isEmpty(onFollowBtnClickListener)) {
                    onFollowBtnClickListener.onFollowClick(helper.getLayoutPosition());
                }
            }
        });

        // The avatar is made clickable only when both a listener and a user id exist. The else
        // branch clears any listener a recycled holder kept from an earlier row.
        if (!EmptyUtils.isEmpty(onUserAvatarClickListener) && !EmptyUtils.isEmpty(sUserId)) {
            ivFollowAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUserAvatarClickListener.avatarClick(sUserId);
                }
            });
        } else {
            ivFollowAvatar.setOnClickListener(null);
            ivFollowAvatar.setClickable(false);
        }

        if (!EmptyUtils.isEmpty(onActionListener)) {
            helper.getView(R.id.tv_point_count)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An already-liked row, judged by the state captured at bind time,
                            // ignores taps and does not call thumbUp again.
                            if (fabulousState == 1) return;
                            onActionListener.thumbUp(helper.getLayoutPosition());
                        }
                    });
        }

        //视频
        final WeiBoPictureView pictureView = helper.getView(R.id.picture_view);
        final FrameLayout fl_video = helper.getView(R.id.fl_video);
        final ImageView imgVideo = helper.getView(R.id.iv_video);

        // A video takes precedence over images: the picture grid is hidden and the frame shows the
        // video thumbnail.
        if (!EmptyUtils.isEmpty(videoUrl)) {
            Glide.with(mContext).load(videoUrl).into(imgVideo);
            fl_video.setVisibility(View.VISIBLE);
            ViewHelper.setGone(pictureView, true);
        } else {
            if (item.getImgArry() != null && item.getImgArry().size() > 0) {
                ViewHelper.setGone(pictureView, false);
                // Each image URL is wrapped as a PetImageInfo with type 1. The list size is passed
                // as the image count.
                ArrayList<PetImageInfo> infos = new ArrayList<>();
                for (String uri : item.getImgArry()) {
                    PetImageInfo info = new PetImageInfo(1, uri);
                    infos.add(info);
                }
                pictureView.bindViewData(infos, item.getImgArry().size());
            } else {
                ViewHelper.setGone(pictureView, true);
            }
            fl_video.setVisibility(View.GONE);
        }

        // The listener is set on every bind with this row's URL. For rows without a video the URL
        // is "", but the video frame is hidden for those rows.
        final String finalVideoUrl = videoUrl;
        imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPreviewActivity.goToPage(mContext, finalVideoUrl);
            }
        });

    }

    /**
     * Both values are converted through Double.toString before dividing with DECIMAL64, which
     * gives 16 significant digits with half-even rounding. For example, divide(0.3, 0.1) returns
     * 3.0, while plain double division gives 2.9999999999999996. A zero divisor throws
     * ArithmeticException.
     */
    public double divide(double a, double b) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.divide(bd2, MathContext.DECIMAL64).doubleValue();
    }

    public OnActionListener getOnActionListener() {
        return onActionListener;
    }

    /**
     * Takes effect for rows bound afterwards, because convert only checks this listener when it
     * binds a row.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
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

    /**
     * Takes effect for rows bound afterwards, because the avatar click is wired only during
     * convert.
     */
    public void setOnUserAvatarClickListener(OnUserAvatarClickListener onUserAvatarClickListener) {
        this.onUserAvatarClickListener = onUserAvatarClickListener;
    }
}
