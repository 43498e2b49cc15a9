/*
 * Callbacks for the system notice list: stop the refresh indicator, and deliver a page with a
 * load-more flag.
 */
package com.norlarex.chongbao.biz.relation.view;

import com.norlarex.chongbao.biz.relation.data.resp.SystemNoticeBean;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface SystemNoticeActivityView extends BaseView {
    void stopRefresh();

    void systemNoticeListSuccess(List<SystemNoticeBean> systemNoticeBeans, boolean isLoadMore);
}
