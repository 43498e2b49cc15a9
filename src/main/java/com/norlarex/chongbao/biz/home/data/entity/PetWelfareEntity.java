/*
 * Wraps one row of a two-type list for a multi-type adapter. A row is either a header carrying an
 * ActivityHeaderEntity or an item carrying an ActivityItemResp. The chosen constructor sets the
 * type and at most one payload, and getItemType returns the stored code.
 */
package com.norlarex.chongbao.biz.home.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlarex.chongbao.biz.organization.data.entity.ActivityHeaderEntity;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;

public class PetWelfareEntity implements MultiItemEntity {
    /**
     * Only these two codes are defined, and each getter is meant for one of them.
     */
    public static final int WELFARE_HEADER = 1;
    public static final int WELFARE_ITEM = 2;

    private ActivityItemResp activityItemResp;

    private ActivityHeaderEntity activityHeaderEntity;

    private int itemType;

    /**
     * Leaves itemType at 0, which matches neither constant, and both payloads null. Set them
     * through the setters before use.
     */
    public PetWelfareEntity() {
    }

    public PetWelfareEntity(int itemType, ActivityItemResp activityItemResp) {
        this.itemType = itemType;
        this.activityItemResp = activityItemResp;
    }

    public PetWelfareEntity(int itemType, ActivityHeaderEntity activityHeaderEntity) {
        this.itemType = itemType;
        this.activityHeaderEntity = activityHeaderEntity;
    }

    /**
     * Sets only the type, so both getters return null. For example,
     * PetWelfareEntity(WELFARE_HEADER) gives type 1 with no header data.
     */
    public PetWelfareEntity(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ActivityItemResp getActivityItemResp() {
        return activityItemResp;
    }

    public void setActivityItemResp(ActivityItemResp activityItemResp) {
        this.activityItemResp = activityItemResp;
    }

    public ActivityHeaderEntity getActivityHeaderEntity() {
        return activityHeaderEntity;
    }

    public void setActivityHeaderEntity(ActivityHeaderEntity activityHeaderEntity) {
        this.activityHeaderEntity = activityHeaderEntity;
    }
}
