/*
 * Holds two code pairs that both use 1 and 2, one for media kind and one for post kind, so compare
 * a value only against its own pair.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * 发布领养/寻回/丢失时返回参数的类型
 */

public interface SaveAdoptionOrFindOrLostType {
    int ADOPTION_OR_FIND_OR_LOST_TYPE_PHOTO = 1;//图片
    int ADOPTION_OR_FIND_OR_LOST_TYPE_VIDEO = 2;//视频
    int FIND_OR_LOST_TYPE_LOST = 1;//寻回、丢失
    int FIND_OR_LOST_TYPE_FIND = 2;//只有寻回使用
}
