/*
 * Wraps either a section-header letter or a CityEntity as one row of a multi-type list, and
 * getItemType tells the adapter which kind of row it is.
 */
package com.norlarex.chongbao.biz.location.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CityMultiEntity implements MultiItemEntity {

    public static final int ITEM_TYPE_HEADER = 101;
    public static final int ITEM_TYPE_ITEM   = 102;

    /** 标题 */
    private char headerWord;
    /** 主体实体 */
    private CityEntity cityEntity;

    /** itemType */
    private int itemType;
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Leaves itemType at 0, which matches neither constant until setItemType is called.
     */
    public CityMultiEntity() {}

    public CityMultiEntity(CityEntity cityEntity){
        this.cityEntity = cityEntity;
        itemType = ITEM_TYPE_ITEM;
    }

    /**
     * A header row carries only headerWord, so getCityEntity returns null for it.
     */
    public CityMultiEntity(char headerWord){
        this.headerWord = headerWord;
        itemType = ITEM_TYPE_HEADER;
    }

    public CityEntity getCityEntity() {
        return cityEntity;
    }

    public void setCityEntity(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }

    public char getHeaderWord() {
        return headerWord;
    }

    public void setHeaderWord(char headerWord) {
        this.headerWord = headerWord;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
