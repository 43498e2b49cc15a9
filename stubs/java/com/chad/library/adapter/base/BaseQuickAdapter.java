/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base), which no
 * package registry here serves. Own small code written from what this app's adapters and screens
 * call; the RecyclerView work is handed on to the support library's RecyclerView.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, bound one row at a time by {@link #convert}.
 * <p>
 * Rows, in order: one header row (all header views in a LinearLayout), the data rows, one footer
 * row (all footer views in a LinearLayout). While the data is empty and an empty view is set, that
 * view is the only row. Item and child click listeners get the data position (header row not
 * counted). Load more: when the last data row is bound, the load-more listener is called once
 * (after the current layout pass); it is not called again until {@link #loadMoreComplete}, and not
 * at all after {@link #loadMoreEnd} until new data is set with {@link #setNewData} or
 * {@link #replaceData}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** View types of the rows that are not data; callers test for 273 and 819 (header, footer). */
    static final int HEADER_VIEW = 0x111;
    static final int FOOTER_VIEW = 0x333;
    static final int EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mEmptyView;
    private boolean mFooterViewAsFlow;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable = true;
    private boolean mLoading;
    private boolean mLoadMoreEnd;
    /** Set by disableLoadMoreIfNotFullPage: ask for more only when the rows fill the list. */
    private boolean mLoadMoreNeedsFullPage;

    private UpFetchListener mUpFetchListener;
    private boolean mUpFetchEnable;

    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        resetLoadMore();
        notifyDataSetChanged();
    }

    public void replaceData(@NonNull Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        resetLoadMore();
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        addData(mData.size(), data);
    }

    public void addData(int position, @NonNull T data) {
        boolean emptyShown = isEmptyViewShown();
        mData.add(position, data);
        notifyInserted(emptyShown, position, 1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        boolean emptyShown = isEmptyViewShown();
        int start = mData.size();
        mData.addAll(newData);
        notifyInserted(emptyShown, start, newData.size());
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        if (isEmptyViewShown()) {
            notifyDataSetChanged();
            return;
        }
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        // Rows after the removed one moved up; rebind them so position-dependent content follows.
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    private void notifyInserted(boolean emptyShownBefore, int dataPosition, int count) {
        if (emptyShownBefore != isEmptyViewShown()) {
            notifyDataSetChanged();
        } else if (!emptyShownBefore) {
            notifyItemRangeInserted(dataPosition + getHeaderLayoutCount(), count);
        }
    }

    // ---- header, footer and empty view ----

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    /** Adds a view to the header row at index (-1 or out of range: at the end); returns the index. */
    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newSectionLayout(header.getContext(), LinearLayout.VERTICAL);
        }
        int count = mHeaderLayout.getChildCount();
        if (index < 0 || index > count) {
            index = count;
        }
        mHeaderLayout.addView(header, index);
        if (count == 0) {
            notifySectionChanged(true, 0);
        }
        return index;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        if (mHeaderLayout.getChildCount() == 0) {
            notifySectionChanged(false, 0);
        }
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    /** 1 while the header row holds a view, else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1, LinearLayout.VERTICAL);
    }

    /**
     * Adds a view to the footer row at index (-1 or out of range: at the end). The orientation
     * (LinearLayout.VERTICAL or HORIZONTAL) applies when the footer row is first made.
     */
    public int addFooterView(View footer, int index, int orientation) {
        if (mFooterLayout == null) {
            mFooterLayout = newSectionLayout(footer.getContext(), orientation);
        }
        int count = mFooterLayout.getChildCount();
        if (index < 0 || index > count) {
            index = count;
        }
        mFooterLayout.addView(footer, index);
        if (count == 0) {
            notifySectionChanged(true, getHeaderLayoutCount() + mData.size());
        }
        return index;
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        notifySectionChanged(false, getHeaderLayoutCount() + mData.size());
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    /** 1 while the footer row holds a view, else 0. */
    public int getFooterLayoutCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    /** true: in a grid the footer row takes one cell after the last item instead of a full line. */
    public void setFooterViewAsFlow(boolean footerViewAsFlow) {
        mFooterViewAsFlow = footerViewAsFlow;
    }

    /** The view shown as the only row while the data is empty. */
    public void setEmptyView(View emptyView) {
        boolean shownBefore = isEmptyViewShown();
        mEmptyView = emptyView;
        if (shownBefore || isEmptyViewShown()) {
            notifyDataSetChanged();
        }
    }

    /** 1 while the empty view is shown, else 0. */
    public int getEmptyViewCount() {
        return isEmptyViewShown() ? 1 : 0;
    }

    private boolean isEmptyViewShown() {
        return mEmptyView != null && mData.isEmpty();
    }

    private static LinearLayout newSectionLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        if (orientation == LinearLayout.VERTICAL) {
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    private void notifySectionChanged(boolean added, int position) {
        if (isEmptyViewShown()) {
            return; // only the empty row is shown; the row count did not change
        }
        if (added) {
            notifyItemInserted(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    static boolean isSectionType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW;
    }

    private View sectionView(int viewType) {
        if (viewType == HEADER_VIEW) {
            return mHeaderLayout;
        }
        return viewType == FOOTER_VIEW ? mFooterLayout : mEmptyView;
    }

    // ---- load more and up fetch ----

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mLoadMoreListener = requestLoadMoreListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mLoadMoreListener = requestLoadMoreListener;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    /** The requested page has arrived; the next binding of the last row may ask again. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /** There is nothing more to load until new data is set. */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /** From now on load more is asked only while the rows overflow the list (it can scroll). */
    public void disableLoadMoreIfNotFullPage() {
        mLoadMoreNeedsFullPage = true;
    }

    private void resetLoadMore() {
        mLoading = false;
        mLoadMoreEnd = false;
    }

    private void requestLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mLoading || mLoadMoreEnd) {
            return;
        }
        mLoading = true;
        runAfterLayout(() -> {
            if (mLoadMoreNeedsFullPage && !isPageFull()) {
                mLoading = false;
            } else if (mLoading && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    private boolean isPageFull() {
        RecyclerView rv = mRecyclerView;
        return rv == null || rv.canScrollVertically(1) || rv.canScrollVertically(-1)
                || rv.canScrollHorizontally(1) || rv.canScrollHorizontally(-1);
    }

    /** While enabled, binding the first data row calls the up-fetch listener (after the layout). */
    public void setUpFetchEnable(boolean upFetch) {
        mUpFetchEnable = upFetch;
    }

    public void setUpFetchListener(UpFetchListener upFetchListener) {
        mUpFetchListener = upFetchListener;
    }

    /** Listeners may change the adapter, which RecyclerView forbids during a layout pass. */
    private void runAfterLayout(Runnable action) {
        if (mRecyclerView != null) {
            mRecyclerView.post(action);
        } else {
            action.run();
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Called by BaseViewHolder for the views given to addOnClickListener. */
    void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (mOnItemChildClickListener != null && position >= 0 && position < mData.size()) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- RecyclerView.Adapter ----

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        return index < mData.size() ? getDataItemType(index) : FOOTER_VIEW;
    }

    /** View type of a data row; multi-type adapters answer from the item. */
    int getDataItemType(int dataPosition) {
        return 0;
    }

    /** Layout of a data row of the given view type. */
    int getDataLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (isSectionType(viewType)) {
            // A fresh box per holder; the header, footer or empty view moves into it on binding.
            FrameLayout box = new FrameLayout(mContext);
            ViewGroup.LayoutParams content = sectionView(viewType).getLayoutParams();
            int width = content != null ? content.width : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = content != null ? content.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (parent instanceof RecyclerView
                    && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(width, height);
                lp.setFullSpan(!(viewType == FOOTER_VIEW && mFooterViewAsFlow));
                box.setLayoutParams(lp);
            } else {
                box.setLayoutParams(new RecyclerView.LayoutParams(width, height));
            }
            holder = newHolder(box);
        } else {
            holder = createBaseViewHolder(parent, getDataLayoutId(viewType));
        }
        holder.mAdapter = this;
        return holder;
    }

    /** Inflates a data row (parent may be null). */
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return newHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    private K newHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (isSectionType(viewType)) {
            FrameLayout box = (FrameLayout) holder.itemView;
            View content = sectionView(viewType);
            if (content != null && content.getParent() != box) {
                if (content.getParent() != null) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                box.removeAllViews();
                box.addView(content);
            }
            return;
        }
        int index = position - getHeaderLayoutCount();
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (mOnItemClickListener != null && p >= 0 && p < mData.size()) {
                    mOnItemClickListener.onItemClick(this, v, p);
                }
            });
        }
        convert(holder, mData.get(index));
        if (index == 0 && mUpFetchEnable && mUpFetchListener != null) {
            runAfterLayout(() -> {
                if (mUpFetchEnable && mUpFetchListener != null) {
                    mUpFetchListener.onUpFetch();
                }
            });
        }
        if (index == mData.size() - 1) {
            requestLoadMore();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (!isSectionType(type) || (type == FOOTER_VIEW && mFooterViewAsFlow)) {
                        return old.getSpanSize(position);
                    }
                    return grid.getSpanCount();
                }
            });
        }
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface UpFetchListener {
        void onUpFetch();
    }
}
