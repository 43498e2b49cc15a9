/*
 * Receives a page of the user's likes; isLoadMore tells whether to append or replace.
 */
package com.norlarex.chongbao.biz.relation.view;

import com.norlarex.chongbao.biz.relation.data.resp.MyLikeListResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface ILikeListView extends BaseView {
    void getListMySupport(MyLikeListResp resp, boolean isLoadMore);
}
