/*
 * Callbacks a presenter uses to hand find-or-lost detail results to its screen. They cover the
 * detail with its comments, further comments, share info, a saved share, a posted comment, like
 * changes and deletion.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.home.data.entity.FindOrLostEntityBean;
import com.norlarex.chongbao.biz.home.data.resp.FindLostCommentListBean;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostDetailCommentResp;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IFindOrLostDetailView extends BaseView {
    /**
     * 刷新
     *
     * @param findOrLostEntityBean
     * @param findLostCommentListBeans
     */
    void onRefresh(FindOrLostEntityBean findOrLostEntityBean, List<FindLostCommentListBean> findLostCommentListBeans);


    /**
     * 加载更多
     *
     * @param findLostCommentListBeans
     */
    void onLoadmore(List<FindLostCommentListBean> findLostCommentListBeans);

    /**
     * 获取分享信息成功
     */
    void onGetShareInfo(PetShareInfoResp resp);


    /**
     * 保存user分享信息
     */
    void saveUserShareSuccess();

    void onCommentSuccess(FindOrLostDetailCommentResp findOrLostDetailCommentResp);

    /**
     * Unlike the adoption detail callback, this one also takes the lost type along with the list
     * position.
     */
    void onSoptZan(int lostType,int position);

    void onGiveThumbsUp();

    void onDeleteFindOrLost();
}
