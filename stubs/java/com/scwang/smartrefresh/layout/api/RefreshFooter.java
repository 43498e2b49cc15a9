/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no package
 * registry here serves. Own small code written from what this app calls and implements.
 */
package com.scwang.smartrefresh.layout.api;

/** The view below the content that shows the load-more state. */
public interface RefreshFooter extends RefreshPart {
    /** Told when the layout's no-more-data flag changes; true if the footer shows that itself. */
    boolean setNoMoreData(boolean noMoreData);
}
