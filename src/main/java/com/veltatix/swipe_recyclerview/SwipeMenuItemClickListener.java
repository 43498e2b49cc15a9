/*
 * Callback for a tap on a swipe menu item, passed its menu bridge.
 */
package com.veltatix.swipe_recyclerview;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
