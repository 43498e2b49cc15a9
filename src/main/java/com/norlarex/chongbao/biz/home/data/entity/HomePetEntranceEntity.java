/*
 * Holds one HomePetEntrance value so the entry can sit in a list and be swapped through the
 * setter.
 */
package com.norlarex.chongbao.biz.home.data.entity;

public class HomePetEntranceEntity {

    private HomePetEntrance entrance;

    public HomePetEntranceEntity(HomePetEntrance entrance) {
        this.entrance = entrance;
    }

    public HomePetEntrance getEntrance() {
        return entrance;
    }

    public void setEntrance(HomePetEntrance entrance) {
        this.entrance = entrance;
    }
}
