/*
 * Binds pet entrance entries to a single layout, each showing the entrance's name and its
 * drawable.
 */
package com.norlarex.chongbao.biz.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.entity.HomePetEntranceEntity;

import java.util.List;

public class HomePetTypeAdapter extends BaseQuickAdapter<HomePetEntranceEntity, BaseViewHolder> {

    public HomePetTypeAdapter(List<HomePetEntranceEntity> data) {
        super(R.layout.item_layout_home_entrance_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePetEntranceEntity item) {
        helper.setText(R.id.tv_entrance_name, item.getEntrance().getName());
        // The entrance's vector resource id is turned into a drawable through the adapter's
        // context.
        helper.setImageDrawable(R.id.iv_entrance_img,mContext.getResources().getDrawable(item.getEntrance().getVectorResource()));
    }

}
