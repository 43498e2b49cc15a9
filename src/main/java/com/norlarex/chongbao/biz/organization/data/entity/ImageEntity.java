package com.norlarex.chongbao.biz.organization.data.entity;

/**
 * One tile of the image picker grid: either a picked image shown from its path or URL (item type
 * 301), or a drawable resource such as the plus tile (item type 302).
 */
public class ImageEntity {

    /**
     * Item type of an image given by its path or URL.
     */
    private static final int TYPE_IMAGE_URL = 301;
    /**
     * Item type of an image given by a drawable resource id.
     */
    private static final int TYPE_RES_ID = 302;

    private int itemType;
    /**
     * Path or URL of the image; null for a resource tile.
     */
    private String imageUrl;
    /**
     * Drawable resource id; 0 for an image tile.
     */
    private int resId;

    public ImageEntity(String imageUrl) {
        this.itemType = TYPE_IMAGE_URL;
        this.imageUrl = imageUrl;
    }

    public ImageEntity(int resId) {
        this.itemType = TYPE_RES_ID;
        this.resId = resId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getResId() {
        return resId;
    }
}
