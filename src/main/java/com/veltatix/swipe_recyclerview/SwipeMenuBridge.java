package com.veltatix.swipe_recyclerview;

/**
 * What a {@link SwipeMenuItemClickListener} is told about a tapped menu item: which side, which
 * item, which row, and a way to close the menu.
 */
public class SwipeMenuBridge {
    private final SwipeMenuLayout mLayout;
    private final int mDirection;
    private final int mPosition;
    private final int mAdapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position, int adapterPosition) {
        this.mLayout = layout;
        this.mDirection = direction;
        this.mPosition = position;
        this.mAdapterPosition = adapterPosition;
    }

    /**
     * Slides the row's menu closed.
     */
    public void closeMenu() {
        mLayout.smoothCloseMenu();
    }

    /**
     * 1 for the left menu, -1 for the right menu.
     */
    public int getDirection() {
        return mDirection;
    }

    /**
     * Index of the tapped item within its menu.
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * Adapter position of the row whose menu was tapped.
     */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }
}
