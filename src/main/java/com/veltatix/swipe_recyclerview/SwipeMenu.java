package com.veltatix.swipe_recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one side's swipe menu, in order; filled by a {@link SwipeMenuCreator}. A menu without
 * items leaves that side unswipeable.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> mSwipeMenuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mSwipeMenuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mSwipeMenuItems;
    }

    boolean hasMenuItems() {
        return !mSwipeMenuItems.isEmpty();
    }
}
