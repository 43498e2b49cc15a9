package com.norlarex.chongbao.tec.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring around the shutter button that fills clockwise from the top while a video records. The
 * camera screens add one progress step every 100 ms, so the full ring of 100 steps is ten seconds.
 * Cancelling hides the ring until progress is set again.
 */
public class VideoProgressBar extends View {
    private static final int MAX_PROGRESS = 100;
    private static final float STROKE_DP = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private boolean cancel = true;

    public VideoProgressBar(Context context) {
        super(context);
        init();
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(STROKE_DP * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#3B8FF6"));
    }

    /**
     * Sets the progress (0 to 100 steps) and shows the ring.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        this.cancel = false;
        invalidate();
    }

    /**
     * true hides the ring; false shows it again at the current progress.
     */
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cancel || progress == 0) {
            return;
        }
        float half = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, -90, 360f * progress / MAX_PROGRESS, false, paint);
    }
}
