/*
 * Loads the welfare organizations of a city ten at a time. The next page number is kept in the
 * presenter, so each successful load moves the following call on by one page.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.req.CityOrgReq;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.view.ICityWelfareOrgView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import java.util.List;

public class CityWelfareOrgPresenter extends BasePresenter<ICityWelfareOrgView> {
    /**
     * Next page to request, starting at 1. It goes up only in onNext, so a failed load asks for
     * the same page again.
     */
    private int currPage = 1;

    public void queryUserCityOrgList(String city, boolean isRefresh) {
        // A refresh restarts at page 1, and isRefresh goes through to the view unchanged. For
        // example, after two successful loads currPage is 3, and a refresh requests page 1 again
        // and leaves currPage at 2.
        if (isRefresh) {
            currPage = 1;
        }
        getView().showLoading(R.string.loading_str);
        CityOrgReq req = new CityOrgReq(city);
        req.setCurrPage(currPage);
        req.setPageSize(10);
        mBizDataSource.getCityOrgList(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<List<OrgDetailResp>>(getView()) {
                    @Override
                    public void onNext(List<OrgDetailResp> list) {
                        if (isAttach()) {
                            currPage++;
                            getView().queryCityOrgListSuccess(list, isRefresh);
                            getView().dismissLoading();
                        }
                    }
                });
    }
}
