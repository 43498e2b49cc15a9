package com.norlarex.chongbao.biz.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even gaps for a staggered grid of spanCount columns: the same space (given in dp) at both outer
 * edges, between the columns and under each item. Rows that span the full width (headers, footers,
 * the empty view) get no space.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;
    private final int spanCount;

    public StaggeredDividerItemDecoration(Context context, float spaceDp, int spanCount) {
        this.spacePx = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.isFullSpan()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = Math.max(0, lp.getSpanIndex());
        // Each column gives up the same total width: for 2 columns and 8px, left/right are 8/4 and
        // 4/8, so every gap is 8px.
        int left = spacePx - column * spacePx / spanCount;
        int right = (column + 1) * spacePx / spanCount;
        outRect.set(left, 0, right, spacePx);
    }
}
