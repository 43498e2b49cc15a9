/*
 * Renders a city picker list in which each entity's item type selects its row layout, and convert
 * fills in either the header word or the city name.
 */
package com.norlarex.chongbao.biz.location.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.location.data.entity.CityMultiEntity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

import java.util.List;

public class CityPickerAdapter extends BaseMultiItemQuickAdapter<CityMultiEntity, BaseViewHolder> {

    public CityPickerAdapter(List<CityMultiEntity> data) {
        super(data);
        // 101: header row, 102: city row
        addItemType(101, R.layout.item_cp_list_item_header_layout);
        addItemType(102, R.layout.item_cp_list_item_default_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityMultiEntity item) {
        switch (item.getItemType()){
            case 101:
                // String.valueOf turns the header word, whatever its type, into text for the
                // label.
                helper.setText(R.id.tv_cp_list_header_name, String.valueOf(item.getHeaderWord()));
                break;
            case 102:
                // checkStringNull guards the city name before it reaches the label; getCityEntity
                // must be non-null for type 102 rows.
                helper.setText(R.id.tv_cp_list_item_name, EmptyUtils.checkStringNull(item.getCityEntity().getCityName()));
                break;
            // Rows whose type is neither 101 nor 102 are left unbound.
            default:
                break;
        }
    }
}
