/*
 * View contract for the user's post screen: it receives post data with an isMore flag, and
 * thumbs-up results.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.biz.personal.data.resp.MyPostResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IMyPostView extends BaseView {

    void getQueryPetTrendsDetail(MyPostResp respBean, boolean isMore);

    void onGiveThumbsUp(boolean more, String thumbs);
}
