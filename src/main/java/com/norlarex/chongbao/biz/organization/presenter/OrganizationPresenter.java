/*
 * Searches organizations by name, ten at a time, and passes each page to IOrganizationView.
 * currPage remembers which page to request next, and isRefresh tells the view whether to replace
 * or extend its list.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.organization.data.req.QueryOrgListByNameReq;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.view.IOrganizationView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

import java.util.List;

public class OrganizationPresenter extends BasePresenter<IOrganizationView> {
    private int currPage = 1;

    //请求查找组织列表
    public void querySearchOrg(String name, final boolean isRefresh) {
        // A refresh restarts at page 1. The name goes through EmptyUtils.checkStringNull before it
        // is put into the request.
        if(isRefresh)currPage = 1;
        String orgName = EmptyUtils.checkStringNull(name);
        QueryOrgListByNameReq req = new QueryOrgListByNameReq();
        req.setOrgName(orgName);
        req.setCurrPage(currPage);
        req.setPageSize(10);

        mBizDataSource.getOrganizationInfoListByName(req)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(new HttpResultObserver<List<OrgDetailResp>>(getView()) {
                    @Override
                    public void onNext(List<OrgDetailResp> list) {
                        // currPage moves forward before the view callback and even for an empty
                        // page. After a refresh sends page 1, the next load-more asks for page 2.
                        // A failed request leaves currPage unchanged.
                        currPage++;
                        getView().queryOrgListSuccess(list,isRefresh);
                    }
                });
    }

}
