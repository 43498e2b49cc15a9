/*
 * Pages the system notice list ten at a time, replacing the list on refresh and appending
 * otherwise. When a refresh fails, it stops the refresh indicator.
 */
package com.norlarex.chongbao.biz.relation.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.relation.data.resp.SystemNoticeBean;
import com.norlarex.chongbao.biz.relation.view.SystemNoticeActivityView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import java.util.List;

/**
 * 系统通知
 */
public class SystemNoticeActivityPresenter extends BasePresenter<SystemNoticeActivityView> {

    /**
     * Next page to request, starting at 0 rather than 1. A refresh resets it to 0, and it only
     * rises after a page arrives. Example: a refresh sends 0 and leaves 1, so the next load-more
     * sends 1; a failure leaves the counter unchanged.
     */
    private int currPage = 0;

    public void queryNoticeList(final boolean isRefresh) {
        if(isRefresh){
            currPage = 0;
            getView().showLoading(R.string.loading_str);
        }

        mBizDataSource.queryNoticeList(currPage, 10)
                .compose(RxUtil.<List<SystemNoticeBean>>applySchedulers())
                .subscribe(new HttpResultObserver<List<SystemNoticeBean>>(getView()) {
                    @Override
                    public void onNext(List<SystemNoticeBean> list) {
                        currPage++;
                        getView().systemNoticeListSuccess(list,isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isRefresh){
                            getView().stopRefresh();
                        }
                    }
                });
    }

}
