/*
 * Callback for a long press on a list item, given its view and position.
 */
package com.veltatix.swipe_recyclerview;

import android.view.View;

public interface SwipeItemLongClickListener {
    void onItemLongClick(View itemView,int position);
}
