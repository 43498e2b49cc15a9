package com.veltatix.swipe_recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

/**
 * One button of a swipe menu, set up with chained setters. Width and height are in pixels or a
 * ViewGroup.LayoutParams constant; the default is as wide as its text and as high as the row.
 */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable background;
    private String text;
    private int textColor = android.graphics.Color.WHITE;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.mContext = context;
    }

    /**
     * Background from a drawable or color resource.
     */
    public SwipeMenuItem setBackground(int resId) {
        this.background = resId == 0 ? null : ContextCompat.getDrawable(mContext, resId);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Drawable getBackground() {
        return background;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
