/*
 * List screen callbacks for adoption posts: a refreshed page, a loaded-more page, and a delete or
 * follow at a list position.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionSonItemResp;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IMyAdoptionListView extends BaseView {

    /**
     * 数据刷新
     *
     * @param data
     */
    void onDataRefresh(List<PetAdoptionSonItemResp> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMore(List<PetAdoptionSonItemResp> data);

    void onDeleteAdoption(int position);

    void onFollowedUser(int position);
}
