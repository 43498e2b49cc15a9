/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base), which no
 * package registry here serves. Own small code written from what this app's adapters call.
 */
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its view type. */
public interface MultiItemEntity {
    int getItemType();
}
