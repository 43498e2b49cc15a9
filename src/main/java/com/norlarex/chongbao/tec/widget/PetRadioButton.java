/*
 * Draws a radio button that can show a small filled red dot as a badge near its top-right area.
 * setTipOn stores the flag and invalidates the view, and onDraw paints the dot after the normal
 * button drawing whenever the flag is on. The dot's size, margins and colour are fixed once at
 * construction from the screen density.
 */
package com.norlarex.chongbao.tec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.norlarex.chongbao.R;

public class PetRadioButton extends AppCompatRadioButton {

    private boolean isTipOn = false;
    private Dot mDot;

    public PetRadioButton(Context context) {
        super(context);
        init();
    }

    public PetRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PetRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isTipOn() {
        return isTipOn;
    }

    /**
     * Every constructor calls this, so the dot metrics exist before the first onDraw.
     */
    private void init() {
        mDot = new Dot();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isTipOn) {
            // By default the dot sits inside the top-right corner; with a top drawable it instead
            // sits just right of the icon, e.g. width 200, icon 48, radius 10 gives cx = 100 + 24
            // + 10 = 134.
            float cx = getWidth() - mDot.marginRight - mDot.radius;
            float cy = mDot.marginTop + mDot.radius;
            Drawable[] drawables = getCompoundDrawables();
            Drawable topDrawable = drawables[1];
            if (topDrawable != null) {
                int intrinsicWidth = topDrawable.getIntrinsicWidth();
                if (intrinsicWidth > 0) {
                    cx = getWidth() / 2 + intrinsicWidth / 2 + mDot.radius;
                }
            }
            Paint paint = getPaint();
            // The text paint is shared with the label drawing, so its colour is put back after the
            // circle is drawn.
            int tempColor = paint.getColor();
            paint.setColor(mDot.color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, mDot.radius, paint);
            paint.setColor(tempColor);
        }
    }

    public void setTipOn(boolean tipOn) {
        isTipOn = tipOn;
        invalidate();
    }

    private class Dot {

        int radius;
        int marginTop;
        int marginRight;
        int color;

        Dot() {
            // Converts dp to pixels: at density 2 the radius is 10 px and both margins are 6 px,
            // truncated by the int cast.
            float density = getContext().getResources().getDisplayMetrics().density;
            radius = (int) (5 * density);
            marginTop = marginRight = (int) (3 * density);
            color = getContext().getResources().getColor(R.color.color_red);
        }
    }
}
