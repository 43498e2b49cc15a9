/*
 * Adapter for the horizontal image strip on find-or-lost cards. Each item is an image URL that
 * Glide loads as a bitmap into a RoundedImageView, with a default picture shown while loading and
 * on failure. MapBottomAdapter passes it the post's full image list.
 */
package com.norlarex.chongbao.biz.location.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MapPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> mPics;

    public MapPictureAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        mPics = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView roundedImageView = helper.getView(R.id.image_view);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_picture)
                .error(R.drawable.ic_default_picture)
                .placeholder(R.drawable.ic_default_picture)
                .dontAnimate();

        // mContext is the context field inherited from BaseQuickAdapter, so convert needs no
        // constructor-supplied context.
        Glide.with(mContext)
                .asBitmap()
                .load(item)
                .apply(options)
                .into(roundedImageView);

    }
}
