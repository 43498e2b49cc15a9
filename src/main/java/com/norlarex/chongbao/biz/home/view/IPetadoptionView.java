/*
 * Adoption list callbacks: refreshed and loaded-more pages, a follow change with user id, position
 * and new state, and a delete at a position.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionSonItemResp;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IPetadoptionView extends BaseView {
    void onDataRefresh(List<PetAdoptionSonItemResp> data);

    void onLoadMore(List<PetAdoptionSonItemResp> data);

    void onFollowedUser(String id, int position, boolean isFollowed);

    void onDeleteAdoption(int position);
}
