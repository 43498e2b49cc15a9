/*
 * Shows image URLs in a grid of square cells sized to a third of the screen width. Each image is
 * loaded with Glide, and taps are forwarded with the cell's position to an optional listener.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnImageClickListener;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.lordavo.baseui.utils.ScreenUtil;

import java.util.List;

/**
 * 图片列表适配器
 */

public class GridImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnImageClickListener onImageClickListener;

    public GridImageAdapter(List<String> data) {
        super(R.layout.item_layout_grid_images_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // 每行三张图片
        int screenWidthPixels = ScreenUtil.getInstance().screenWidth / 3;
        ImageView ivImage = helper.getView(R.id.iv_images);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // Width and height get the same value, so a 1080-pixel screen gives 360-pixel square
        // cells; integer division drops any remainder.
        layoutParams.width = screenWidthPixels;
        layoutParams.height = screenWidthPixels;
        // The dimension is cast to int, truncating fractional pixels, and it pads the left, top
        // and right sides but not the bottom.
        int dimension = (int) mContext.getResources().getDimension(R.dimen.ws5dp);
        ivImage.setLayoutParams(layoutParams);
        ivImage.setPadding(dimension, dimension, dimension, 0);
        Glide.with(mContext)
                .load(item)
                .into(ivImage);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so it can be set after rows are bound; with
                // none set, taps do nothing.
                if (!EmptyUtils.isEmpty(onImageClickListener)) {
                    // Layout position is read on click so it matches the cell's current place.
                    onImageClickListener.imageClick(helper.getLayoutPosition());
                }
            }
        });
    }

    public OnImageClickListener getOnImageClickListener() {
        return onImageClickListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
