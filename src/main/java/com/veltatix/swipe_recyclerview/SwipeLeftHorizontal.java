/*
 * Supplies the swipe geometry for a menu on an item's left side. The item scrolls to negative X to
 * reveal that menu, so the open tests compare the scroll against minus the menu width. Drag
 * positions are clamped into that range, and the auto open and close methods drive an OverScroller
 * toward either end.
 */
package com.veltatix.swipe_recyclerview;

import android.view.View;
import android.widget.OverScroller;

class SwipeLeftHorizontal extends SwipeHorizontal {

    public SwipeLeftHorizontal(View view) {
        // Direction 1 makes the thresholds below, which multiply by getDirection(), negative.
        super(1, view);
    }

    @Override
    public boolean isMenuOpen(int mHorizontalScrollX) {
        // With a 200-pixel menu, a scroll X of -200 or less counts as open; a zero-width menu
        // never counts as open.
        return mHorizontalScrollX <= -getMenuView().getWidth() * getDirection() && -getMenuView().getWidth() * getDirection() != 0;
    }

    @Override
    public boolean isMenuOpenNotEqual(int mHorizontalScrollX) {
        return mHorizontalScrollX < -getMenuView().getWidth() * getDirection();
    }


    @Override
    public void autoOpenMenu(OverScroller scroller, int dx, int dy) {
        // The scroll starts at |dx| and moves by the rest of the menu width, so it ends at the
        // width; dy is passed as the duration.
        scroller.startScroll(Math.abs(dx), 0, getMenuView().getWidth() - Math.abs(dx), 0, dy);
    }

    @Override
    public void autoCloseMenu(OverScroller scroller, int dx, int dy) {
        scroller.startScroll(-Math.abs(dx), 0, Math.abs(dx), 0, dy);
    }

    @Override
    public Checker checkXY(int x, int y) {
        // The inherited mChecker is reused, so each call overwrites and returns the same object.
        mChecker.x = x;
        mChecker.y = y;
        mChecker.shouldResetSwipe = false;

        // A zero X asks for a reset, and positive X is pinned to 0 so the item cannot drag right.
        // For example, 30 becomes 0, and -250 with a 200-pixel menu becomes -200.
        if (mChecker.x == 0) {
            mChecker.shouldResetSwipe = true;
        }
        if (mChecker.x >= 0) {
            mChecker.x = 0;
        }

        // 限制在菜单宽度以内
        if (mChecker.x <= -getMenuView().getWidth()) {
            mChecker.x = -getMenuView().getWidth();
        }

        return mChecker;
    }

    @Override
    public boolean isClickOnContentView(int menuPosition, float x) {
        // Touches whose x lies past the menu width fall on the content.
        return x > getMenuView().getWidth();
    }
}
