package com.norlarex.chongbao.biz.relation.data.resp;

/**
 * One adoption post in the follow feed (FollowDetailsResp). The app reads nothing from it, so it
 * holds no fields.
 */
public class AdoptInfoList {
}
