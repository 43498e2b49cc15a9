/*
 * Callback that fills the left and right menus for an item's view type.
 */
package com.veltatix.swipe_recyclerview;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
