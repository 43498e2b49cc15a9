/*
 * A banner carousel that shows a list of image URLs in a ViewPager, with an optional row of dot
 * indicators. Callers set data and options through chained setters and then call build(), which
 * creates the dots, installs a fresh adapter, picks the start page and starts rolling. In cycle
 * mode the adapter reports Integer.MAX_VALUE pages, and each pager index is mapped onto the URL
 * list with position % size, so the pager can keep moving forward. A Handler-driven
 * AutoRollRunnable advances one page every 3000 ms. startRoll and stopRoll are called on attach,
 * detach, build and touch, and onPageSelected keeps the dot highlight and listener in step with
 * the current URL index.
 */
package com.norlarex.chongbao.biz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseApplication;
import com.lordavo.baseui.utils.ScreenUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.GlideCacheUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RollHeaderView extends LinearLayout implements ViewPager.OnPageChangeListener {


    /**
     * Holds the application context from BaseApplication, not the context passed to the
     * constructor; attribute reading, inflation, dot creation and image loading all use it.
     */
    private WeakReference<Context> mContext = new WeakReference<>(BaseApplication.getInstance().getContext());
    /**
     * Stored in dp and converted to pixels with dip2px wherever it is applied.
     */
    private float paddingLR = 0;//设置轮播页的padding距离,单位dp
    private boolean isAutoRoll = true;
    private boolean isCycleRoll = true;
    private boolean showDot = true;
    /**
     * Any value other than 0 gives Gravity.RIGHT in build().
     */
    private int dotGravity = 0;//dot指示点的位置,0居中,1靠右

    private ViewPager mViewPager;
    private LinearLayout mDotLl;
    private List<ImageView> dotList = null;
    private MyAdapter mAdapter = null;
    private Handler mHandler = null;
    private AutoRollRunnable mAutoRollRunnable = null;
    private List<String> mUrlList = new ArrayList<>();
    /**
     * Holds a URL index in 0..size-1, the currently highlighted dot, not a raw pager position.
     */
    private int prePosition = 0;
    private HeaderViewClickListener headerViewClickListener;
    private HeaderViewChangeListener headerViewChangeListener;
    private ViewPager.PageTransformer transFormer;

    public RollHeaderView(Context context) {
        this(context, null);
    }

    public RollHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getAttr needs no views, but initView must run before initListener because mViewPager is
     * created there; initData creates the handler and runnable that startRoll relies on.
     */
    public RollHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(attrs);
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * 获取自定义属性值
     */
    private void getAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.get().obtainStyledAttributes(attrs, R.styleable.RollHeaderView);
        isAutoRoll = typedArray.getBoolean(R.styleable.RollHeaderView_rhv_autoRoll, true);
        isCycleRoll = typedArray.getBoolean(R.styleable.RollHeaderView_rhv_cycleRoll, true);
        showDot = typedArray.getBoolean(R.styleable.RollHeaderView_rhv_showDot, true);
        // getDimension returns pixels, so dividing by density turns the value back into dp: 24 px
        // at density 3 gives 8 dp, which dip2px later turns back into pixels.
        paddingLR = typedArray.getDimension(R.styleable.RollHeaderView_rhv_paddingLR, 0) / getResources().getDisplayMetrics().density;
        dotGravity = typedArray.getInt(R.styleable.RollHeaderView_rhv_dotGravity, 0);
        // Going through the setter means cycleRoll=false in XML also forces isAutoRoll to false,
        // even when rhv_autoRoll is true.
        this.setCycleRoll(isCycleRoll);
        typedArray.recycle();
    }

    /**
     * 设置是否支持循环轮播
     */
    public RollHeaderView setCycleRoll(boolean isCycleRoll) {
        this.isCycleRoll = isCycleRoll;
        // setAutoRoll does not check isCycleRoll, so a later setAutoRoll(true) turns auto rolling
        // back on.
        if (!isCycleRoll) {
            this.isAutoRoll = false;
        }
        return this;
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The inflated layout must contain views with ids vp and ll_dot, which are attached
        // directly to this LinearLayout.
        View root = View.inflate(mContext.get(), R.layout.layout_banner, this);
        mViewPager = root.findViewById(R.id.vp);
        mDotLl = root.findViewById(R.id.ll_dot);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRoll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending callback so the handler no longer advances a detached pager.
        stopRoll();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        dotList = new ArrayList<>();
        mAutoRollRunnable = new AutoRollRunnable();
        mHandler = new Handler();
        mAdapter = new MyAdapter();
    }

    /**
     * 设置url数据,空列表时保留原有数据
     */
    public RollHeaderView setImgUrlData(List<String> urls) {
        // A null or empty list keeps the previous URLs; otherwise the elements are copied into
        // this view's own list.
        if (urls != null && urls.size() > 0) {
            this.mUrlList.clear();
            this.mUrlList.addAll(urls);
        }
        return this;
    }

    /**
     * 设置图片展示动画
     */
    public RollHeaderView setPageTransformer(ViewPager.PageTransformer transFormer) {
        // Used only in build(), which also raises the offscreen page limit when a transformer is
        // set.
        this.transFormer = transFormer;
        return this;
    }

    /**
     * 设置是否自动轮播
     */
    public RollHeaderView setAutoRoll(boolean autoRoll) {
        this.isAutoRoll = autoRoll;
        return this;
    }

    /**
     * 是否显示dot指示点
     */
    public RollHeaderView showDot(boolean showDot) {
        this.showDot = showDot;
        return this;
    }

    /**
     * 设置轮播左右Padding距离
     *
     * @param lRPadding 单位dp
     */
    public RollHeaderView setLRPadding(float lRPadding) {
        // Affects dot padding in build() and image padding in instantiateItem, so pages created
        // earlier keep the old padding.
        this.paddingLR = lRPadding;
        return this;
    }

    /**
     * 设置图片点击回调事件
     */
    public RollHeaderView setOnHeaderViewClickListener(HeaderViewClickListener headerViewClickListener) {
        this.headerViewClickListener = headerViewClickListener;
        return this;
    }

    /**
     * 设置页面切换监听事件
     */
    public void setOnViewPagerChangeListener(HeaderViewChangeListener headerViewChangeListener) {
        this.headerViewChangeListener = headerViewChangeListener;
    }

    /**
     * 在url数据设置完成之后再来创建View
     */
    public void build() {
        // Dots are built only for two or more URLs with showDot on; otherwise the old dot views
        // are just removed.
        if (mUrlList.isEmpty() || mUrlList.size() <= 1 || !showDot) {
            mDotLl.removeAllViews();
        } else {
            prePosition = 0;
            dotList.clear();
            mDotLl.removeAllViews();
            // One LayoutParams object is shared by every dot except the last, which keeps default
            // params, giving a 5 dp gap between dots and none after the last.
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < mUrlList.size(); i++) {
                ImageView iv = new ImageView(mContext.get());
                if (i == 0) {
                    iv.setBackgroundResource(R.mipmap.banner_point_sel);
                } else {
                    iv.setBackgroundResource(R.mipmap.banner_point_normal);
                }
                if (i < mUrlList.size() - 1) {
                    params.setMargins(0, 0, ScreenUtil.getInstance().dip2px(5), 0);
                    iv.setLayoutParams(params);
                }
                mDotLl.addView(iv);
                mDotLl.setGravity(dotGravity == 0 ? Gravity.CENTER : Gravity.RIGHT);
                // Horizontal padding is 10 dp plus paddingLR, so the dots line up with the padded
                // images; the bottom padding is 8 dp.
                mDotLl.setPadding(ScreenUtil.getInstance().dip2px(10 + paddingLR), 0, ScreenUtil.getInstance().dip2px(10 + paddingLR), ScreenUtil.getInstance().dip2px(8));
                dotList.add(iv);
            }
        }
        // A new adapter is installed on every build, so the pager recreates its pages and the old
        // adapter's view cache is dropped.
        mAdapter = new MyAdapter();
        mViewPager.setAdapter(mAdapter);
        if (transFormer != null) {
            // Keeps three pages on each side of the current one attached, so the transformer has
            // neighbours to act on.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setPageTransformer(true, transFormer);
        }
        if (mUrlList != null && mUrlList.size() > 1) {
            // For 3 URLs: center is 10003, 10003 % 3 = 2, so the pager starts at 10001, whose
            // index 10001 % 3 = 0 shows the first URL and leaves about 10000 pages to swipe back
            // through.
            int centerPosition = mUrlList.size() + 10000;
            mViewPager.setCurrentItem(isCycleRoll ? centerPosition - centerPosition % mUrlList.size() : 0);
        }
        // Has no effect unless there are two or more URLs and auto roll is on; start() ignores
        // calls while already running, so the 3 s delay is not reset.
        startRoll();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With one URL nothing happens. Dots are indexed by position % dotList.size(), and the
        // size check skips dot updates when no dots were built. For 3 URLs, position 10002 lights
        // dot 0 and stores prePosition 0.
        if (mUrlList.size() > 1) {
            if (dotList.size() > prePosition) {
                dotList.get(prePosition).setBackgroundResource(R.mipmap.banner_point_normal);
                dotList.get(position % dotList.size()).setBackgroundResource(R.mipmap.banner_point_sel);
            }
            prePosition = position % mUrlList.size();
            if (headerViewChangeListener != null) {
                // Passes the URL index first and the raw pager position second.
                headerViewChangeListener.HeaderViewChange(prePosition, position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 停止轮播
     */
    public void stopRoll() {
        // stop() checks whether rolling is running, so it is safe to call with any number of URLs.
        if (mAutoRollRunnable != null) {
            mAutoRollRunnable.stop();
        }
    }

    /**
     * 开始轮播
     */
    public void startRoll() {
        if (mUrlList != null && mUrlList.size() > 1) {
            if (isAutoRoll) {
                mAutoRollRunnable.start();
            }
        }
    }

    /**
     * Recycles ImageViews: destroyItem puts removed views into imgCache and instantiateItem takes
     * them out again before loading a new image.
     */
    private class MyAdapter extends PagerAdapter {
        private List<ImageView> imgCache = new ArrayList<>();

        @Override
        public int getCount() {
            // Non-cycle mode returns the URL count; cycle mode returns 1 for a single URL and
            // Integer.MAX_VALUE otherwise.
            if (!isCycleRoll) {
                if (mUrlList.size() > 0) {
                    return mUrlList.size();
                } else {
                    return 0;
                }
            } else {
                if (mUrlList.size() == 1) {
                    return 1;
                } else {
                    return Integer.MAX_VALUE;
                }
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = imgCache.size() > 0 ? imgCache.remove(0) : new ImageView(mContext.get());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Padding is set on every instantiation because a reused view may have been padded
            // with an older paddingLR.
            iv.setPadding(ScreenUtil.getInstance().dip2px(paddingLR), 0, ScreenUtil.getInstance().dip2px(paddingLR), 0);
            // A new listener per page captures that page's raw position for the click callback.
            iv.setOnTouchListener(new OnTouchListener() {
                private int downX = 0;
                private long downTime = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            startRoll();
                            long upTime = System.currentTimeMillis();
                            // v.getX() is the view's offset in its parent, not the touch point, so
                            // a press counts as a click when the page has not moved between DOWN
                            // and UP and lasted under 500 ms.
                            int upX = (int) v.getX();
                            if (downX == upX && (upTime - downTime) < 500) {
                                if (headerViewClickListener != null) {
                                    // Maps the raw pager index onto a URL index, as the click
                                    // listener expects.
                                    headerViewClickListener.HeaderViewClick(position % mUrlList.size());
                                }
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            // A cancelled gesture restarts rolling as well, so the pause from
                            // ACTION_DOWN ends.
                            startRoll();
                            break;

                        case MotionEvent.ACTION_DOWN:
                            stopRoll();
                            downX = (int) v.getX();
                            downTime = System.currentTimeMillis();
                            break;
                    }
                    // Returning true claims the gesture so this listener receives the matching UP
                    // or CANCEL.
                    return true;
                }
            });
            // With no URLs, no image is loaded, and a reused view keeps whatever drawable it
            // already had.
            if (mUrlList != null && mUrlList.size() > 0) {
                String url = mUrlList.get(position % mUrlList.size());
                loadImages(url, iv);
            }
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null && object instanceof ImageView) {
                ImageView view = (ImageView) object;
                container.removeView(view);
                imgCache.add(view);
            }
        }
    }

    /**
     * 图片轮播任务
     */
    private class AutoRollRunnable implements Runnable {
        /**
         * The isRunning flag gates both scheduling and execution, so start and stop can be called
         * repeatedly.
         */
        private final long DELAY_TIME = 3000;
        boolean isRunning = false;

        public void start() {
            if (!isRunning) {
                isRunning = true;
                // Clearing first leaves at most one pending callback for this runnable.
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }

        public void stop() {
            if (isRunning) {
                mHandler.removeCallbacks(this);
                this.isRunning = false;
            }
        }

        @Override
        public void run() {
            if (isRunning) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                // Reschedules itself, so a single runnable keeps looping until stop() clears the
                // flag and the callback.
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }

    }

    /**
     * 加载图片
     */
    private void loadImages(String url, ImageView iv) {
        // Empty URLs show banner_default directly; others go through GlideCacheUtil.loadRoundImage
        // with an 8 dp corner radius in pixels and banner_default passed along.
        if (EmptyUtils.isEmpty(url)) {
            iv.setImageResource(R.mipmap.banner_default);
        } else {
            int roundCorner = ScreenUtil.getInstance().dip2px(8);
            GlideCacheUtil.loadRoundImage(mContext.get(),
                    url,
                    R.mipmap.banner_default,
                    roundCorner,
                    iv);
        }
    }

    /**
     * 图片点击事件
     */
    public interface HeaderViewClickListener {
        /**
         * Receives the URL index, not the raw pager position.
         */
        void HeaderViewClick(int position);
    }

    /**
     * viewpager页面切换监听接口
     */
    public interface HeaderViewChangeListener {
        void HeaderViewChange(int prePosition, int nowPosition);
    }

}
