/*
 * Holds a single int code, 1, used to mark an activity as signed.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * 活动签到状态
 */

public interface ActivitySignState {
    int SIGN_STATE_SIGNED = 1;//已签到
}
