/*
 * Adapter for the video strip on find-or-lost cards. Glide loads each URL as a bitmap into a
 * RoundedImageView with only a placeholder set. MapBottomAdapter gives it a list holding just the
 * post's first video.
 */
package com.norlarex.chongbao.biz.location.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MapVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> mPics;

    public MapVideoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        mPics = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView roundedImageView = helper.getView(R.id.image_view);
        // Unlike MapPictureAdapter, no error drawable or dontAnimate is set here.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_picture);

        Glide.with(mContext)
                .asBitmap()
                .load(item)
                .apply(options)
                .into(roundedImageView);
    }
}
