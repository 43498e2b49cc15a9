package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.adapter.GalleryPagerAdapter;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.widget.MyViewPager;

import java.util.ArrayList;

/**
 * Full-screen viewer over a list of pictures. It takes the extras of CreateMomentGalleryActivity,
 * "pictures" (ArrayList of URLs) and "pictureIndex" (the page to start on, 0 when absent), but
 * only shows them: the pages are GalleryPagerAdapter's zoomable pictures, loaded with Glide, under
 * a "n / count" label.
 */
public class GalleryActivity extends BaseActivity {
    private MyViewPager mViewPager;
    private TextView mTvIndex;
    private ArrayList<String> mUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void init() {
        mViewPager = findViewById(R.id.viewPager);
        mTvIndex = findViewById(R.id.tv_index);
        Intent intent = getIntent();
        mUrls = intent.getStringArrayListExtra("pictures");
        int position = intent.getIntExtra("pictureIndex", 0);
        // Nothing to show.
        if (mUrls == null || mUrls.size() == 0) {
            finish();
            return;
        }
        mViewPager.setAdapter(new GalleryPagerAdapter(mUrls, mActivity));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetIndex(position);
            }
        });
        mViewPager.setCurrentItem(position);
        // The pager keeps the start position within the list, so the label reads its page back.
        resetIndex(mViewPager.getCurrentItem());
    }

    /**
     * The label is 1-based: page 0 of 3 shows "1 / 3".
     */
    private void resetIndex(int position) {
        mTvIndex.setText((position + 1) + " / " + mUrls.size());
    }
}
