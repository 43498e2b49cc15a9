/*
 * Wraps a list of SystemNoticeBean, the item type that SystemNoticeAdapter binds. The list is null
 * until set.
 */
package com.norlarex.chongbao.biz.relation.data.resp;

import java.util.List;

public class SystemNoticeResp {
    private List<SystemNoticeBean> systemNoticeBean;

    public List<SystemNoticeBean> getSystemNoticeBean() {
        return systemNoticeBean;
    }

    public void setSystemNoticeBean(List<SystemNoticeBean> systemNoticeBean) {
        this.systemNoticeBean = systemNoticeBean;
    }
}
