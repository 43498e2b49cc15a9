/*
 * List screen callbacks for find-or-lost posts: a refreshed page, a loaded-more page, a delete at
 * a position, and a follow by user id and position.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.relation.data.resp.FindOrLostSearchBean;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IMyLostOrFindView extends BaseView {

    /**
     * 数据刷新
     *
     * @param data
     */
    void onDataRefresh(List<FindOrLostSearchBean> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMore(List<FindOrLostSearchBean> data);

    void onDeleteFindOrLost(int position);

    void onFollowedUser(String id, int position);
}
