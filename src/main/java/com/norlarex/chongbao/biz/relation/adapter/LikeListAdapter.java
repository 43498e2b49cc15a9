/*
 * Binds each like record to an item_like_list row. A row shows the liker's avatar and name, a
 * friendly time, the liked post's cover and text, and a label for what was liked. Glide loads
 * through each ImageView's own context, with avatar options for the user and cover options for the
 * post image.
 */
package com.norlarex.chongbao.biz.relation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.relation.data.resp.MyLikeListResp;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import java.util.List;

public class LikeListAdapter extends BaseQuickAdapter<MyLikeListResp.ResultsBean, BaseViewHolder> {

    public LikeListAdapter(List<MyLikeListResp.ResultsBean> data) {
        super(R.layout.item_like_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLikeListResp.ResultsBean item) {
        ImageView ivSupportUserHead = helper.getView(R.id.iv_like_list_user_avatar);
        Glide.with(ivSupportUserHead.getContext()).load(item.getSupportUserHeadUrl()).apply(ImageUtils.getGlideOptionsAvatar())
                .into(ivSupportUserHead);
        TextView tvSupportName = helper.getView(R.id.tv_like_list_user_name);
        tvSupportName.setText(item.getSupportUserName());

        TextView tvCreateTime = helper.getView(R.id.tv_create_time);
        // createTime is turned into a Long before being passed to the friendly-time formatter.
        tvCreateTime.setText(TimeStampUtil.getFriendlyTimes(Long.valueOf(item.getCreateTime())));

        ImageView imgSellImg = helper.getView(R.id.iv_sell_img);
        Glide.with(imgSellImg.getContext()).load(item.getMyCoverPic()).apply(ImageUtils.getGlideOptionsCover())
                .into(imgSellImg);

        TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
        tvCommentContent.setText(item.getMyContent());

        TextView tvSupportType = helper.getView(R.id.tv_support_type);
        // Type 1 means a post was liked and type 2 means a comment was liked. Any other value
        // leaves the label text unchanged.
        if (item.getSupportType() == 1) {
            tvSupportType.setText("赞了你的动态");
        } else if (item.getSupportType() == 2) {
            tvSupportType.setText("赞了你的评论");
        }
    }
}
