/*
 * Callbacks for the related-to-me list: stop refreshing, a page of entries with a load-more flag,
 * and follow or unfollow results.
 */
package com.norlarex.chongbao.biz.relation.view;

import com.norlarex.chongbao.biz.relation.data.resp.RelatedToMeBean;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface RelatedToMeActivityView extends BaseView {
    void stopRefresh();

    void relatedToMeListSuccess(List<RelatedToMeBean> relatedToMeBeans, boolean isLoadMore);

    void followUserSuccess();

    void cancelFollowSuccess();
}
