package com.norlarex.chongbao.biz.home.data.entity;

/**
 * One tab of the home list: its title and the icon shown under it.
 */
public class MyHomePetTabEntity {

    private String title;
    private int iconRes;

    public MyHomePetTabEntity(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
