package com.norlarex.chongbao.tec.constant;

/**
 * 求助圈帮助类型
 */

public interface OrgHelpType {
    /**
     * Values are the strings "1" and "2", so an int 1 will not match.
     */
    String TYPE_CAT = "1";//猫经验圈
    String TYPE_DOG_ = "2";//狗经验圈
}
