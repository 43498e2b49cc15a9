/*
 * Int codes 1 to 3 for a join result: joined, rejected, or awaiting review.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * 加入Organization的状态
 */

public interface OrgJoinStatus {
    int STATE_JOINED = 1;
    int STATE_REJECT = 2;
    int STATE_NEED_REVIEW = 3;
}
