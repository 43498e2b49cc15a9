/*
 * Adapter that inflates item_layout_follow_item for each FollowEntity. convert sets no fields, so
 * every row shows only the layout's static content.
 */
package com.norlarex.chongbao.biz.relation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.relation.data.entity.FollowEntity;

import java.util.List;

public class FollowMomentsAdapter extends BaseQuickAdapter<FollowEntity, BaseViewHolder> {

    public FollowMomentsAdapter(List<FollowEntity> followEntityList) {
        super(R.layout.item_layout_follow_item, followEntityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowEntity item) {

    }

}
