/*
 * Binds organization search results to a recommendation card with avatar, name, description, join
 * badge and a line with location and numbers. Empty text fields are replaced with defaults before
 * binding, and Glide loads the avatar with the group image options.
 */
package com.norlarex.chongbao.biz.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;

import java.util.List;

public class OrganizationSearchAdapter extends BaseQuickAdapter<OrgDetailResp, BaseViewHolder> {


    public OrganizationSearchAdapter(List<OrgDetailResp> data) {
        super(R.layout.item_layout_org_recommend_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailResp item) {

        ImageView ivOrgAvatar = helper.getView(R.id.iv_org_avatar);


        // Defaults for empty fields: an empty image URL, an empty name, "未知" as city and an empty
        // description. Member count and welfare value are always converted with String.valueOf.
        String orgImg = "";
        String orgName = "";
        String orgCity = "未知";
        String orgJoinNumber;
        String orgWelfare;
        String organizationDesc;
        if (!EmptyUtils.isEmpty(item.getImgUrl())) {
            orgImg = item.getImgUrl();
        }
        if (!EmptyUtils.isEmpty(item.getOrgName())) {
            orgName = item.getOrgName();
        }
        if (!EmptyUtils.isEmpty(item.getOrgCity())) {
            orgCity = item.getOrgCity();
        }
        orgJoinNumber = String.valueOf(item.getOrgMemberNum());
        orgWelfare = String.valueOf(item.getWelfareValue());
        if (!EmptyUtils.isEmpty(item.getOrgSynopsis())) {
            organizationDesc = item.getOrgSynopsis();
        } else {
            organizationDesc = "";
        }


        // A join type of 0 shows the join badge; any other value hides it.
        if (item.getJoinType() == 0) {
            helper.getView(R.id.iv_join_status).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_join_status).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_org_name, orgName);

        helper.setText(R.id.tv_org_desc, organizationDesc);


        TextView tvLocation = helper.getView(R.id.tv_location);
        String localFormat = tvLocation.getContext().getString(R.string.org_recommend_loc_and_number_formate);
        // The format string takes city, member count and welfare value in that order, for example
        // 未知, 12 and 30.
        tvLocation.setText(String.format(localFormat, orgCity, orgJoinNumber, orgWelfare));


        // With no image URL, Glide gets an empty string and shows whatever the group options
        // provide.
        Glide.with(ivOrgAvatar.getContext()).load(orgImg)
                .apply(ImageUtils.getGlideOptionsGroup())
                .into(ivOrgAvatar);

    }
}
