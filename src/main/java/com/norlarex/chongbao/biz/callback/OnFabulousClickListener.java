/*
 * A single callback reporting a click on the item at a position.
 */
package com.norlarex.chongbao.biz.callback;

public interface OnFabulousClickListener {
    void fabulousClick(int position);
}
