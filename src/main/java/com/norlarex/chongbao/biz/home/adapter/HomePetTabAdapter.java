/*
 * Shows a horizontal set of tabs with a title and icon, and highlights one selected tab. convert
 * fills title and icon, then onBindViewHolder restyles each row by comparing its position with the
 * stored selection.
 */
package com.norlarex.chongbao.biz.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.entity.MyHomePetTabEntity;

import java.util.List;

public class HomePetTabAdapter extends BaseQuickAdapter<MyHomePetTabEntity, BaseViewHolder> {


    /**
     * Index of the highlighted tab, starting at the first tab. It is unboxed when compared with an
     * int position.
     */
    private Integer selectPosition = 0;
    /**
     * Set to the first item's title each time row 0 binds.
     */
    private String title;

    public HomePetTabAdapter(List<MyHomePetTabEntity> data) {
        super(R.layout.item_home_pet_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHomePetTabEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setImageDrawable(R.id.iv_home_select_icon,mContext.getResources().getDrawable(item.getIconRes()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        // super runs convert first, so the selection styling below overrides whatever convert or a
        // recycled view left behind.
        super.onBindViewHolder(helper, position);
        helper.itemView.setTag( position);
        if (position == 0) {
            title = getData().get(position).getTitle();

        }
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivIcon = helper.getView(R.id.iv_home_select_icon);
        // The selected tab gets selected state, 18sp text and a visible icon; every other tab gets
        // 16sp text and the icon removed.
        if (position == selectPosition) {
            tvTitle.setSelected(true);
            tvTitle.setTextSize( 18);
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setSelected(false);
            tvTitle.setTextSize(16);
            ivIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds every row so that both the old and the new tab are restyled.
     */
    public void setSelectPosition(Integer position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }


}
