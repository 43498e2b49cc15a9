/*
 * Extends BaseView with two callbacks: one takes the parsed map point response, the other takes
 * the id of a followed user.
 */
package com.norlarex.chongbao.biz.location;

import com.norlarex.chongbao.biz.location.data.resp.LocationHomeMapResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface LocationView extends BaseView {
    void onMapPointList(LocationHomeMapResp homeMapBean);
    void onFollowedUser(String followedUserId);
}
