package com.norlarex.chongbao.biz.home.data.resp;

import java.util.List;

/**
 * One page of charity activities found by a search.
 */
public class PublicWelfareSearchResp {

    private List<PublicWelfareSearchBean> result;

    public List<PublicWelfareSearchBean> getResult() {
        return result;
    }
}
