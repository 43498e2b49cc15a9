/*
 * Int codes for a moment's content kind: 1 for photos, 2 for video.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * 动态内容类型
 */

public interface MomentContentType {
    int MOMENT_TYPE_PHOTO = 1;
    int MOMENT_TYPE_VIDEO = 2;
}
