/*
 * Screen callbacks for a finished publish. One overload carries no data, and the other carries the
 * publish response.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.home.data.resp.FindOrLostPublishResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface ICreateAdoptionOrFindOrLostView extends BaseView {

    void CreateSuccess();

    void CreateSuccess(FindOrLostPublishResp rep);
}
