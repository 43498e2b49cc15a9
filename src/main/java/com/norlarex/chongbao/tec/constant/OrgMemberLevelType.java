package com.norlarex.chongbao.tec.constant;

/**
 * 当前用户在圈里面的级别
 */

public interface OrgMemberLevelType {
    /**
     * Values rise with rank, so level >= LEVEL_MANAGER also holds for the owner.
     */
    int LEVEL_NO_JOIN = 0;// 0：未加入
    int LEVEL_MEMBER = 1;// 1：成员
    int LEVEL_MANAGER = 2;// 2：管理员
    int LEVEL_GROUP_OWNER = 3;// 3：圈主
}
