/*
 * One callback that hands over the reason text for a rejection.
 */
package com.norlarex.chongbao.biz.callback;

/**
 * Description:审核模块
 */
public interface OnRejectListener {
    void reject(String reason);
}
