/*
 * Binds "related to me" notifications into related_item rows: the sender's avatar and name, a
 * friendly timestamp, type-dependent labels and content, an optional post image and a follow
 * toggle. The RelateToMeType constant that the item's type matches decides which views show and
 * what the label says. Follow and avatar taps go to listeners set through the two setters. Each
 * listener is read when the tap happens, so it may be set after rows are bound; without one, the
 * tap does nothing.
 */
package com.norlarex.chongbao.biz.relation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnUserAvatarClickListener;
import com.norlarex.chongbao.biz.relation.data.resp.RelatedToMeBean;
import com.norlarex.chongbao.tec.constant.RelateToMeType;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RelatedToMeAdapter extends BaseQuickAdapter<RelatedToMeBean, BaseViewHolder> {
    private OnFollowClickListener onFollowClickListener;
    private OnUserAvatarClickListener onUserAvatarClickListener;

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    public void setOnUserAvatarClickListener(OnUserAvatarClickListener onUserAvatarClickListener) {
        this.onUserAvatarClickListener = onUserAvatarClickListener;
    }

    public RelatedToMeAdapter(List<RelatedToMeBean> data) {
        super(R.layout.related_item, data);
    }

    /**
     * The avatar request uses the default avatar as both placeholder and error image, so a null or
     * failing icon URL still shows it.
     */
    @Override
    protected void convert(BaseViewHolder helper, final RelatedToMeBean item) {
        //关注者头像
        CircleImageView followUserAvatar = helper.getView(R.id.follow_user_image);
        //关注者昵称
        TextView followUserName = helper.getView(R.id.related_name);
        //关注通知
        TextView followNoticeView = helper.getView(R.id.related_notice);
        //关注消息
        TextView followCommentView = helper.getView(R.id.related_comment);
        //关注反馈
        final TextView followFollow = helper.getView(R.id.related_follow);
        //关注者贴图
        ImageView followImg = helper.getView(R.id.related_follow_img);
        //关注时间
        TextView followCommentTime = helper.getView(R.id.related_comment_time);

        //占位图
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar);
        //加载头像
        Glide.with(mContext)
                .applyDefaultRequestOptions(requestOptions)
                .load(item.getFromIconUrl())
                .into(followUserAvatar);

        // An empty sender name clears the text, so a recycled row does not keep an older name.
        if (!EmptyUtils.isEmpty(item.getFromUserName())) {
            followUserName.setText(item.getFromUserName());
        } else {
            followUserName.setText("");
        }

        //时间戳格式化
        followCommentTime.setText(TimeStampUtil.getFriendlyTimes(Long.valueOf(item.getCreateTime())));

        //按消息类型显示
        int type = item.getType();
        // The label is made visible first because the system-notice branch hides it, and a
        // recycled row would otherwise stay hidden.
        followCommentView.setVisibility(View.VISIBLE);
        // For comment types, the comment text goes in the notice view, and the notice view is
        // hidden when there is no content. The follow button is hidden for all three types.
        if (type == RelateToMeType.ACTIVITY_COMMENT_TYPE || type == RelateToMeType.ADOPT_COMMENT_TYPE || type == RelateToMeType.LOST_COMMENT_TYPE) {
            if (!EmptyUtils.isEmpty(item.getContent())) {
                followNoticeView.setVisibility(View.VISIBLE);
                followNoticeView.setText(item.getContent());
                followCommentView.setText("评论了你");
            } else {
                followNoticeView.setVisibility(View.GONE);
            }
            followFollow.setVisibility(View.GONE);
        } else if (item.getType() == RelateToMeType.ACTIVITY_COMMENT_FABULOUS_TYPE || type == RelateToMeType.ACTIVITY_FABULOUS_TYPE || type == RelateToMeType.ADOPT_COMMENT_FABULOUS_TYPE || type == RelateToMeType.LOST_COMMENT_FABULOUS_TYPE || type==RelateToMeType.MOMENT_COMMENT_FABULOUS_TYPE) {
            followNoticeView.setVisibility(View.GONE);
            followFollow.setVisibility(View.GONE);
            followCommentView.setText("赞了你");
        } else if (type == RelateToMeType.FOLLOW_TYPE) {
            followCommentView.setText("关注了你");
            followNoticeView.setVisibility(View.GONE);
            followFollow.setVisibility(View.GONE);
        } else if (type == RelateToMeType.TYPE_CONFIRM_ADOPTION || type == RelateToMeType.TYPE_APPLY_ADOPTION || type == RelateToMeType.TYPE_ADOPTED_BY_OTHERS) {//系统通知类型
            String content = item.getContent();
            followNoticeView.setVisibility(View.VISIBLE);
            followNoticeView.setText(TextUtils.isEmpty(content)?"":content);
            followCommentView.setVisibility(View.GONE);
            followFollow.setVisibility(View.GONE);
        }

        //贴帖图片
        if (!EmptyUtils.isEmpty(item.getImgUrl())) {
            // The post image is loaded only when the item has an image URL; otherwise its view is
            // hidden.
            followImg.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .into(followImg);
        } else {
            followImg.setVisibility(View.GONE);
        }


        //关注取消关注
        if (item.getFollowStatus() == 0) {
            // A followStatus of 0 shows "+已关注" selected; any other value shows "关注" unselected.
            followFollow.setText("+已关注");
            followFollow.setSelected(true);
        } else {
            followFollow.setText("关注");
            followFollow.setSelected(false);
        }

        // The listener gets the opposite of the current state. With status 0 it gets false, the
        // label becomes "关注" and the status becomes 1; with any other status it gets true and the
        // status becomes 0. Writing the status back into the bean keeps later rebinds in step with
        // the label.
        followFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFollowClickListener != null) {
                    if (item.getFollowStatus() == 0) {
                        onFollowClickListener.OnClickFollow(false, item.getsFromUserId());
                        followFollow.setText("关注");
                        followFollow.setSelected(false);
                        item.setFollowStatus(1);
                    } else {
                        onFollowClickListener.OnClickFollow(true, item.getsFromUserId());
                        followFollow.setText("+已关注");
                        followFollow.setSelected(true);
                        item.setFollowStatus(0);
                    }
                }
            }
        });

        followUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An avatar tap calls the listener only when one is set and the sender id is not
                // empty.
                if (!EmptyUtils.isEmpty(onUserAvatarClickListener)) {
                    if (EmptyUtils.isEmpty(item.getsFromUserId()))
                        return;
                    onUserAvatarClickListener.avatarClick(item.getsFromUserId());
                }
            }
        });

    }


    /**
     * Receives the value the follow click computes, true when the item's status was non-zero
     * before the tap, together with the sender's user id.
     */
    public interface OnFollowClickListener {
        void OnClickFollow(boolean b, String userId);
    }
}
