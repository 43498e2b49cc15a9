/*
 * Callbacks for thumb-up, share and comment actions, each given an adapter item position.
 */
package com.norlarex.chongbao.biz.callback;

/**
 * Description:动态圈适配器点击监听
 */
public interface OnActionListener {
    void thumbUp(int position);

    void share(int position);

    void comment(int position);
}
