/*
 * Shows the picture paths passed in the launching intent in a pager with a "current / total"
 * counter, and lets the user delete the shown picture. The list comes from the "pictures" extra
 * and the start page from "pictureIndex". Page changes keep mCurrentIndex and the counter in step.
 * Each deletion removes the item from the adapter's data, refreshes the pager and sets RESULT_OK
 * with the remaining list. The screen finishes once no pictures remain.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.adapter.GalleryPagerAdapter;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.widget.MyViewPager;

import java.util.ArrayList;

public class CreateMomentGalleryActivity extends BaseActivity implements View.OnClickListener {
  private MyViewPager mViewPager;
  private TextView mTvIndex;
  private ArrayList<String> mUrls;
  private int mPosition;
  private Intent resultIntent;
  private ImageView ivRight;
  private GalleryPagerAdapter pagerAdapter;
  /**
   * Zero-based page index; the counter shows it plus one, so index 0 of 5 reads "1 / 5".
   */
  private int mCurrentIndex;

  @Override protected int getLayoutId() {
    return R.layout.activity_create_moment_gallery;
  }

  @Override protected void init() {
    mViewPager = findViewById(R.id.viewPager);
    mTvIndex = findViewById(R.id.tv_index);
    ivRight = findViewById(R.id.iv_right);
    resultIntent = new Intent();
    Intent intent = getIntent();
    mUrls = intent.getStringArrayListExtra("pictures");
    mPosition = intent.getIntExtra("pictureIndex", 0);
    // A null or empty list leaves nothing to page through, so the screen closes before any view is
    // wired.
    if (mUrls == null || mUrls.size() == 0) {
      finish();
      return;
    }
    initListener();
    initAdapter();
    mViewPager.setAdapter(pagerAdapter);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      @Override public void onPageSelected(int position) {
        mCurrentIndex = position;
        resetIndex(mCurrentIndex + 1, mUrls.size());
      }

      @Override public void onPageScrollStateChanged(int state) {}
    });
    mViewPager.setCurrentItem(mPosition);
    // The counter is also set directly after the jump, so it shows a value even if no
    // page-selected callback runs.
    resetIndex(mCurrentIndex + 1, mUrls.size());
  }

  private void initAdapter() {
    pagerAdapter = new GalleryPagerAdapter(mUrls, mActivity);
  }

  private void initListener() {
    ivRight.setOnClickListener(this);
  }

  private void resetIndex(int pos, int count) {
    mTvIndex.setText(pos + " / " + count);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.iv_right) {
      deleteCurrent();
    }
  }

  private void deleteCurrent() {
    pagerAdapter.getData().remove(mViewPager.getCurrentItem());
    pagerAdapter.notifyDataSetChanged();
    // Read again after the refresh rather than reused, since the pager's position may change once
    // its data shrinks.
    mCurrentIndex = mViewPager.getCurrentItem();
    resetIndex(mCurrentIndex + 1, mUrls.size());
    // The result carries the whole remaining list after every delete, so the caller gets the
    // latest state however many pictures were removed. An empty list is sent too, just before
    // finishing.
    resultIntent.putStringArrayListExtra("pictures", pagerAdapter.getData());
    setResult(Activity.RESULT_OK, resultIntent);
    if (pagerAdapter.getData().size() == 0) {
      finish();
    }
  }
}
