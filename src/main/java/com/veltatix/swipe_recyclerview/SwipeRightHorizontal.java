package com.veltatix.swipe_recyclerview;

import android.view.View;
import android.widget.OverScroller;

/**
 * Menu on the right; direction -1 makes the open state a positive scroll.
 */
class SwipeRightHorizontal extends SwipeHorizontal {

    SwipeRightHorizontal(View view) {
        super(SwipeMenuLayout.RIGHT_DIRECTION, view);
    }

    @Override
    public boolean isMenuOpen(int scrollX) {
        // Open once scrollX reaches the menu width; a zero-width menu never counts as open.
        return scrollX >= getMenuWidth() && getMenuWidth() != 0;
    }

    @Override
    public boolean isMenuOpenNotEqual(int scrollX) {
        return scrollX > getMenuWidth();
    }

    @Override
    public void autoOpenMenu(OverScroller scroller, int dx, int duration) {
        scroller.startScroll(Math.abs(dx), 0, getMenuWidth() - Math.abs(dx), 0, duration);
    }

    @Override
    public void autoCloseMenu(OverScroller scroller, int dx, int duration) {
        scroller.startScroll(-Math.abs(dx), 0, Math.abs(dx), 0, duration);
    }

    @Override
    public Checker checkXY(int x, int y) {
        mChecker.x = x;
        mChecker.y = y;
        mChecker.shouldResetSwipe = false;
        if (mChecker.x == 0) {
            mChecker.shouldResetSwipe = true;
        }
        // Negative x would open the other side, so it is clamped to closed.
        if (mChecker.x < 0) {
            mChecker.x = 0;
        }
        if (mChecker.x > getMenuWidth()) {
            mChecker.x = getMenuWidth();
        }
        return mChecker;
    }

    @Override
    public boolean isClickOnContentView(int contentWidth, float x) {
        return x < contentWidth - getMenuWidth();
    }
}
