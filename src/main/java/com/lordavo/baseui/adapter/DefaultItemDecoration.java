/*
 * Item decoration for linear lists that reserves space after each item and draws one divider
 * drawable there: below each item in a vertical list, to its right in a horizontal one. The
 * divider is the theme's listDivider or a given drawable resource. Its intrinsic height or width
 * sets both the reserved gap in getItemOffsets and the drawn size in onDraw, so the drawable must
 * resolve to non-null.
 */
package com.lordavo.baseui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Description: RecyclerView-item之间的分割线绘制
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Equal to LinearLayoutManager's constants, so a layout manager's orientation value can be
     * passed straight in.
     */
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private boolean isShowHorizontalEndDivider = true;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;

    private int mOrientation;

    /**
     * 构造方法-使用系统分割线样式
     * @param context 上下文句柄
     * @param orientation 数据排列方向
     */
    public DefaultItemDecoration(Context context, int orientation) {
        // Reads index 0 of the one-entry ATTRS array from the context's theme, then recycles the
        // TypedArray as required after use.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * 构造方法-自定义分割线样式
     * @param context 上下文句柄
     * @param orientation 数据排列方向
     * @param dividerId 自定义资源文件的Id
     */
    public DefaultItemDecoration(Context context, int orientation, int dividerId) {
        mDivider = ContextCompat.getDrawable(context, dividerId);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView recyclerView = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and spans the padded width. For
            // example, bottom 200, margin 8 and intrinsic height 2 give bounds with top 208 and
            // bottom 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The same idea turned sideways: right edge 300 plus right margin 4 and intrinsic
            // width 2 draws from x 304 to 306 over the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            // Every item, the last included, gets the gap: space at the bottom for vertical lists,
            // at the right for horizontal ones.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
