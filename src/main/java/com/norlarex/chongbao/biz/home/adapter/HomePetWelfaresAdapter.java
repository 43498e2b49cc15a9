/*
 * Shows a welfare activity list with two row kinds, a static header (type 1) and an activity card
 * (type 2). Cards take their fields from the entity's ActivityItemResp. Glide loads the activity
 * image and the organization image into rounded views. The name line is built from a formatted
 * string resource that combines name, location and a status label.
 */
package com.norlarex.chongbao.biz.home.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.entity.PetWelfareEntity;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomePetWelfaresAdapter extends BaseMultiItemQuickAdapter<PetWelfareEntity, BaseViewHolder> {

    public HomePetWelfaresAdapter(List<PetWelfareEntity> data) {
        super(data);
        // Header rows bind no data, so everything they show comes from their layout.
        addItemType(1, R.layout.item_layout_home_pet_welfare_doing_header2);
        addItemType(2, R.layout.item_layout_home_pet_welfare_doing_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, PetWelfareEntity item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                break;
            case 2:
                // A card without a response returns early, and its views keep the content from
                // their last binding.
                if (item.getActivityItemResp() == null) return;
                //显示具体数据
                ActivityItemResp mActivityItemResp = item.getActivityItemResp();
                String orgActivityName = mActivityItemResp.getActName();
                String orgActivityLocation = mActivityItemResp.getAddress();
                int status = mActivityItemResp.getTimeState();
                String likeCount = String.valueOf(mActivityItemResp.getFabulousNum());
                String forwardCount = String.valueOf(mActivityItemResp.getShareNum());
                // A null comment count is shown as "0". Like and share counts are shown as numbers
                // directly.
                String commentCount = mActivityItemResp.getCommentCount() != null ? String.valueOf(mActivityItemResp.getCommentCount()) : "0";

                RoundedImageView roundIV = helper.getView(R.id.iv_pet_avatar);
                Glide.with(mContext)
                        .asBitmap()
                        .load(mActivityItemResp.getImgUrl())
                        .apply(ImageUtils.getGlideOptions())
                        .into(roundIV);
                String nameFormat = helper.getView(R.id.tv_event_name).getContext()
                        .getString(R.string.org_activity_name_and_loc_and_status_format);
                // Time state 1 gives the label 待报名 and 2 gives 进行中. Any other value, including 0,
                // gives 已结束.
                if (status == 1) {
                    helper.setText(R.id.tv_event_name, String.format(nameFormat, orgActivityName, orgActivityLocation, "待报名"));
                } else if (status == 2) {
                    helper.setText(R.id.tv_event_name, String.format(nameFormat, orgActivityName, orgActivityLocation, "进行中"));
                } else {
                    helper.setText(R.id.tv_event_name, String.format(nameFormat, orgActivityName, orgActivityLocation, "已结束"));
                }
                helper.setText(R.id.tv_point_count, likeCount);
                helper.setText(R.id.tv_forward_count, forwardCount);
                helper.setText(R.id.tv_comment_count, commentCount);
                // The like count is selected whenever its text is not "0", so 3 likes is selected
                // and 0 likes is not.
                helper.getView(R.id.tv_point_count).setSelected(!likeCount.equals("0"));
                RoundedImageView orgIV = helper.getView(R.id.iv_user_avatar);
                Glide.with(mContext)
                        .asBitmap()
                        .load(mActivityItemResp.getOrgImg())
                        .apply(ImageUtils.getGlideOptions())
                        .into(orgIV);
                break;
            default:
        }

    }
}
