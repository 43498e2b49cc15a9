package com.norlarex.chongbao.tec.constant;

/**
 * 推送的类型
 */

public interface PushExtraType {
    /**
     * Values 1 to 3; RelateToMeType shifts these same events to 13 to 15.
     */
    int TYPE_CONFIRM_ADOPTION = 1;//确定领养
    int TYPE_APPLY_ADOPTION = 2;//申请领养
    int TYPE_ADOPTED_BY_OTHERS = 3;//已被领养
}
