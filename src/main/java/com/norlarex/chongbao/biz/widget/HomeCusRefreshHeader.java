/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that inflates a hint text and a logo
 * image and reacts only to state changes and finish events. The refresh layout drives it:
 * onStateChanged swaps the hint string and starts or clears the R.anim.tip animation on the logo.
 * onFinish shows a loaded or failed hint and returns delayTime, so the layout keeps the header
 * visible that long. The setters tune those two durations and the colour methods recolour the
 * hint; the view fields are set during construction, so every later call relies on that.
 */
package com.norlarex.chongbao.biz.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class HomeCusRefreshHeader extends RelativeLayout implements RefreshHeader {
    private TextView mTvDesc;
    private ImageView mIvLogo;

    /**
     * Milliseconds returned from onFinish, which the refresh layout uses as how long to keep the
     * finished header shown before closing; 500 leaves the loaded or failed hint visible for half
     * a second.
     */
    private int delayTime = 500;
    /**
     * Duration in milliseconds applied to the logo animation each time Refreshing is entered; it
     * overrides whatever duration the R.anim.tip resource declares.
     */
    private int animDelayTime = 500;

    /**
     * Only affects onFinish calls made after this one, and the value is passed back to the layout
     * unchecked.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Read when the next Refreshing state begins, so changing it mid-refresh does not alter the
     * animation already running.
     */
    public void setAnimDelayTime(int animDelayTime) {
        this.animDelayTime = animDelayTime;
    }

    public HomeCusRefreshHeader(Context context) {
        this(context, null);
    }

    public HomeCusRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so the layout is inflated and both views looked up once per
     * instance before any callback can run.
     */
    public HomeCusRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated children become children of this RelativeLayout,
        // which is why getView can return this.
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_header_home, this, true);
        mTvDesc = findViewById(R.id.tv_desc);
        mIvLogo = findViewById(R.id.iv_logo);
    }

    /**
     * Recolours only the hint text to white; setTextColorText999 switches it to color_text_999.
     */
    public void setTextColor() {
        mTvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public void setTextColorText999() {
        mTvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_999));
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    /**
     * A true success shows the loaded string and false the failure string; the returned delayTime
     * is how long that hint stays before the header collapses.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (success) {
            mTvDesc.setText(R.string.srefresh_header_hint_loaded);
        } else {
            mTvDesc.setText(R.string.srefresh_header_hint_loaded_fail);
        }
        return delayTime;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share the pull hint, and the logo animation is cleared in
        // both.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTvDesc.setText(R.string.srefresh_header_hint_pull);
                // 取消动画
                mIvLogo.clearAnimation();
                break;
            case Refreshing:
                mTvDesc.setText(R.string.srefresh_header_hint_refreshing);
                // 开始动画
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.tip);
                animation.setDuration(animDelayTime);
                // The linear interpolator keeps the logo's speed constant over animDelayTime
                // instead of easing in and out.
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                mIvLogo.startAnimation(animation);
                animation.start();
                break;
            case ReleaseToRefresh:
                mTvDesc.setText(R.string.srefresh_header_hint_ready);
                // 取消动画
                mIvLogo.clearAnimation();
                break;
            // Any other state leaves the text and logo untouched, so the hint written by onFinish
            // is not overwritten.
            default:
                break;
        }
    }


    @Override
    public View getView() {
        return this;
    }

    /**
     * False tells the layout this header takes no horizontal drag, matching the empty
     * onHorizontalDrag.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * Translate makes the header move with the content as it is pulled.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }
}
