/*
 * Binds comments on a lost-or-found post into rows of a caller-chosen layout, showing the avatar,
 * nickname, text, like count and friendly time. Tapping the avatar opens that user's home page.
 * Tapping the like count hands the comment's sId, adapter position and current upvote status to a
 * listener set by the host. The adapter never changes the count or icon itself, so the host must
 * update the item and refresh the row.
 */
package com.norlarex.chongbao.biz.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.resp.FindLostCommentListBean;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FindOrLostCommentAdapter extends BaseQuickAdapter<FindLostCommentListBean, BaseViewHolder> {

    /**
     * Null until setOnClickSoptZanListener is called; like taps before that do nothing.
     */
    private OnClickSoptZanListener mOnClickSoptZanListener;

    public interface OnClickSoptZanListener {
        void onClickZan(String sId, int position,  int upvoteStatus);
    }

    public FindOrLostCommentAdapter(int layoutId, List<FindLostCommentListBean> data) {
        super(layoutId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FindLostCommentListBean item) {

        // The layout passed to the constructor must contain circle_iv_head, tv_zan_count,
        // tv_nickname, tv_content and tv_time, since all of them are looked up here.
        CircleImageView avator = helper.getView(R.id.circle_iv_head);
        TextView tvZanCount = helper.getView(R.id.tv_zan_count);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.sidebar_default_head_icon)
                .error(R.drawable.sidebar_default_head_icon)
                .placeholder(R.drawable.sidebar_default_head_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).asBitmap()
                .load(item.getHeadPicImgUrl())
                .apply(requestOptions)
                .into(avator);

        avator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OthersHomePageActivity.goToPage(mContext, item.getUserId());
            }
        });

        System.currentTimeMillis();
        // The icon drawn above the like count follows the upvote status: 1 shows icon_comment_zan
        // and any other value shows icon_zan_comment.
        helper.setText(R.id.tv_nickname, item.getNickName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_zan_count, item.getFabulousCount() + "")
                .setText(R.id.tv_time, TimeStampUtil.getFriendlyTimes(Long.valueOf(item.getCreateDate())));

        //赞按钮
        tvZanCount.setCompoundDrawablesWithIntrinsicBounds(0, item.getUpvoteStatus() == 1 ?
                R.drawable.icon_comment_zan : R.drawable.icon_zan_comment, 0,0);

        tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSoptZanListener != null) {
                    // The position is read at tap time, so it reflects any inserts or removals
                    // since the row was bound. The status passed is the item's current one, so the
                    // listener can tell a like from an unlike.
                    mOnClickSoptZanListener.onClickZan(item.getSId(), helper.getAdapterPosition(), item.getUpvoteStatus());
                }
            }
        });
    }

    public void setOnClickSoptZanListener(OnClickSoptZanListener onClickSoptZanListener) {
        this.mOnClickSoptZanListener = onClickSoptZanListener;
    }
}
