/*
 * Callback for a tap on a list item, given its view and adapter position.
 */
package com.veltatix.swipe_recyclerview;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView,int position);
}
