/*
 * Shows an auto-playing image banner built from a list of drawable resource IDs. initView creates
 * and fills the list, then gives the Banner a Glide-based image loader, a depth-page animation and
 * a 1500 ms interval before starting it.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.zxing.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class LocationShopActivity extends BaseActivity {
    Banner banner;

    /**
     * Holds the resource IDs handed to the banner; initView creates it and getImgList fills it.
     */
    private List<Integer> list_path;
    private Integer[] images = {R.mipmap.default_activity_portrait, R.mipmap.default_activity_portrait,
            R.mipmap.default_activity_portrait, R.mipmap.default_activity_portrait, R.mipmap.default_activity_portrait};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_shop;
    }

    @Override
    protected void init() {
        initView();
    }


    private void initView() {
        list_path = new ArrayList<>();
        getImgList();
        banner.setBannerStyle(0);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(list_path);
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置是否为自动轮播
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(1500);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Appends five copies of the same drawable; list_path must already exist, so this works only
     * after initView creates it, and a second call would append five more.
     */
    public void getImgList() {
        list_path.add(R.mipmap.default_activity_portrait);
        list_path.add(R.mipmap.default_activity_portrait);
        list_path.add(R.mipmap.default_activity_portrait);
        list_path.add(R.mipmap.default_activity_portrait);
        list_path.add(R.mipmap.default_activity_portrait);
    }

}
