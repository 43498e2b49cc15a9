/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no package
 * registry here serves. Own small code written from what this app calls and implements.
 */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners, headers and footers see it. */
public interface RefreshLayout {
    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void setNoMoreData(boolean noMoreData);

    void setEnableLoadMore(boolean enabled);
}
