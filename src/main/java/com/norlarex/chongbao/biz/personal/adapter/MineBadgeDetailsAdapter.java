/*
 * Shows each badge detail entry as one line of text, using the platform's built-in single-line
 * list item layout and writing the entry's content into its standard text view.
 */
package com.norlarex.chongbao.biz.personal.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.biz.personal.data.entity.MineBadgeDetailsEntity;

import java.util.List;

public class MineBadgeDetailsAdapter extends BaseQuickAdapter<MineBadgeDetailsEntity, BaseViewHolder> {
    public MineBadgeDetailsAdapter(List list) {
        super(android.R.layout.simple_list_item_activated_1, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBadgeDetailsEntity item) {
        TextView textView = helper.getView(android.R.id.text1);
        // A bare number here is taken in scaled pixels, so the text is drawn at 12sp.
        textView.setTextSize(12);
        helper.setText(android.R.id.text1, item.getContent());
    }
}
