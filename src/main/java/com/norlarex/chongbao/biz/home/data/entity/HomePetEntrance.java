/*
 * Fixed set of four home-page pet entries, each pairing a display label with a mipmap icon
 * resource and an integer type code.
 */
package com.norlarex.chongbao.biz.home.data.entity;

import com.norlarex.chongbao.R;

/**
 * 首页宠物入口
 */

public enum  HomePetEntrance {

    /**
     * Type codes run from 1 to 4 in declaration order. They are passed explicitly, so reordering
     * the constants does not change them.
     */
    PET_LOST("宠物走失",R.mipmap.icon_home_pet_lost,1),
    PET_FOUND("宠物拾得", R.mipmap.icon_home_pet_found,2),
    PET_CHARITY("宠物公益", R.mipmap.icon_home_pet_charity,3),
    PET_ADOPTION("宠物领养", R.mipmap.icon_home_pet_adoption,4);

    private String name;
    private int vectorResource;
    private int type;


    /**
     * No constant above uses this form; an entry built with it would report type 0.
     */
    HomePetEntrance(String name, int vectorResource) {
        this.name = name;
        this.vectorResource = vectorResource;
    }

    HomePetEntrance(String name, int vectorResource, int type) {
        this.name = name;
        this.vectorResource = vectorResource;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    /**
     * Each enum constant is a single shared instance, so these setters change the value for
     * everyone holding that constant.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getVectorResource() {
        return vectorResource;
    }

    public void setVectorResource(int vectorResource) {
        this.vectorResource = vectorResource;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
