/*
 * Draws a horizontal line above each RecyclerView item except the one at adapter position 0, and
 * reserves room for it. getItemOffsets adds mTop pixels above those items, and onDraw draws a line
 * with the shared Paint through the middle of that gap. Left, right and bottom offsets stay 0.
 */
package com.norlarex.chongbao.biz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private int mLeft = 0;
    private int mTop;
    private int mRight;
    private int mBottom;

    private Paint mPaint;

    public SimpleDividerDecoration(Context context) {
        // Uses the platform's darker grey colour resource so the line is visible.
        this(context, android.R.color.darker_gray, 2f, 20f);
    }

    /**
     * Spacing is truncated to whole pixels and becomes the gap above each item; color may be a
     * colour resource id or a raw colour value.
     */
    public SimpleDividerDecoration(Context context, int color, float strokeWidth, float spacing) {
        this.mTop = (int) spacing;
        this.mRight = 0;
        this.mBottom = 0;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(strokeWidth);
        // The stroke width set here is the thickness drawLine uses for the divider.
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        try {
            color = ContextCompat.getColor(context, color);
        } catch (Exception e) {
            // 不是颜色资源id时直接当作颜色值使用
        }
        mPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Views with no adapter position get -1 here, so they still get a line.
            if (parent.getChildAdapterPosition(child) != 0) {
                drawDivider(c, child);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int top = mTop;
        // The first item gets no gap, which matches onDraw skipping its line.
        if (parent.getChildAdapterPosition(view) == 0) {
            top = 0;
        }
        outRect.set(mLeft, top, mRight, mBottom);
    }

    private void drawDivider(Canvas canvas, View view) {
        int left = view.getLeft();
        int right = left + view.getWidth();
        // mTop / 2 is integer division: with the default 20 the line sits 10 px above the child,
        // centred in the gap; a spacing of 21 also gives 10.
        float y = view.getTop() - mTop / 2;
        canvas.drawLine(left, y, right, y, mPaint);
    }
}
