/*
 * Fills each entrance cell from its Entrance constant, setting the label text and the icon taken
 * from the constant's resource id.
 */
package com.norlarex.chongbao.biz.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.data.entity.EntranceEntity;

import java.util.List;

public class PersonalEntranceAdapter extends BaseQuickAdapter<EntranceEntity, BaseViewHolder>  {

    public PersonalEntranceAdapter(List<EntranceEntity> entranceEntityList) {
        super(R.layout.item_layout_personal_entrance_item,entranceEntityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntranceEntity item) {
        helper.setText(R.id.tv_entrance_name, item.getEntrance().getName());
        // mContext is the context BaseQuickAdapter holds itself, so unlike the badge adapter no
        // context is passed in.
        helper.setImageDrawable(R.id.iv_entrance_img, mContext.getResources().getDrawable(item.getEntrance().getVectorResource()));
    }
}
