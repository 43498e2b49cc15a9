/*
 * Mutable request body with two string ids, adoptId and adoptCommitId, exposed through plain
 * getters and setters. Both fields stay null until their setters are called.
 */
package com.norlarex.chongbao.biz.pet.data.req;

/**
 * 首页宠物领养列表点赞
 */
public class PetAdoptPointReq {

    private String adoptId;
    private String adoptCommitId;

    public String getAdoptId() {
        return adoptId;
    }

    public void setAdoptId(String adoptId) {
        this.adoptId = adoptId;
    }

    public String getAdoptCommitId() {
        return adoptCommitId;
    }

    public void setAdoptCommitId(String adoptCommitId) {
        this.adoptCommitId = adoptCommitId;
    }
}
