/*
 * Binds each joined organisation to a row with a name, a formatted city/member/welfare line, a
 * logo, two status markers and a nested vertical list of its activities. Tapping an activity opens
 * the event detail page for it. Four update methods take an activity id, walk every organisation's
 * activity list, change the matching activity in place, and put that organisation back at its own
 * index so the row is rebound with the new value. Nothing is cached between binds: each convert
 * call builds a fresh inner adapter from the current activity list.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.resp.ActivitiesBean;
import com.norlarex.chongbao.biz.organization.data.resp.OrganAndActivityResp;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;

import java.util.List;

public class JoinedOrgAdapter extends BaseQuickAdapter<OrganAndActivityResp, BaseViewHolder> {


    public JoinedOrgAdapter(List<OrganAndActivityResp> data) {
        super(R.layout.item_layout_org_joined_item, data);
    }

    /**
     * 设置公告
     *
     * @param actId
     * @param comment
     */
    public void setActAffiche(String actId, String comment) {
        // Every organisation and every activity is checked, and the loop does not stop at a match,
        // so an id found under two organisations updates both rows. The stored id is the receiver
        // of equals, so matching is exact and case-sensitive.
        for (int i = 0; i < getData().size(); i++) {
            List<ActivitiesBean> activities = getData().get(i).getActivities();
            for (ActivitiesBean activitiesBean : activities) {
                String sId = activitiesBean.getSId();
                if (sId.equals(actId)) {
                    activitiesBean.setAffiche(comment);
                    // The bean was already changed in place; putting the same object back at index
                    // i is what makes the row redraw.
                    setData(i, mData.get(i));
                }
            }
        }

    }

    /**
     * 设置点赞数
     *
     * @param actId
     * @param loveNum
     */
    public void setLoveNum(String actId, int loveNum) {
        for (int i = 0; i < getData().size(); i++) {
            List<ActivitiesBean> activities = getData().get(i).getActivities();
            for (ActivitiesBean activitiesBean : activities) {
                String sId = activitiesBean.getSId();
                if (sId.equals(actId)) {
                    activitiesBean.setFabulousNum(loveNum);
                    setData(i, mData.get(i));
                }
            }
        }

    }

    /**
     * 设置评论
     *
     * @param actId
     * @param commentCount
     */
    public void setCommentNum(String actId, int commentCount) {
        for (int i = 0; i < getData().size(); i++) {
            List<ActivitiesBean> activities = getData().get(i).getActivities();
            for (ActivitiesBean activitiesBean : activities) {
                String sId = activitiesBean.getSId();
                if (sId.equals(actId)) {
                    activitiesBean.setCommentCount(commentCount);
                    setData(i, mData.get(i));
                }
            }
        }
    }

    /**
     * 设置分享
     *
     * @param actId
     * @param share
     */
    public void setShareNum(String actId, boolean share) {
        for (int i = 0; i < getData().size(); i++) {
            List<ActivitiesBean> activities = getData().get(i).getActivities();
            for (ActivitiesBean activitiesBean : activities) {
                String sId = activitiesBean.getSId();
                if (sId.equals(actId)) {
                    // The share argument is not read: each call adds exactly one to every matching
                    // activity, so a count of 4 becomes 5.
                    activitiesBean.setShareNum(activitiesBean.getShareNum() + 1);
                    setData(i, mData.get(i));
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrganAndActivityResp item) {

        String orgName = EmptyUtils.isEmpty(item.getOrgName()) ? "" : item.getOrgName();
        String orgCity = EmptyUtils.isEmpty(item.getOrgCity()) ? "未知" : item.getOrgCity();
        String memberNum = String.valueOf(item.getOrgMemberNum());
        String welfareValue = String.valueOf(item.getWelfareValue());
        String imgUrl = EmptyUtils.isEmpty(item.getImgUrl()) ? "" : item.getImgUrl();
        ImageView statusJoin = helper.getView(R.id.iv_org_add_status);
        // Despite its name, this holds getState(), which drives the review-status label below.
        // getJoinType() drives the add-status icon.
        int joinType = item.getState();
        if (item.getJoinType() == 0) {
            statusJoin.setVisibility(View.VISIBLE);
        } else {
            statusJoin.setVisibility(View.GONE);
        }


        //活动列表
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);

        // A new inner adapter is built on every bind, so the nested list always shows the
        // activities of the item now bound to this recycled row.
        JoinedAdapter joinedAdapter = new JoinedAdapter(item.getActivities());

        // Default child params are full width and wrap height, so each activity row spans the
        // width of the nested list and is as tall as its content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(joinedAdapter);

        joinedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击活动
                ActivitiesBean activitiesBean = item.getActivities().get(position);
                String sId = activitiesBean.getSId();
                EventDetailActivity.goToPage(mContext, sId);
            }
        });

        ImageView ivOrgLogo = helper.getView(R.id.iv_org_avatar);
        TextView tvStatus = helper.getView(R.id.tv_org_apply_status);
        helper.setText(R.id.tv_org_name, orgName);
        // The format string receives three arguments in this order: the city ("未知" when empty),
        // the member count and the welfare value.
        helper.setText(R.id.tv_location,
                String.format(helper.getView(R.id.tv_location).getContext().getString(R.string.org_recommend_loc_and_number_formate),
                        orgCity, memberNum, welfareValue));

        Glide.with(ivOrgLogo.getContext()).load(imgUrl)
                .apply(ImageUtils.getGlideOptionsGroup())
                .into(ivOrgLogo);

        // State 1 shows the failed-review label, 2 hides it and 3 shows the under-review label.
        // Any other value leaves the label as the recycled view last had it.
        switch (joinType) {
            case 1:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("审核失败");
                break;
            case 2:
                tvStatus.setVisibility(View.GONE);
                break;
            case 3:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("审核中");
                break;
        }


    }


}
