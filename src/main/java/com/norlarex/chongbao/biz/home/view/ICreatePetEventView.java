/*
 * Screen callbacks for a created pet event. One overload receives an int lost type, and the other
 * the publish response.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.home.data.resp.FindOrLostPublishResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface ICreatePetEventView extends BaseView {

    void CreateSuccess(int lostType);

    void CreateSuccess(FindOrLostPublishResp rep);
}
