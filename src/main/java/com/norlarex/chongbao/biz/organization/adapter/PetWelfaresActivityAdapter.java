/*
 * Renders a mixed list of pet welfare entries through two registered item types. Type 1 is a
 * header row showing its title. Type 2 is an activity row with an image, a name/address/status
 * line and like, share and comment counts. The status text is computed at bind time from the
 * current clock, so it reflects the moment the row was last bound.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.entity.PetWelfareEntity;
import com.norlarex.chongbao.biz.organization.data.StatusCheckUtils;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.tec.constant.ActivityFabulousState;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;

import java.util.List;

public class PetWelfaresActivityAdapter extends BaseMultiItemQuickAdapter<PetWelfareEntity, BaseViewHolder> {

    public PetWelfaresActivityAdapter(List<PetWelfareEntity> data) {
        super(data);
        // Each item's getItemType value picks the layout. Only 1 and 2 are registered here,
        // matching the two cases in convert.
        addItemType(1, R.layout.item_layout_home_pet_welfare_doing_header);
        addItemType(2, R.layout.item_layout_home_pet_welfare_doing_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PetWelfareEntity item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_title_left, item.getActivityHeaderEntity().getTitle());
                break;
            case 2:

                ActivityItemResp activityItemResp = item.getActivityItemResp();
                String actName = activityItemResp.getActName();
                String address = activityItemResp.getAddress();
                long startTime = activityItemResp.getStartTime();
                long endTime = activityItemResp.getEndTime();
                // The current time, start time and end time are passed in that order to
                // StatusCheckUtils.checkStatus. A row scrolled back into view may therefore show a
                // newer status than when it was first drawn.
                long availableTime = System.currentTimeMillis();

                //活动状态
                String status = StatusCheckUtils.checkStatus(availableTime, startTime, endTime);
                String fabulousNum = String.valueOf(activityItemResp.getFabulousNum());
                String shareNum = String.valueOf(activityItemResp.getShareNum());

                // The comment count is the size of the embedded comments list, or 0 when
                // EmptyUtils reports that list empty.
                String commentCount = String.valueOf(EmptyUtils.isEmpty(activityItemResp.getComments()) ? 0
                        : activityItemResp.getComments().size());

                TextView tvPoint = helper.getView(R.id.tv_point_count);
                // The like count is selected only when the fabulous state equals
                // ActivityFabulousState.FABULOUS_YES.
                tvPoint.setSelected(item.getActivityItemResp().getFabulousState() == ActivityFabulousState.FABULOUS_YES);
                ImageView ivAvatar = helper.getView(R.id.iv_pet_avatar);
                Glide.with(mContext).load(activityItemResp.getImgUrl()).apply(ImageUtils.getGlideOptions()).into(ivAvatar);

                helper.setText(R.id.tv_event_name, String.format(helper.getView(R.id.tv_event_name).getContext().getString(R.string.org_activity_name_and_loc_and_status_format), actName, address, status));
                helper.setText(R.id.tv_point_count, fabulousNum);
                helper.setText(R.id.tv_forward_count, shareNum);
                helper.setText(R.id.tv_comment_count, commentCount);

                break;
        }

    }

}
