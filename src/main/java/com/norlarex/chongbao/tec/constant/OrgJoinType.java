package com.norlarex.chongbao.tec.constant;

/**
 * 加入圈成员的类型
 */

public interface OrgJoinType {
    /**
     * Open joining is 1 and review-required is 2; 0 is undefined.
     */
    int EVERYONE_IS_OK = 1;//所有人
    int NEED_REVIEW = 2;//需要审核
}
