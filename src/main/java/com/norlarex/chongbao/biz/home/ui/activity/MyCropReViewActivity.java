/*
 * Lets the user page through a list of picture paths passed in the intent, crop the picture on
 * display and return the list to the caller. init reads the "pictures" list and the start index,
 * and closes at once if the list is missing or empty. It then wires the pager and an "n / total"
 * counter. The crop button starts a crop of the current picture, and a successful result puts the
 * cropped file's path into that slot of mUrls. The right-hand button returns the adapter's data as
 * "pictures" with RESULT_OK.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.adapter.GalleryPagerAdapter;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.FileHelper;
import com.norlarex.chongbao.tec.utils.MediaHelper;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.widget.MyViewPager;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * 图片浏览与裁剪页面
 */
public class MyCropReViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Zero-based and updated from onPageSelected; the counter shows it plus one, so index 2 of 5
     * pictures reads "3 / 5".
     */
    private int mCurrentIndex;
    private MyViewPager mViewPager;
    private TextView mTvIndex, tvRight, tvCrop;
    private ArrayList<String> mUrls;
    private Intent resultIntent;
    private GalleryPagerAdapter pagerAdapter;
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_crop_re_view;
    }

    @Override
    protected void init() {
        mViewPager = findViewById(R.id.viewPager);
        mTvIndex = findViewById(R.id.tv_index);
        tvRight = findViewById(R.id.tv_right);
        tvCrop = findViewById(R.id.tv_crop);
        resultIntent = new Intent();
        Intent intent = getIntent();
        mUrls = intent.getStringArrayListExtra("pictures");
        mPosition = intent.getIntExtra("pictureIndex", 0);

        // Returning early skips all view setup, so the code below never handles a missing or empty
        // list.
        if (mUrls == null || mUrls.size() == 0) {
            finish();
            return;
        }
        Log.e("CropReview", String.format("list = %s", mUrls.toString()));

        initListener();
        initAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mCurrentIndex = i;
                resetIndex(mCurrentIndex + 1, mUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // 设置当前项
        mViewPager.setCurrentItem(mPosition);
        // setCurrentItem may not report a page change, for example when the start index is already
        // the current page, so the counter is drawn here explicitly from mCurrentIndex.
        resetIndex(mCurrentIndex + 1, mUrls.size());
    }

    private void initAdapter() {
        pagerAdapter = new GalleryPagerAdapter(mUrls, mActivity);
    }

    private void initListener() {
        tvRight.setOnClickListener(this);
        tvCrop.setOnClickListener(this);
    }

    // 重置索引
    private void resetIndex(int index, int count) {
        mTvIndex.setText(index + " / " + count);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                resultIntent.putStringArrayListExtra("pictures", pagerAdapter.getData());
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                break;
            case R.id.tv_crop:
                // Crops the path at mCurrentIndex in mUrls, the same slot that the crop result
                // later overwrites.
                MediaHelper.startPhotoZoom(mActivity, FileHelper.getFileUri(MyCropReViewActivity.this, mUrls.get(mCurrentIndex)));
                break;
        }
    }

    private void deleteCurrent() {
        // Removes the picture at the pager's current item from the adapter's list and redraws. The
        // result is set before the check below, so if the last picture is removed the caller still
        // gets the empty list when the activity finishes.
        pagerAdapter.getData().remove(mViewPager.getCurrentItem());
        pagerAdapter.notifyDataSetChanged();
        mCurrentIndex = mViewPager.getCurrentItem();
        resetIndex(mCurrentIndex + 1, mUrls.size());
        resultIntent.putStringArrayListExtra("pictures", pagerAdapter.getData());
        setResult(Activity.RESULT_OK, resultIntent);
        if (pagerAdapter.getData().size() == 0) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222) {
            // The crop output is read only for request code 222 when the result is OK and data is
            // present; any other outcome for that code, including a cancel, shows the failure
            // toast.
            Uri resultUri = (resultCode == Activity.RESULT_OK && data != null) ? UCrop.getOutput(data) : null;
            if (null != resultUri) {
                // The path is replaced in place, so the order and the count in the counter stay
                // the same.
                mUrls.set(mCurrentIndex, resultUri.getPath());
                pagerAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(mActivity, "裁剪失败!");
            }
        }
    }
}
