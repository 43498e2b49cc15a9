/*
 * Shows a feed of pet posts, each with a cover image, a tagged content line, the author and a like
 * count. convert sizes the cover by position, picks the image URL by file type, and adds a colored
 * hashtag prefix by post type. It also registers child clicks for avatar, name and like.
 * likeRefresh changes the like state in the adapter's data and rebinds only the changed rows,
 * which then show the new state through convert.
 */
package com.norlarex.chongbao.biz.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.resp.MyPetLoveResp;
import com.lordavo.baseui.utils.ScreenUtil;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.SsbUtils;
import com.norlarex.chongbao.tec.utils.StringHelper;
import com.lordavo.baseui.utils.TextUtil;

import java.util.List;

public class MyHomeTabListAdapter extends BaseQuickAdapter<MyPetLoveResp.ResultBean, BaseViewHolder> {

    public MyHomeTabListAdapter(List<MyPetLoveResp.ResultBean> data) {
        super(R.layout.item_my_post, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPetLoveResp.ResultBean item) {
        ImageView ivMyPost = helper.getView(R.id.iv_my_post);

        ViewGroup.LayoutParams layoutParams = ivMyPost.getLayoutParams();
        // This position counts every row in the RecyclerView's adapter. Row 1 gets a 100dp cover
        // and every other row, including an unknown position, gets 120dp, so that neighbouring
        // tiles have different heights.
        Integer adapterPosition = helper.getAdapterPosition();
        if (adapterPosition == 1){
            layoutParams.height = ScreenUtil.getInstance().dip2px(100);
        } else {
            layoutParams.height = ScreenUtil.getInstance().dip2px(120);
        }
        ivMyPost.setLayoutParams(layoutParams);
        ImageView ivHomePlay = helper.getView(R.id.iv_home_play);

        String url;
        // File type 2 shows the play icon and uses the image URL as cover, or the video URL when
        // the image URL is empty. Any other file type hides the icon and always uses the image
        // URL.
        if (item.getFileType() == 2) {
            ivHomePlay.setVisibility(View.VISIBLE);
            if (TextUtil.isEmpty(item.getImgUrl())) {
                url = item.getVideoUrl();
            } else  {
                url = item.getImgUrl();
            }
        } else {
            ivHomePlay.setVisibility(View.GONE);
            url = item.getImgUrl();
        }

        Glide.with(ivMyPost.getContext()).load(url).apply(ImageUtils.getGlideOptionsHomePet()).into(ivMyPost);

        TextView tvStatus = helper.getView(R.id.tv_status);
        tvStatus.setVisibility(View.GONE);

        TextView tvPetContent = helper.getView(R.id.tv_pet_content);
        int type = item.getType();
        if (type == 1) {
            tvPetContent.setText(item.getContent());
        } else if (type == 2) {
            // Each tag such as "#宠物走失# " is six characters plus a space, so the span from 0 to 6
            // colors the whole hashtag but not the space. Type 1 shows the content without a tag,
            // and any type outside 1–7 leaves the text view unchanged.
            String lostPet = "#宠物走失# " + item.getContent();
            SsbUtils.getInstance().setSSB(lostPet)
                    .setForColorSpan(R.color.colorPrimary, 0, 6)
                    .updateTextView(tvPetContent);

        } else if (type == 3) {
            String lostPet = "#宠物拾得# " + item.getContent();
            SsbUtils.getInstance().setSSB(lostPet)
                    .setForColorSpan(R.color.colorPrimary, 0, 6)
                    .updateTextView(tvPetContent);
        } else if (type == 4) {
            String lostPet = "#宠物领养# " + item.getContent();
            SsbUtils.getInstance().setSSB(lostPet)
                    .setForColorSpan(R.color.colorPrimary, 0, 6)
                    .updateTextView(tvPetContent);
        } else if (type == 5) {
            String lostPet = "#活动报名# " + item.getContent();
            SsbUtils.getInstance().setSSB(lostPet)
                    .setForColorSpan(R.color.colorPrimary, 0, 6)
                    .updateTextView(tvPetContent);
        }else if (type == 6) {
            String lostPet = "#捐款救助# " + item.getContent();
            SsbUtils.getInstance().setSSB(lostPet)
                    .setForColorSpan(R.color.colorPrimary, 0, 6)
                    .updateTextView(tvPetContent);
        }else if (type == 7) {
            String lostPet = "#爱心捐物# " + item.getContent();
            SsbUtils.getInstance().setSSB(lostPet)
                    .setForColorSpan(R.color.colorPrimary, 0, 6)
                    .updateTextView(tvPetContent);
        }



        ImageView ivMyPostUserAvatar = helper.getView(R.id.iv_my_post_user_avatar);

        Glide.with(ivMyPostUserAvatar.getContext()).load(item.getHeadImgUrl())
                .apply(ImageUtils.getGlideOptionsAvatar())
                .into(ivMyPostUserAvatar);

        TextView tvLikeNumber = helper.getView(R.id.tv_like_number);
        // An isLiked of 0 means not liked; any other value shows the like as selected.
        if (item.getIsLiked() == 0) {
            tvLikeNumber.setSelected(false);
        } else {
            tvLikeNumber.setSelected(true);
        }
        // No count is shown for 0 likes.
        tvLikeNumber.setText(item.getFabulousNum() > 0 ? StringHelper.strRedDot(item.getFabulousNum()) : "");

        TextView tvUserName = helper.getView(R.id.tv_user_name);
        tvUserName.setText(item.getNickName());


        // These child ids are delivered to the adapter's item-child click listener, which the
        // caller registers.
        helper.addOnClickListener(R.id.iv_my_post_user_avatar);
        helper.addOnClickListener(R.id.tv_user_name);
        helper.addOnClickListener(R.id.tv_like_number);
    }

    /**
     * Checks every item, not just the first, and updates each one whose business id equals the
     * given id (TextUtils.equals also matches two nulls). For example, if is is true and the count
     * is 4, the item becomes liked with a count of 5. If is is false, it becomes unliked with a
     * count of 3.
     */
    public void likeRefresh(String businessId, boolean is) {
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(getData().get(i).getBussinessId(), businessId)) {
                MyPetLoveResp.ResultBean mResultBean = getData().get(i);
                if (is) {
                    mResultBean.setIsLiked(1);
                    mResultBean.setFabulousNum(mResultBean.getFabulousNum() + 1);
                } else {
                    mResultBean.setIsLiked(0);
                    mResultBean.setFabulousNum(mResultBean.getFabulousNum() - 1);
                }


                // Puts the changed bean back at index i so that its row is rebound with the new
                // like state.
                setData(i, mResultBean);

            }
        }

    }
}
