/*
 * One callback reporting a follow-button click for an item position.
 */
package com.norlarex.chongbao.biz.callback;

/**
 * Description:关注按钮点击监听
 */
public interface OnFollowBtnClickListener {

    void onFollowClick(int position);

}
