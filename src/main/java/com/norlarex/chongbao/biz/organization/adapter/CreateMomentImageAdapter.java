/*
 * Binds ImageEntity items into a draggable grid of rounded thumbnails, loading from a URL or from
 * a drawable resource depending on the item type. Taps on a thumbnail and on its delete icon are
 * not handled here. They are reported as child clicks through the adapter's child-click listener,
 * together with the position.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.entity.ImageEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 发布动态图片选择
 */

public class CreateMomentImageAdapter extends BaseItemDraggableAdapter<ImageEntity, BaseViewHolder> {

    public CreateMomentImageAdapter(List<ImageEntity> data) {
        super(R.layout.item_layout_grid_images_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageEntity item) {
        RoundedImageView ivImages = holder.getView(R.id.iv_images);
        ImageView ivDelete = holder.getView(R.id.image_delete);
        TextView tvBottom = holder.getView(R.id.tv_bottom);

        // Registered on every bind, so the host receives clicks from both views through the
        // adapter.
        holder.addOnClickListener(R.id.iv_images)
                .addOnClickListener(R.id.image_delete);

        switch (item.getItemType()) {
            // 网络图片
            case 301:
                String imageUrl = item.getImageUrl();
                Glide.with(mContext)
                        .load(imageUrl)
                        .into(ivImages);
                break;
            // 本地资源图片
            case 302:
                int resId = item.getResId();
                Glide.with(mContext)
                        .load(resId)
                        .into(ivImages);
                break;
            // Other item types load nothing into the image view.
            default:
                break;
        }

        // Only the first cell shows the bottom label; every other cell hides it so recycled
        // holders do not keep it.
        if (holder.getPosition() == 0) {
            tvBottom.setVisibility(View.VISIBLE);
        } else {
            tvBottom.setVisibility(View.GONE);
        }

    }
}
