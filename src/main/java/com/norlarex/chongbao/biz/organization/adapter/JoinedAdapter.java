/*
 * Binds each ActivitiesBean into a joined-activity card. The title combines the name, the address
 * and a status derived from the current time against the start and end times. The card also shows
 * counts for likes, shares and comments, plus the activity notice. The logged-in user's id from
 * UserInfoManager is compared with the founder to choose the notice placeholder. The same check
 * decides whether to show an edit button that opens PublishBulletinActivity.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.organization.data.StatusCheckUtils;
import com.norlarex.chongbao.biz.organization.data.resp.ActivitiesBean;
import com.norlarex.chongbao.biz.organization.ui.activity.PublishBulletinActivity;
import com.norlarex.chongbao.tec.constant.ActivityFabulousState;
import com.norlarex.chongbao.tec.utils.StringHelper;

import java.util.List;

public class JoinedAdapter extends BaseQuickAdapter<ActivitiesBean, BaseViewHolder> {

    public JoinedAdapter(List<ActivitiesBean> data) {
        super(R.layout.item_layout_activity_joined_item, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Passes no parent to the base implementation, so the item view is created without the
        // RecyclerView as its parent.
        return super.createBaseViewHolder(null, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivitiesBean item) {

        //活动通知
        LinearLayout llAffiche = helper.getView(R.id.ll_affiche);

        final String actName = item.getActName();
        String address = item.getAddress();
        long startTime = item.getStartTime();
        long endTime = item.getEndTime();
        // Status is computed at bind time, so it only changes when the row is rebound.
        long currentTime = System.currentTimeMillis();
        String status = StatusCheckUtils.checkStatus(currentTime, startTime, endTime);

        TextView tvEventName = helper.getView(R.id.tv_event_name);
        String formatString = tvEventName.getContext().getString(R.string.org_activity_name_and_loc_and_status_format);
        // The format string takes name, address and status in that order.
        String text = String.format(formatString, actName, address, status);

        helper.setText(R.id.tv_event_name, text);

        String fabulousNum = String.valueOf(item.getFabulousNum());
        String shareNum = String.valueOf(item.getShareNum());
        String commentCount = String.valueOf(item.getCommentCount());

        TextView tvPointCount = helper.getView(R.id.tv_point_count);
        int fabulousState = item.getFabulousState();
        // The liked look is on only for FABULOUS_YES; any other state shows unselected.
        tvPointCount.setSelected(fabulousState == ActivityFabulousState.FABULOUS_YES);

        helper.setText(R.id.tv_point_count, fabulousNum);
        helper.setText(R.id.tv_forward_count, shareNum);
        helper.setText(R.id.tv_comment_count, commentCount);


        FrameLayout flBtnEventSignin = helper.getView(R.id.fl_btn_event_signin);
        final String founder = item.getFounder();//发起人


        final String affiche = item.getAffiche();
        //活动通知

        TextView tvAffiche = helper.getView(R.id.tv_affiche);
        // A set notice shows in the darker grey. Otherwise the founder sees an edit prompt and
        // everyone else sees a no-notice message, both in the lighter grey.
        if (!StringHelper.isEmpty(affiche)) {
            tvAffiche.setText(affiche);
            tvAffiche.setTextColor(Color.parseColor("#868A98"));
        } else {
            // getRespLogin() and its id are dereferenced here, so a logged-in user is required
            // when binding.
            if (UserInfoManager.getInstance().getRespLogin().getsId().equals(founder)) {
                tvAffiche.setTextColor(Color.parseColor("#D1D1D1"));
                tvAffiche.setText("点击右侧编辑活动通知");
            } else {
                tvAffiche.setTextColor(Color.parseColor("#D1D1D1"));
                tvAffiche.setText("暂无活动通知");
            }
        }
        // Only the founder gets the edit button, and its click passes the activity id and the
        // current notice, which may be empty.
        if (!StringHelper.isEmpty(founder)) {
            if (UserInfoManager.getInstance().getRespLogin().getsId().equals(founder)) {
                flBtnEventSignin.setVisibility(View.VISIBLE);
                flBtnEventSignin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublishBulletinActivity.goToPage(mContext, item.getSId(), 302, affiche);
                    }
                });
            } else {
                flBtnEventSignin.setVisibility(View.GONE);
            }
        }
    }
}
