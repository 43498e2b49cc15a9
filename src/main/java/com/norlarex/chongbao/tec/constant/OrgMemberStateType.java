package com.norlarex.chongbao.tec.constant;

/**
 * 圈成员审核状态
 */

public interface OrgMemberStateType {
    /**
     * Numbering matches OrgJoinStatus: 1 agreed, 2 rejected, 3 awaiting review.
     */
    int MEMBER_AGREED = 1;//已同意
    int MEMBER_REJECTED = 2;//拒绝
    int MEMBER_NEED_REVIEW = 3;//待审核
}
