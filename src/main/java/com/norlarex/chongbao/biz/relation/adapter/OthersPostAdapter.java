/*
 * Binds a user's posts into item_my_post cells: a cover image with a video marker, an audit label
 * or like count, tag-prefixed content, and the poster's avatar and nickname. The like count view
 * is registered as a child click target, so like taps go to the host. After a like request the
 * host calls likeRefresh with the post id. That method changes the matching beans in the adapter's
 * own list and rebinds their rows, so convert then reads the new upvote status and count.
 */
package com.norlarex.chongbao.biz.relation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.data.resp.MyPostResp;
import com.lordavo.baseui.utils.ScreenUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.SsbUtils;
import com.norlarex.chongbao.tec.utils.StringHelper;

import java.util.List;

public class OthersPostAdapter extends BaseQuickAdapter<MyPostResp.ResultBean, BaseViewHolder> {

    public OthersPostAdapter(List<MyPostResp.ResultBean> data) {
        super(R.layout.item_my_post, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPostResp.ResultBean item) {

        // The row at adapter position 1 gets a 100dp image and every other row gets 120dp. Both
        // branches set the height because a recycled holder keeps the height from its previous
        // row.
        ImageView iv = helper.getView(R.id.iv_my_post);
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        if (helper.getAdapterPosition() == 1) {
            lp.height = ScreenUtil.getInstance().dip2px(100);
        } else {
            lp.height = ScreenUtil.getInstance().dip2px(120);
        }
        iv.setLayoutParams(lp);
        // 播放符号，视频显示
        ImageView playView = helper.getView(R.id.iv_home_play);
        //视频
        if (item.getFileType() == 2) {
            // A fileType of 2 shows the play marker; any other value hides it.
            playView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.GONE);
        }
        //图片
        if (!EmptyUtils.isEmpty(item.getImgArry()) && item.getImgArry().size() > 0) {
            Glide.with(iv.getContext())
                    .load(item.getImgArry().get(0))
                    .apply(ImageUtils.getGlideOptionsHomePet())
                    .into(iv);
        } else {
            // Clearing the request stops a recycled holder from showing the previous row's cover
            // when this post has no images.
            Glide.with(iv.getContext()).clear(iv);
        }

        TextView tvNumber = helper.getView(R.id.tv_like_number);
        //审核状态
        final TextView tvStatus = helper.getView(R.id.tv_status);
        // Audit states 0, 1 and 3 show a status label instead of the like count; any other state
        // hides the label and shows the count.
        int auditStatus = item.getAuditStatus();
        if (auditStatus == 0) {
            tvStatus.setText("待发布");
            tvStatus.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.GONE);
        } else if (auditStatus == 1) {
            tvStatus.setText("待审核");
            tvStatus.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.GONE);
        } else if (auditStatus == 3) {
            tvStatus.setText("审核不通过");
            tvStatus.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.GONE);
            tvNumber.setVisibility(View.VISIBLE);
        }

        TextView tvContent = helper.getView(R.id.tv_pet_content);
        int type = item.getType();
        // Type 4 shows the raw content. Types 1 to 3 put a hash-wrapped tag in front, and the span
        // from 0 to 6 matches the opening hash, the four tag characters and the closing hash,
        // leaving the space after them uncoloured.
        if (type == 4) {
            tvContent.setText(item.getContent());
        } else if (type == 1) {
            String content = "#宠物走失# " + item.getContent();
            SsbUtils.getInstance()
                    .setSSB(content)
                    .setForColorSpan(R.color.colorPrimary, 0, 6)
                    .updateTextView(tvContent);
        } else if (type == 2) {
            String content = "#宠物拾得# " + item.getContent();
            SsbUtils.getInstance()
                    .setSSB(content)
                    .setForColorSpan(R.color.colorPrimary, 0, 6)
                    .updateTextView(tvContent);
        } else if (type == 3) {
            String content = "#宠物领养# " + item.getContent();
            SsbUtils.getInstance()
                    .setSSB(content)
                    .setForColorSpan(R.color.colorPrimary, 0, 6)
                    .updateTextView(tvContent);
        }

        //宠友头像
        ImageView ivAvatar = helper.getView(R.id.iv_my_post_user_avatar);
        Glide.with(ivAvatar.getContext())
                .load(item.getHeadPicImgUrl())
                .apply(ImageUtils.getGlideOptionsAvatar())
                .into(ivAvatar);

        // The selected state mirrors upvoteStatus, so only a value of 1 marks the count view as
        // liked.
        if (item.getUpvoteStatus() == 1) {
            tvNumber.setSelected(true);
        } else {
            tvNumber.setSelected(false);
        }

        // The count text is written only when the count is above zero; otherwise it is cleared.
        if (item.getZanCount() > 0) {
            tvNumber.setText(StringHelper.strRedDot(item.getZanCount()));
        } else {
            tvNumber.setText("");
        }

        TextView tvName = helper.getView(R.id.tv_user_name);
        tvName.setText(item.getNickName());

        // Taps on the count view go to the adapter's item-child click listener, not to the row
        // click.
        helper.addOnClickListener(R.id.tv_like_number);

    }

    //局部刷新
    public void likeRefresh(String postId, boolean b) {
        //更新赞数量
        for (int i = 0; i < getData().size(); i++) {
            // The loop does not stop at the first match, so every bean whose id equals postId is
            // updated.
            if (TextUtils.equals(getData().get(i).getId(), postId)) {
                MyPostResp.ResultBean resultBean = getData().get(i);
                // With b true, the status becomes 1 and one is added, so a count of 5 becomes 6.
                // With b false, the status becomes 0 and one is subtracted.
                if (b) {
                    resultBean.setUpvoteStatus(1);
                    resultBean.setZanCount(resultBean.getZanCount() + 1);
                } else {
                    resultBean.setUpvoteStatus(0);
                    resultBean.setZanCount(resultBean.getZanCount() - 1);
                }
                // setData stores the bean back at index i and notifies that row, which runs
                // convert again with the new values.
                setData(i, resultBean);
            }
        }
    }
}
