/*
 * Binds each AdoptInfoCommentListBean to a comment row in a BaseQuickAdapter list, showing the
 * avatar through Glide, the nickname, the content, the like count and a relative time. Tapping the
 * avatar opens OthersHomePageActivity for the commenter's user id. Tapping the like count does one
 * of two things depending on upvoteStatus: it forwards the comment id and row position to the
 * registered OnClickSoptZanListener, or it shows a toast. The listener is optional and set through
 * setOnClickSoptZanListener; with none set, allowed like taps do nothing.
 */
package com.norlarex.chongbao.biz.home.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.resp.AdoptInfoCommentListBean;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdoptionCommentAdapter extends BaseQuickAdapter<AdoptInfoCommentListBean, BaseViewHolder> {


    public AdoptionCommentAdapter(int layoutResId, @Nullable List<AdoptInfoCommentListBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, final AdoptInfoCommentListBean item) {
        CircleImageView ivHead = helper.getView(R.id.circle_iv_head);
        TextView tvZanCount = helper.getView(R.id.tv_zan_count);
        // The default head icon is shown while loading and on failure; DiskCacheStrategy.ALL keeps
        // both the source and the resized image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.sidebar_default_head_icon)
                .error(R.drawable.sidebar_default_head_icon)
                .placeholder(R.drawable.sidebar_default_head_icon) //占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL) //保存缓存
                .dontAnimate();

        Glide.with(mContext)
                .asBitmap()
                .load(item.getHeadPicImgUrl()).apply(options).into(ivHead);

        ivHead.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                OthersHomePageActivity.goToPage(mContext,item.getUserId());
            }
        });

        System.currentTimeMillis();
        helper.setText(R.id.tv_nickname, item.getNickName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_zan_count, item.getFabulousCount() + "")
                .setText(R.id.tv_time, TimeStampUtil.getFriendlyTimes(Long.valueOf(item.getCreateDate())))
        ;


        // An upvoteStatus of 1 puts icon_comment_zan above the count, and any other value puts
        // icon_zan_comment there.
        tvZanCount.setCompoundDrawablesWithIntrinsicBounds(0, item.getUpvoteStatus() == 1 ? R.drawable.icon_comment_zan : R.drawable.icon_zan_comment, 0, 0);
        tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 lets the like through; for example, a status of 0 or 2 shows the
                // "already liked" toast instead.
                if (item.getUpvoteStatus() == 1) {
                    // helper.getAdapterPosition is read at tap time, so the reported position
                    // matches the row's current place even if rows have shifted since binding.
                    if (mOnClickSoptZanListener != null)
                        mOnClickSoptZanListener.onClickZan(item.getId(), helper.getAdapterPosition());
                } else {
                    ToastUtil.showToast(mContext, "你已点赞");
                }

            }
        });
    }

    private OnClickSoptZanListener mOnClickSoptZanListener;

    public void setOnClickSoptZanListener(OnClickSoptZanListener onClickSoptZanListener) {
        mOnClickSoptZanListener = onClickSoptZanListener;
    }

    public interface OnClickSoptZanListener {
        void onClickZan(String id, int pos);
    }
}
