/*
 * Binds each recommended organisation to a card with a logo, name, synopsis, a formatted
 * city/member/welfare line and a join-status icon. Empty text fields fall back to empty strings,
 * and an empty city falls back to "未知".
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;

import java.util.List;

/**
 * 组织推荐adapter
 */
public class OrgRecommendAdapter extends BaseQuickAdapter<OrgDetailResp, BaseViewHolder> {
    public OrgRecommendAdapter(List<OrgDetailResp> data) {
        super(R.layout.item_layout_org_recommend_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailResp item) {
        ImageView ivAvatar = helper.getView(R.id.iv_org_avatar);

        ImageView ivJoinStatus = helper.getView(R.id.iv_join_status);

        String imgUrl = EmptyUtils.isEmpty(item.getImgUrl()) ? "" : item.getImgUrl();
        String orgName = EmptyUtils.isEmpty(item.getOrgName()) ? "" : item.getOrgName();
        String orgCity = EmptyUtils.isEmpty(item.getOrgCity()) ? "未知" : item.getOrgCity();
        String memberNum = String.valueOf(item.getOrgMemberNum());
        String welfareValue = String.valueOf(item.getWelfareValue());
        String orgSynopsis = EmptyUtils.isEmpty(item.getOrgSynopsis()) ? "" : item.getOrgSynopsis();

        helper.setText(R.id.tv_org_name, orgName);


        helper.setText(R.id.tv_org_desc, orgSynopsis);
        // The format resource receives city, member count and welfare value in that order. For
        // example, an organisation with 12 members and welfare value 30 passes "12" and "30" as
        // its second and third arguments.
        helper.setText(R.id.tv_location,
                String.format(helper.getView(R.id.tv_location).getContext().getString(R.string.org_recommend_loc_and_number_formate), orgCity, memberNum, welfareValue));
        Glide.with(ivAvatar.getContext()).load(imgUrl)
                .apply(ImageUtils.getGlideOptionsGroup())
                .into(ivAvatar);


        // The join-status icon is visible only when joinType is 0 and hidden for every other
        // value.
        if (item.getJoinType() == 0) {
            ivJoinStatus.setVisibility(View.VISIBLE);
        } else {
            ivJoinStatus.setVisibility(View.GONE);
        }


    }
}
