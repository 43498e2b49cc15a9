/*
 * Single-method interface whose implementers react to an action-up event.
 */
package com.norlarex.chongbao.tec.camera;

/**
 * 描述：一个简单定义的视频状态
 */

public interface MediaState {
    void actionUp();
}
