/*
 * Home welfare screen callbacks: banner messages, a pet love list page flagged as a refresh or
 * not, and a like state for an activity id.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.home.data.resp.MyHomeBannerMessageResp;
import com.norlarex.chongbao.biz.home.data.resp.MyPetLoveResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IHomeWelfareView extends BaseView {


    void getHomeBannerMessage(MyHomeBannerMessageResp response);

    void getPetLoveList(MyPetLoveResp response, boolean refresh);


    void onGiveThumbsUp(boolean isThumbsUp, String activityId);
}
