package com.norlarex.chongbao.biz.organization.data.entity;

/**
 * Header row of the activity list (item type 1 of PetWelfareEntity); it carries only the title
 * shown on the row.
 */
public class ActivityHeaderEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
