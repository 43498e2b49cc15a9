/*
 * Loads the members waiting for approval to join an organization, and sends an approve or reject
 * decision for one of them. Each result goes to the attached view. Both calls compose
 * RxUtil.applyDispose with the view before the schedulers and pass the view to HttpResultObserver
 * for errors. They check isAttach before touching the view, since the response can arrive after
 * the screen is gone.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.organization.data.req.CheckJoinRequestReq;
import com.norlarex.chongbao.biz.organization.data.req.OrgIdReq;
import com.norlarex.chongbao.biz.organization.data.resp.OrgMemberBean;
import com.norlarex.chongbao.biz.organization.view.IRequestPersonListView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import java.util.ArrayList;

public class  RequestPersonListPresenter extends BasePresenter<IRequestPersonListView> {

    /**
     * Hands the whole pending list to the view unchanged. The log line calls size() on it, so a
     * null list from the data source would throw before reaching the view.
     */
    public void fetchRequestPersonList(String orgId){
        mBizDataSource.getWaitCheckOrganizationMembersByOrgId(new OrgIdReq(orgId))
                .compose(RxUtil.applyDispose(getView()))
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<ArrayList<OrgMemberBean>>(getView()) {
                    @Override
                    public void onNext(ArrayList<OrgMemberBean> orgCheckingMemberBeans) {
                        LogUtils.e("orgCheckingMemberBeans:"+orgCheckingMemberBeans.size());
                        if(isAttach()){
                        getView().fetchListSuccess(orgCheckingMemberBeans);
                        }
                    }
                });

    }


    /**
     * layoutPosition is never sent to the server. On success it is echoed back with state, so the
     * view can update the row the decision came from.
     */
    public void updateMemberStatus(String orgId, String userId, String rejectReason, int layoutPosition,int state) {
        // Requires a logged-in user: getRespLogin() is dereferenced directly, so a null login
        // response throws here before any request is made.
        String userNickName = EmptyUtils.checkStringNull(UserInfoManager.getInstance().getRespLogin().getNickName());
        CheckJoinRequestReq checkJoinRequestReq = new CheckJoinRequestReq();
        checkJoinRequestReq.setOrgId(orgId);
        checkJoinRequestReq.setState(state);
        checkJoinRequestReq.setUserName(userNickName);
        checkJoinRequestReq.setRejectionReasons(rejectReason);
        checkJoinRequestReq.setUserId(userId);
        mBizDataSource.updateMemberState(checkJoinRequestReq)
                .compose(RxUtil.applyDispose(getView()))
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        LogUtils.e("updateMemberStatus:"+o.toString());
                        if(isAttach()){
                        getView().updateMemberStatusSuccess(layoutPosition,state);
                        }
                    }
                });
    }
}
