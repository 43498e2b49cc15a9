/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no package
 * registry here serves. Own small code written from what this app calls and implements; the pull
 * gesture is the support library's SwipeRefreshLayout.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshPart;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Refresh and load-more layout. Its children (from XML: an optional {@link RefreshHeader}, the
 * content, an optional {@link RefreshFooter}) are stacked top to bottom; header and footer are
 * hidden until needed.
 * <ul>
 * <li>Refresh: pulling the content down (SwipeRefreshLayout's gesture) or {@link #autoRefresh()}
 * shows the header in state Refreshing and calls the OnRefreshListener; {@link #finishRefresh()}
 * lets the header show its result for the time its onFinish returns, then hides it.</li>
 * <li>Load more: scrolling the content (the first RecyclerView or NestedScrollView in it) down to
 * its end shows the footer in state Loading and calls the OnLoadMoreListener, once until
 * {@link #finishLoadMore()}; not while disabled or after no-more-data is set.</li>
 * </ul>
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    /** Holds header, content and footer; SwipeRefreshLayout's target. */
    private final LinearLayout mFrame;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mScrollTarget;

    private RefreshState mState = RefreshState.None;
    // Qualified: inside this class the plain name is SwipeRefreshLayout's own listener type.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private boolean mEnableScrollContentWhenRefreshed = true;

    private final Runnable mEndRefresh = () -> {
        if (mHeader != null) {
            mHeader.getView().setVisibility(GONE);
        }
        setRefreshing(false);
        setEnabled(true);
        setState(RefreshState.None);
    };
    private final Runnable mEndLoadMore = () -> {
        if (mFooter != null) {
            mFooter.getView().setVisibility(GONE);
        }
        setState(RefreshState.None);
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFrame = new LinearLayout(context);
        mFrame.setOrientation(LinearLayout.VERTICAL);
        addView(mFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.setOnRefreshListener(() -> startRefresh());
        setOnChildScrollUpCallback((parent, child) -> mScrollTarget != null && mScrollTarget.canScrollVertically(-1));
    }

    /** Moves the children from the layout file into the frame: header on top, footer at the bottom. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = new ArrayList<>();
        for (int i = indexOfChild(mFrame) + 1; i < getChildCount(); i++) {
            children.add(getChildAt(i));
        }
        for (View child : children) {
            removeView(child);
            if (child instanceof RefreshHeader && mHeader == null) {
                setRefreshHeader((RefreshHeader) child);
            } else if (child instanceof RefreshFooter && mFooter == null) {
                setRefreshFooter((RefreshFooter) child);
            }
        }
        // The first other child is the content and takes the free height; any further ones follow it.
        int index = mHeader != null ? 1 : 0;
        for (View child : children) {
            if ((mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView())) {
                continue;
            }
            if (mScrollTarget == null) {
                mFrame.addView(child, index++, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
                watchContent(child);
            } else {
                mFrame.addView(child, index++);
            }
        }
    }

    private void watchContent(View content) {
        mScrollTarget = findScrollTarget(content);
        if (mScrollTarget == null) {
            mScrollTarget = content;
        } else if (mScrollTarget instanceof RecyclerView) {
            ((RecyclerView) mScrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        checkLoadMore();
                    }
                }
            });
        } else {
            ((NestedScrollView) mScrollTarget).setOnScrollChangeListener(
                    (NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
                        if (y > oldY) {
                            checkLoadMore();
                        }
                    });
        }
    }

    private static View findScrollTarget(View view) {
        if (view instanceof RecyclerView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            mFrame.removeView(mHeader.getView());
        }
        mHeader = header;
        header.getView().setVisibility(mState == RefreshState.Refreshing ? VISIBLE : GONE);
        mFrame.addView(header.getView(), 0,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            mFrame.removeView(mFooter.getView());
        }
        mFooter = footer;
        footer.getView().setVisibility(mState == RefreshState.Loading ? VISIBLE : GONE);
        mFrame.addView(footer.getView(),
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setNoMoreData(mNoMoreData);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** false: while refreshing, the content takes no touches (it cannot be scrolled). */
    public void setEnableScrollContentWhenRefreshed(boolean enabled) {
        mEnableScrollContentWhenRefreshed = enabled;
    }

    @Override
    public void autoRefresh() {
        startRefresh();
    }

    private void startRefresh() {
        if (mState != RefreshState.None) {
            if (mState != RefreshState.Refreshing) {
                setRefreshing(false); // a pull during load more is dropped
            }
            return;
        }
        setState(RefreshState.Refreshing);
        if (mHeader != null) {
            setRefreshing(false); // the header shows the refresh instead of the spinner
            mHeader.getView().setVisibility(VISIBLE);
        } else {
            setRefreshing(true);
        }
        setEnabled(false); // no second pull until this refresh ends
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    @Override
    public void finishRefresh() {
        if (mState != RefreshState.Refreshing) {
            return;
        }
        int delay = mHeader != null ? mHeader.onFinish(this, true) : 0;
        removeCallbacks(mEndRefresh);
        postDelayed(mEndRefresh, Math.max(delay, 0));
    }

    private void checkLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mLoadMoreListener == null || mState != RefreshState.None
                || mScrollTarget.canScrollVertically(1)) {
            return;
        }
        setState(RefreshState.Loading);
        if (mFooter != null) {
            mFooter.getView().setVisibility(VISIBLE);
        }
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public void finishLoadMore() {
        if (mState != RefreshState.Loading) {
            return;
        }
        int delay = mFooter != null ? mFooter.onFinish(this, true) : 0;
        removeCallbacks(mEndLoadMore);
        postDelayed(mEndLoadMore, Math.max(delay, 0));
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        for (RefreshPart part : new RefreshPart[]{mHeader, mFooter}) {
            if (part != null) {
                part.onStateChanged(this, old, state);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return blocksContent() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return blocksContent() || super.onTouchEvent(ev);
    }

    private boolean blocksContent() {
        return mState == RefreshState.Refreshing && !mEnableScrollContentWhenRefreshed;
    }
}
