/*
 * Loads the member list of one organization and changes one member's level, reporting each result
 * to IOrgMemberMangerView. The list request is also composed with RxUtil.applyDispose(getView()),
 * while the level update is not.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.organization.data.req.QueryOrgMemberReq;
import com.norlarex.chongbao.biz.organization.data.req.UpdateMemberReq;
import com.norlarex.chongbao.biz.organization.data.req.UpdateMemberStateReq;
import com.norlarex.chongbao.biz.organization.data.resp.OrgMemberBean;
import com.norlarex.chongbao.biz.organization.view.IOrgMemberMangerView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OrgMemberMangerPresenter extends BasePresenter<IOrgMemberMangerView> {

    //请求组织成员列表
    public void fetchOrgMemberList(String orgId) {
        QueryOrgMemberReq req = new QueryOrgMemberReq();
        req.setOrgId(orgId);

        mBizDataSource.getOrganizationMembersByOrgId(req)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(new HttpResultObserver<ArrayList<OrgMemberBean>>(getView()) {
                    @Override
                    public void onNext(ArrayList<OrgMemberBean> list) {
                        LogUtils.e("fetchOrgMemberList:" + list.size());
                        // The list goes to the view as received after its size is logged, and only
                        // when isAttach() is true.
                        if(isAttach())getView().getOrgMemberListSuccess(list);
                    }
                });
    }

    //修改成员级别
    public void updateMemberLevel(String orgId, String userId, int level, final int position) {
        // The request type holds a list of member updates, but only one entry is built here. For
        // example, userId "u1" with level 2 gives the one-element list [(u1, 2)] under the given
        // orgId.
        UpdateMemberStateReq req = new UpdateMemberStateReq();
        req.setOrgId(orgId);
        List<UpdateMemberReq> list = new ArrayList<>();
        list.add(new UpdateMemberReq(userId,level));
        req.setList(list);

        mBizDataSource.updateMemberLevel(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("updateMemberLevel:" + result.toString());
                        // level and position come from the caller, not the response, so the view
                        // applies the level it asked for once the server accepts the change.
                        if(isAttach())getView().updateMemberLevelSuccess(level,position);
                    }
                });
    }
}
