/*
 * View contract for the badge screen, which receives the fetched list of BadgeResp entries when
 * the request succeeds.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.biz.personal.data.resp.BadgeResp;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IMineBadgeView extends BaseView {

    void fetchMineBadgeSuccess(List<BadgeResp> lists);

}
