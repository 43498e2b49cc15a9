/*
 * Bundles a list of member updates under one org id inherited from OrgIdReq, so that one request
 * can change several members.
 */
package com.norlarex.chongbao.biz.organization.data.req;

import java.util.List;

/**
 * 更改成员属性
 */
public class UpdateMemberStateReq extends OrgIdReq  {


    private List<UpdateMemberReq> list;



    public UpdateMemberStateReq() {}


    /**
     * Stores the given list reference as is, without copying it.
     */
    public UpdateMemberStateReq(List<UpdateMemberReq> list) {
        this.list = list;
    }



    public List<UpdateMemberReq> getList() {
        return list;
    }

    public void setList(List<UpdateMemberReq> list) {
        this.list = list;
    }
}
