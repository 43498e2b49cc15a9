/*
 * View callbacks for a moment detail screen: the loaded detail, share info, a new thumbs-up count,
 * a published moment and a successful follow.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.organization.data.resp.MomentDetailBean;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IMomentDetailView extends BaseView {
    void fetchMomentDetailSuccess(MomentDetailBean data);

    void onGetShareInfo(PetShareInfoResp data);

    void thumbsUpSuccess(int num);

    void publishMomentSuccess();

    void followUserSuccess();
}
