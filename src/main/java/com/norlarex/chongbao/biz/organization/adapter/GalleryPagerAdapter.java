/*
 * Pages through a list of image URLs, inflating a zoomable PhotoView for each page. URLs ending in
 * .jpg or .png are loaded with Glide, with a fallback drawable on error. A long press on a loaded
 * image opens a save-confirmation dialog for that page's URL. The list and the Context are set
 * through constructors or setters, and both must be present before the pager asks for pages.
 */
package com.norlarex.chongbao.biz.organization.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.norlarex.chongbao.R;

import java.util.ArrayList;

/**
 * 大视图图片适配器
 */
public class GalleryPagerAdapter extends PagerAdapter {

    private ArrayList<String> data;
    private Context context;
    /**
     * Holds the URL of the most recently long-pressed image, with any ?imageslim suffix removed.
     */
    private String urlIndex;

    /**
     * The no-argument and data-only constructors leave context null, so setContext must be called
     * before instantiateItem inflates with it.
     */
    public GalleryPagerAdapter() {
        super();
    }

    public GalleryPagerAdapter(ArrayList<String> data) {
        this.data = data;
    }

    public GalleryPagerAdapter(ArrayList<String> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Requires data to be non-null.
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root itself as the page key, so an identity
        // comparison matches the two.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_photo_pager, container, false);
        PhotoView photoView = rootView.findViewById(R.id.photoview);
        String url = data.get(position);
        if (url.contains("?imageslim")) {//这里判断图片URL里有没有?imageslim标签,如果含有，去掉即可显示
            // Drops the last 10 characters, the length of "?imageslim"; for example,
            // "x/a.jpg?imageslim" becomes "x/a.jpg".
            url = url.substring(0, url.length() - 10);
        }
        //判断图片类型
        if (url.endsWith(".jpg") || url.endsWith(".png")) {
            // URLs with any other ending, such as .gif, leave the PhotoView empty and without a
            // long-press handler.
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .error(R.drawable.ic_default_picture))
                    .into(photoView);

            // The position is stored on the view so the long-press handler can look up its URL
            // again from data.
            photoView.setTag(R.id.image_tag, position);
            //图片长按
            photoView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int pos = (int) v.getTag(R.id.image_tag);
                    urlIndex = data.get(pos);
                    if (urlIndex.contains("?imageslim")) {//这里判断图片URL里有没有?imageslim标签,如果含有，去掉即可显示
                        urlIndex = urlIndex.substring(0, urlIndex.length() - 10);
                    }

                    new AlertDialog.Builder(context).setTitle("提示").setMessage("是否保存该图片？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    int index = urlIndex.lastIndexOf("/");
                                    String saveName = urlIndex.substring(index + 1);//获取文件名
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();

                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page on notifyDataSetChanged,
        // so a replaced list is shown.
        return POSITION_NONE;
    }

}
