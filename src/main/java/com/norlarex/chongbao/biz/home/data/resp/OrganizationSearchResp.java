/*
 * Holds one page of organization search results as OrgDetailResp entries, together with pageCount.
 * The result list is null and pageCount is 0 until the setters are called.
 */
package com.norlarex.chongbao.biz.home.data.resp;

import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;

import java.util.List;

public class OrganizationSearchResp {

    private int pageCount;
    private List<OrgDetailResp> result;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<OrgDetailResp> getResult() {
        return result;
    }

    public void setResult(List<OrgDetailResp> result) {
        this.result = result;
    }


}
