/*
 * Builds a join request from the caller's org id, apply text and join type, and sends it through
 * the shared data source with RxUtil's schedulers applied. It tells the attached view when the
 * server answers. Errors are left to HttpResultObserver, which is given the view.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.organization.data.req.JoinedOrgReq;
import com.norlarex.chongbao.biz.organization.view.IRequestJoinOrgView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

public class RequestJoinOrgPresenter extends BasePresenter<IRequestJoinOrgView> {

    /**
     * Source is always 1 and the invite user id is left blank. Only the org id, join type and
     * apply content come from the caller.
     */
    public void requestJoinOrganization(String orgId, String content, int orgJoinType){
        JoinedOrgReq joinedOrgReq = new JoinedOrgReq();
        joinedOrgReq.setSource(1);
        joinedOrgReq.setInviteUserId("");
        joinedOrgReq.setOrgId(orgId);
        joinedOrgReq.setOrgJoinType(orgJoinType);
        joinedOrgReq.setApplyContent(content);
        mBizDataSource.addMermber(joinedOrgReq)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        LogUtils.e("o："+ toString());
                        if(isAttach()){
                            getView().requestJoinOrgSuccess();
                        }
                    }
                });
    }
}
