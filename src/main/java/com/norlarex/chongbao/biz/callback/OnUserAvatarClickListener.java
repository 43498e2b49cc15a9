/*
 * One callback that passes the id of the user whose avatar was clicked.
 */
package com.norlarex.chongbao.biz.callback;

/**
 * Description: 用户头像点击监听
 */
public interface OnUserAvatarClickListener {
    void avatarClick(String userId);
}
