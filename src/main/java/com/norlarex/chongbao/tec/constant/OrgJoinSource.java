/*
 * Int codes recording how someone joined: 1 for no source, 2 for a friend invite.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * 加圈来源
 */

public interface OrgJoinSource {
    int NO_SOURCE = 1;
    int FRIEND_INVITE = 2;
}
