/*
 * Callbacks a presenter uses to hand adoption detail results to its screen. They cover the detail
 * with its comments, further comments, share info, a saved share, a posted comment, like changes
 * and deletion.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.home.data.resp.AdoptInfo;
import com.norlarex.chongbao.biz.home.data.resp.AdoptInfoCommentListBean;
import com.norlarex.chongbao.biz.home.data.resp.PetDetailCommentResp;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IAdoptionDetailView extends BaseView {
    /**
     * 刷新
     *
     * @param adoptInfo
     * @param adoptInfoCommentListBeans
     */
    void onRefresh(AdoptInfo adoptInfo, List<AdoptInfoCommentListBean>
            adoptInfoCommentListBeans);

    /**
     * 加载更多
     *
     * @param adoptInfoCommentListBeans
     */
    void onLoadmore(List<AdoptInfoCommentListBean>
                            adoptInfoCommentListBeans);

    /**
     * 获取分享信息成功
     */
    void onGetShareInfo(PetShareInfoResp resp);

    /**
     * 保存user分享信息
     */
    void saveUserShareSuccess();

    /**
     * Receives the reply for a comment just posted.
     */
    void onCommentSuccess(PetDetailCommentResp petDetailCommentResp);

    /**
     * Takes the position of the list item whose like state changed.
     */
    void onSoptZan(int position);

    void onGiveThumbsUp();

    void onDeleteAdoption();
}
