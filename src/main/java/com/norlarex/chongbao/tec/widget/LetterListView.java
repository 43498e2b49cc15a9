/*
 * Draws the 26 letters in equal cells that split the padded height. Touch events set chosen, the
 * index of the cell under the finger, and onDraw highlights that cell. The listener receives each
 * raw event first and then the new letter whenever chosen changes. Lifting or cancelling clears
 * chosen.
 */
package com.norlarex.chongbao.tec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index bar with the letters A to Z from top to bottom. Touching or sliding over it reports
 * every touch event and, whenever the letter under the finger changes, that letter.
 */
public class LetterListView extends View {
    /**
     * The array order is the cell order from top to bottom, and the same index is used for drawing
     * and for hit testing.
     */
    private static final String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int CHOSEN_COLOR = Color.parseColor("#3B8FF6");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the letter under the finger, or -1 while the bar is not touched.
     */
    private int chosen = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);

        void onTouch(MotionEvent event);
    }

    public LetterListView(Context context) {
        super(context);
        init();
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is 12 sp converted with scaledDensity, so the letters follow the user's font
        // scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // For example, a padded height of 520 px gives 20 px cells.
        float cell = (float) height / LETTERS.length;
        // With Align.CENTER, drawText centres each letter on x, the middle of the padded width.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? CHOSEN_COLOR : NORMAL_COLOR);
            paint.setFakeBoldText(i == chosen);
            // Text centred vertically in its cell.
            float y = getPaddingTop() + cell * i + cell / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            // This runs for every event, including up and cancel, before chosen changes.
            listener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = letterIndexAt(event.getY());
                // The callback fires only when the cell changes, so sliding within one cell does
                // not repeat it; chosen is -1 after each lift, so a new down always reports.
                if (index != chosen) {
                    chosen = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                invalidate();
                return true;
            default:
                // Every action returns true so the view keeps getting the rest of the gesture.
                return true;
        }
    }

    /**
     * Letter cell under y; touches above or below the bar count as the first or last letter.
     */
    private int letterIndexAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            // Before layout, every touch maps to the first letter.
            return 0;
        }
        // For example, with top padding 0, height 520 and y 105, the index is 105/520*26 = 5.25,
        // which truncates to 5, "F"; the clamp below catches y outside the bar.
        int index = (int) ((y - getPaddingTop()) / height * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }
}
