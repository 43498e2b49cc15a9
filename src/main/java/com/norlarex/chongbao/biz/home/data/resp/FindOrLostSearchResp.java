/*
 * Holds one page of find-or-lost search results as a list of FindOrLostSearchBean, together with
 * pageCount. The result list stays null and pageCount stays 0 until their setters run.
 */
package com.norlarex.chongbao.biz.home.data.resp;

import com.norlarex.chongbao.biz.relation.data.resp.FindOrLostSearchBean;

import java.util.List;

public class FindOrLostSearchResp {

    private int pageCount;
    private List<FindOrLostSearchBean> result;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<FindOrLostSearchBean> getResult() {
        return result;
    }

    public void setResult(List<FindOrLostSearchBean> result) {
        this.result = result;
    }


}
