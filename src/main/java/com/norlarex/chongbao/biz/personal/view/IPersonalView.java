/*
 * View contract for the personal page: it receives follow and fan counts and refreshed login user
 * data. It also has a stopRefresh callback that ends the refresh indicator.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.personal.data.resp.UserFollowCountResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IPersonalView extends BaseView {

    void queryFansCountSuccess(UserFollowCountResp result);

    void updateUserInfoSuccess(RespLogin result);

    void stopRefresh();

}
