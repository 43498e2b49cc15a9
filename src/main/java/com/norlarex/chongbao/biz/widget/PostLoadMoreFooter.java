/*
 * Provides a load-more footer for SmartRefreshLayout with a hint text and a logo whose background
 * frame animation plays while loading. onStateChanged sets the hint for the pull, ready and
 * loading states and starts the frame animation on Loading. onFinish writes a loaded or failed
 * hint, stops that animation and asks the layout to keep the footer shown for 500 ms. The
 * AnimationDrawable is read from the logo once during construction and shared by both callbacks,
 * so the logo's background has to stay that drawable.
 */
package com.norlarex.chongbao.biz.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class PostLoadMoreFooter extends RelativeLayout implements RefreshFooter {
    private TextView mTvDesc;
    private ImageView mIvLogo;
    /**
     * Cached from the logo's background so that onStateChanged and onFinish start and stop the
     * same frame animation.
     */
    private AnimationDrawable mAnimationDrawable;

    public PostLoadMoreFooter(Context context) {
        this(context, null);
    }

    public PostLoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so inflation and the mAnimationDrawable lookup happen before any
     * callback runs.
     */
    public PostLoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_footer, this, true);
        mTvDesc = findViewById(R.id.tv_desc);
        mIvLogo = findViewById(R.id.iv_logo);
        // The iv_logo background in layout_refresh_footer is the frame animation (an animation-list).
        mAnimationDrawable = (AnimationDrawable) mIvLogo.getBackground();
    }

    /**
     * Sets the hint to color_444655; setTextColorText999 switches it to color_text_999.
     */
    public void setTextColor() {
        mTvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.color_444655));
    }

    public void setTextColorText999() {
        mTvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_999));
    }


    /**
     * Returning false reports that this footer does not handle the no-more-data state itself.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    /**
     * Picks the loaded or failed hint from success, stops the frame animation and returns a fixed
     * 500 ms for the layout to keep the footer visible; unlike the home header, this delay has no
     * setter.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (success) {
            mTvDesc.setText(R.string.srefresh_header_hint_loaded);
        } else {
            mTvDesc.setText(R.string.srefresh_header_hint_loaded_fail);
        }
        mAnimationDrawable.stop();
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullUpToLoad share the load hint; the frame animation is started only in the
        // Loading branch and stopped in onFinish.
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTvDesc.setText(R.string.srefresh_header_hint_load);
                mIvLogo.clearAnimation();
                break;
            case Loading:
                mTvDesc.setText(R.string.footer_loading);
                mAnimationDrawable.start();

                break;
            case ReleaseToLoad:
                mTvDesc.setText(R.string.srefresh_footer_hint_ready);
                // 取消动画
                mIvLogo.clearAnimation();
                break;
            // Other states leave the hint as it is, so the onFinish text stays until the next
            // pull.
            default:
                break;
        }
    }


    @Override
    public View getView() {
        return this;
    }

    /**
     * False means the layout sends no horizontal drags here, matching the empty onHorizontalDrag.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * Translate moves the footer together with the content during the pull.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /**
     * The drag-progress and release callbacks are empty, because the footer only reacts to
     * discrete states and to finish.
     */
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * Theme colours from the layout are ignored, so the text colour changes only through the two
     * colour setters.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

}
