/*
 * Tells the search screen that a search succeeded, without passing any data.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IHomepageSearchView extends BaseView {
    void searchSuccess();
}
