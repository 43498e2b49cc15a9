/*
 * Callbacks for another user's home page: profile info, thumbs-up result, follow success, and
 * pages of pet posts with a load-more flag.
 */
package com.norlarex.chongbao.biz.relation.view;

import com.norlarex.chongbao.biz.personal.data.resp.MyPostResp;
import com.norlarex.chongbao.biz.relation.data.entity.OtherHomePageEntity;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IOthersHomePageView extends BaseView {
    void queryOtherInfoById(OtherHomePageEntity entity);

    //点赞
    void onGiveThumbsUp(boolean isGive, String s);

    //关注
    void followSuccess();

    void getQueryPetTrendsDetail(MyPostResp resp, boolean isLoadMore);
}
