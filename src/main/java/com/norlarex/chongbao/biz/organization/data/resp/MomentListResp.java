package com.norlarex.chongbao.biz.organization.data.resp;

import java.util.List;

/**
 * One page of the moments of an activity.
 */
public class MomentListResp {

    /**
     * The moments of the page.
     */
    private List<MomentDetailBean> list;

    public List<MomentDetailBean> getList() {
        return list;
    }

    public void setList(List<MomentDetailBean> list) {
        this.list = list;
    }
}
