/*
 * Loads a list of organizations together with their activities and hands it to
 * IJoinedWelfareOrgView. isRefresh marks whether the list replaces or extends what is shown. The
 * request carries no page fields, so both kinds of call ask for the same data.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.resp.OrganAndActivityResp;
import com.norlarex.chongbao.biz.organization.view.IJoinedWelfareOrgView;
import com.norlarex.chongbao.biz.pet.data.req.PageSizeReq;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import java.util.List;

//[已加入的福利组织页]

public class JoinedWelfareOrgPresenter extends BasePresenter<IJoinedWelfareOrgView> {
    private int currPage = 1;
    private int pageSize = 10;

    //请求福利组织列表
    public void queryJoinOrganActivityList(boolean isRefresh) {
        // The loading indicator is shown only for a refresh, and getView() is called here without
        // an isAttach() check.
        if (isRefresh) getView().showLoading(R.string.loading_str);
        PageSizeReq req = new PageSizeReq();
        mBizDataSource.queryJoinOrganActivityList(req).compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(new HttpResultObserver<List<OrganAndActivityResp>>(getView()) {
                    @Override
                    public void onNext(List<OrganAndActivityResp> list) {
                        getView().queryJoinedOrgListSuccess(list, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the base onError runs first, and then a refresh also gets
                        // stopRefresh(); a failed load-more gets only the base handling.
                        if (isRefresh) getView().stopRefresh();
                    }
                });
    }
}
