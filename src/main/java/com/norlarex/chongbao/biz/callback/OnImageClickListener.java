/*
 * One callback reporting an image click at a given position.
 */
package com.norlarex.chongbao.biz.callback;

public interface OnImageClickListener {
    void imageClick(int position);
}
