/*
 * String codes "1" to "3" for transferring ownership, setting a manager, or setting a member.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * Org member manager
 */

public interface MemberManagerShowPosition {
    String TRANSLATE_OWNER = "1";
    String SET_MANAGER = "2";
    String SET_MEMBER = "3";
}
