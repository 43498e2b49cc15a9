/*
 * Loading and error callbacks a presenter calls on its view.
 */
package com.norlarex.chongbao.tec.base;

public interface BaseView extends IBaseRxView {
    //显示正在加载
    void showLoading(int resourceId);

    //加载完毕
    void dismissLoading();


    void showError(String msg);
}
