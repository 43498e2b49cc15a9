/*
 * Pairs one FollowInfoListBean with a relationType that RelationShipAdapter switches on to lay the
 * row out as a followed user or a fan. Only the two-argument constructor sets the bean. The others
 * leave it null, and it must be set before binding, because the adapter reads it on every bind.
 */
package com.norlarex.chongbao.biz.relation.data.entity;

import com.norlarex.chongbao.biz.relation.data.resp.FollowInfoListBean;

public class RelationShipEntity {
    public static final int RELATION_TYPE_FOLLOW = 100;
    /**
     * Equals 101, one above RELATION_TYPE_FOLLOW. Any other value matches neither adapter case.
     */
    public static final int RELATION_TYPE_FANS = RELATION_TYPE_FOLLOW+1;
    private int relationType;
    private FollowInfoListBean followInfoListBean;

    public RelationShipEntity(int relationType){
        this.relationType = relationType;
    }

    public RelationShipEntity(){
    }

    public RelationShipEntity(int relationType, FollowInfoListBean followInfoListBean) {
        this.relationType = relationType;
        this.followInfoListBean = followInfoListBean;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public FollowInfoListBean getFollowInfoListBean() {
        return followInfoListBean;
    }

    public void setFollowInfoListBean(FollowInfoListBean followInfoListBean) {
        this.followInfoListBean = followInfoListBean;
    }
}
