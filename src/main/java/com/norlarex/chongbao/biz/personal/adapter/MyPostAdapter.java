/*
 * Binds the user's own posts into item_my_post cards. Each card gets a cover image sized by list
 * position, a video marker, an audit-status label or like count, the post text with a colored
 * topic tag, and the author's avatar and name. Taps on the like count are passed on as child
 * clicks. likeRefresh edits the like state of matching items in the adapter's own data and rebinds
 * them through convert.
 */
package com.norlarex.chongbao.biz.personal.adapter;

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
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.SsbUtils;
import com.norlarex.chongbao.tec.utils.StringHelper;
import com.lordavo.baseui.utils.TextUtil;

import java.util.List;

public class MyPostAdapter extends BaseQuickAdapter<MyPostResp.ResultBean, BaseViewHolder> {

    public MyPostAdapter(List<MyPostResp.ResultBean> data) {
        super(R.layout.item_my_post, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPostResp.ResultBean item) {
        ImageView imageView = helper.getView(R.id.iv_my_post);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Only position 1 gets a 100dp cover and every other position gets 120dp. The height is
        // set on every bind because a recycled view keeps whatever value it had last.
        if (helper.getAdapterPosition()==1) {
            layoutParams.height = ScreenUtil.getInstance().dip2px(100);
        } else {
            layoutParams.height = ScreenUtil.getInstance().dip2px(120);
        }
        imageView.setLayoutParams(layoutParams);

        //图片
        ImageView ivVideoPlay = helper.getView(R.id.iv_home_play);
        String imageUrl;
        // File type 2 shows the play marker. For that type the cover falls back to the first video
        // URL when the first image is empty.
        if (item.getFileType() == 2) {
            ivVideoPlay.setVisibility(View.VISIBLE);
            imageUrl = TextUtil.isEmpty(item.getFirstImg()) ? item.getFirstVideo() : item.getFirstImg();
        } else {
            ivVideoPlay.setVisibility(View.GONE);
            imageUrl = item.getFirstImg();
        }

        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(ImageUtils.getGlideOptionsHomePet())
                .into(imageView);
        //点赞
        TextView tvLike = helper.getView(R.id.tv_like_number);
        TextView tvStatus = helper.getView(R.id.tv_status);

        // Statuses 0, 1 and 3 show a status label in place of the like count. Any other status,
        // such as 2, hides the label and shows the count.
        switch (item.getAuditStatus()) {
            case 0: {
                tvStatus.setText("待发布");
                tvStatus.setVisibility(View.VISIBLE);
                tvLike.setVisibility(View.GONE);
                break;
            }
            case 1: {
                tvStatus.setText("待审核");
                tvStatus.setVisibility(View.VISIBLE);
                tvLike.setVisibility(View.GONE);
                break;
            }
            case 3: {
                tvStatus.setText("审核不通过");
                tvStatus.setVisibility(View.VISIBLE);
                tvLike.setVisibility(View.GONE);
                break;
            }
            default: {
                tvStatus.setVisibility(View.GONE);
                tvLike.setVisibility(View.VISIBLE);
                break;
            }
        }

        //正文
        TextView tvPetContent = helper.getView(R.id.tv_pet_content);
        int type = item.getType();
        // Type 4 shows the plain content and types 1 to 3 prefix a colored topic tag. Any other
        // type leaves the view's earlier text as it is.
        if (type == 4) {
            tvPetContent.setText(item.getContent());
        } else if (type == 1) {
            // The tag up to its closing # is six characters long, which is what the 0 to 6 range
            // passed to setForColorSpan covers.
            String contentText = "#宠物走失# " + item.getContent();
            SsbUtils.getInstance()
                    .setSSB(contentText)
                    .setForColorSpan(R.color.colorPrimary, 0, 6).updateTextView(tvPetContent);
        } else if (type == 2) {
            String contentText = "#宠物拾得# " + item.getContent();
            SsbUtils.getInstance()
                    .setSSB(contentText)
                    .setForColorSpan(R.color.colorPrimary, 0, 6).updateTextView(tvPetContent);
        } else if (type == 3) {
            String contentText = "#宠物领养# " + item.getContent();
            SsbUtils.getInstance()
                    .setSSB(contentText)
                    .setForColorSpan(R.color.colorPrimary, 0, 6).updateTextView(tvPetContent);
        }


        //个人头像
        ImageView userAvatar = helper.getView(R.id.iv_my_post_user_avatar);
        Glide.with(userAvatar.getContext())
                .load(item.getHeadPicImgUrl())
                .apply(ImageUtils.getGlideOptionsAvatar())
                .into(userAvatar);

        //是否已点赞
        if (item.getUpvoteStatus() == 1) {
            tvLike.setSelected(true);
        } else {
            tvLike.setSelected(false);
        }
        //点赞数
        if (item.getZanCount() > 0) {
            tvLike.setText(StringHelper.strRedDot(item.getZanCount()));
        } else {
            tvLike.setText("");
        }
        //用户名
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        tvUserName.setText(item.getNickName());

        // Registers the like count as a child view, so its taps reach the adapter's item-child
        // click listener instead of the item click.
        helper.addOnClickListener(R.id.tv_like_number);
    }

    /**
     * Walks the whole list and updates every item whose id equals postId, using TextUtils.equals
     * so null ids compare without throwing. An upvote sets status 1 and adds one, otherwise status
     * 0 and subtracts one: a count of 5 becomes 6 or 4.
     */
    public void likeRefresh(String postId, boolean isUpvote) {
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(getData().get(i).getId(), postId)) {
                MyPostResp.ResultBean resultBean = getData().get(i);
                if (isUpvote) {
                    resultBean.setUpvoteStatus(1);
                    resultBean.setZanCount(resultBean.getZanCount() + 1);
                } else {
                    resultBean.setUpvoteStatus(0);
                    resultBean.setZanCount(resultBean.getZanCount() - 1);
                }
                // setData replaces the item at i and notifies that position, which reruns convert
                // with the new status and count.
                setData(i, resultBean);
            }
        }
    }

}
