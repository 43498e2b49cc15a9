/*
 * Pairs a list of OrgDetailResp entries with a count that is kept as a String, not a number, so
 * callers parse it before doing arithmetic.
 */
package com.norlarex.chongbao.biz.organization.data.resp;

import java.util.ArrayList;

public class OrgListResp {
    /**
     * count
     */
    private String count;

    /**
     * list
     */
    private ArrayList<OrgDetailResp> list;

    public OrgListResp() {

    }

    /**
     * Keeps both references as given; the list is not copied, so later changes made by the caller
     * show through.
     */
    public OrgListResp(String count, ArrayList<OrgDetailResp> list) {
        this.count = count;
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<OrgDetailResp> getList() {
        return list;
    }

    public void setList(ArrayList<OrgDetailResp> list) {
        this.list = list;
    }
}
