/*
 * Lists AMap POI search results, one fixed-layout row per PoiItem, with the title shown above the
 * snippet text.
 */
package com.norlarex.chongbao.biz.location.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;

import java.util.List;

public class SelectAddressPoisAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public SelectAddressPoisAdapter(List<PoiItem> mPoiList) {
        super(R.layout.item_layout_poi_address_item, mPoiList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_poi_title, item.getTitle());
        // In AMap POI results the snippet carries the place's address text.
        helper.setText(R.id.tv_poi_address, item.getSnippet());
    }
}
