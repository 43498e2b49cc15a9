package com.norlarex.chongbao.tec.constant;

/**
 * 圈子的审核状态
 */

public interface OrganizationState {
    /**
     * Passed is 2 here, whereas ActivityStateType uses 1 for passed.
     */
    int ORG_AUDIT_FAILED = 1;//审核失败
    int ORG_AUDIT_PASSED = 2;//审核通过
    int ORG_AUDITING = 3;//审核中
}
