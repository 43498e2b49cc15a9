/*
 * Callbacks a follow-details screen receives: the loaded data with a refresh flag, a follow result
 * for a row position, and a thumbs-up at a position.
 */
package com.norlarex.chongbao.biz.relation.view;

import com.norlarex.chongbao.biz.relation.data.resp.FollowDetailsResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IFollowDetailsActivityView extends BaseView {
    void queryFollowDataSuccess(FollowDetailsResp resp, boolean isRefresh);

    void followUserSuccess(String s, int position);

    void momentThumbsUpSuccess(int position);
}
