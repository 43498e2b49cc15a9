/*
 * Stand-in for the EasyRefreshLayout library (com.ajguan.library), which no package registry here
 * serves. Own small code written from what this app calls; pull-to-refresh is the support
 * library's SwipeRefreshLayout.
 */
package com.ajguan.library;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh layout around one list, with load more. Pulling down calls
 * {@link EasyEvent#onRefreshing()} until {@link #refreshComplete()}. Scrolling the list (the first
 * RecyclerView or NestedScrollView in this layout) down to its end, or with
 * {@link LoadModel#ADVANCE_MODEL} to within a few rows of it, calls {@link EasyEvent#onLoadMore()}
 * once until {@link #loadMoreComplete()}; {@link LoadModel#NONE} turns this off.
 */
public class EasyRefreshLayout extends SwipeRefreshLayout {
    /** With ADVANCE_MODEL, load more is asked when this many rows or fewer are left below. */
    private static final int ADVANCE_ROWS = 3;

    private final List<EasyEvent> mEvents = new ArrayList<>();
    private LoadModel mLoadModel = LoadModel.COMMON_MODEL;
    private boolean mLoadingMore;
    private View mScrollTarget;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            for (EasyEvent event : new ArrayList<>(mEvents)) {
                event.onRefreshing();
            }
        });
        // The list may sit deeper than the direct child; ask it whether it can still scroll up.
        setOnChildScrollUpCallback((parent, child) -> mScrollTarget != null
                ? mScrollTarget.canScrollVertically(-1)
                : child != null && child.canScrollVertically(-1));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mScrollTarget = findScrollTarget(this);
        if (mScrollTarget instanceof RecyclerView) {
            ((RecyclerView) mScrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        checkLoadMore();
                    }
                }
            });
        } else if (mScrollTarget instanceof NestedScrollView) {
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

    private void checkLoadMore() {
        if (mLoadModel == LoadModel.NONE || mLoadingMore || isRefreshing() || !reachedEnd()) {
            return;
        }
        mLoadingMore = true;
        for (EasyEvent event : new ArrayList<>(mEvents)) {
            event.onLoadMore();
        }
    }

    private boolean reachedEnd() {
        if (!mScrollTarget.canScrollVertically(1)) {
            return true;
        }
        if (mLoadModel == LoadModel.ADVANCE_MODEL && mScrollTarget instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) mScrollTarget;
            int childCount = list.getChildCount();
            RecyclerView.Adapter adapter = list.getAdapter();
            if (childCount > 0 && adapter != null) {
                int lastVisible = list.getChildAdapterPosition(list.getChildAt(childCount - 1));
                return lastVisible >= adapter.getItemCount() - 1 - ADVANCE_ROWS;
            }
        }
        return false;
    }

    public void addEasyEvent(EasyEvent event) {
        mEvents.add(event);
    }

    public void setLoadMoreModel(LoadModel loadModel) {
        mLoadModel = loadModel;
    }

    /** Ends the refresh: the spinner goes away and a new pull is possible. */
    public void refreshComplete() {
        setRefreshing(false);
    }

    /** Ends a load more; reaching the end again asks for the next one. */
    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /** What the screen does on a pull (onRefreshing) and at the end of the list (onLoadMore). */
    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }
}
