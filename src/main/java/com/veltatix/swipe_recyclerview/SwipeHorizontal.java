package com.veltatix.swipe_recyclerview;

import android.view.View;
import android.widget.OverScroller;

/**
 * One side's swipe menu of a {@link SwipeMenuLayout}: its menu view, the direction that opens it,
 * and the scroll rules for that side. Scroll positions are the layout's scrollX: 0 is closed, a
 * left menu opens towards minus its width, a right menu towards plus its width.
 * <p>
 * The auto-scroll methods run the scroller on absolute distances (0 = closed, menu width = open);
 * the layout turns the scroller's value back into a scroll position with the direction.
 */
abstract class SwipeHorizontal {
    private final int direction;
    private final View menuView;
    protected Checker mChecker;

    SwipeHorizontal(int direction, View menuView) {
        this.direction = direction;
        this.menuView = menuView;
        this.mChecker = new Checker();
    }

    /**
     * {@link SwipeMenuLayout#LEFT_DIRECTION} or {@link SwipeMenuLayout#RIGHT_DIRECTION}.
     */
    public int getDirection() {
        return direction;
    }

    public View getMenuView() {
        return menuView;
    }

    public int getMenuWidth() {
        return menuView.getWidth();
    }

    /**
     * True when the scroll position shows the whole menu.
     */
    public abstract boolean isMenuOpen(int scrollX);

    /**
     * True when the scroll position is past the fully open one.
     */
    public abstract boolean isMenuOpenNotEqual(int scrollX);

    /**
     * Starts the scroller from the current scroll position dx to fully open, over duration ms.
     */
    public abstract void autoOpenMenu(OverScroller scroller, int dx, int duration);

    /**
     * Starts the scroller from the current scroll position dx to closed, over duration ms.
     */
    public abstract void autoCloseMenu(OverScroller scroller, int dx, int duration);

    /**
     * Clamps a wanted scroll position (x, y) to this side's range; shouldResetSwipe tells that the
     * position reached closed, so the next move may choose the other side.
     */
    public abstract Checker checkXY(int x, int y);

    /**
     * True when a touch at x (in the layout's own coordinates) hits the content rather than the
     * open menu; contentWidth is the layout's width.
     */
    public abstract boolean isClickOnContentView(int contentWidth, float x);

    /**
     * Result of {@link #checkXY(int, int)}.
     */
    public static final class Checker {
        public int x;
        public int y;
        public boolean shouldResetSwipe;
    }
}
