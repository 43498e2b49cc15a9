/*
 * Drives the welfare organization detail screen. It fetches the organization's info, its activity
 * list and share info, sends a join request and records a share. Each call goes through the shared
 * data source with RxUtil.applySchedulers and an HttpResultObserver bound to the view, and results
 * reach the view only from onNext. None of these chains composes applyDispose. The view or
 * isAttach checks inside each callback are what stop a late response from reaching a detached
 * view.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.data.EntityConvertUtils;
import com.norlarex.chongbao.biz.home.data.entity.PetWelfareEntity;
import com.norlarex.chongbao.biz.home.data.req.PetShareInfoReq;
import com.norlarex.chongbao.biz.home.data.req.SaveUserReq;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.organization.data.req.JoinedOrgReq;
import com.norlarex.chongbao.biz.organization.data.req.OrgIdReq;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.view.IWelfareOrgDetailView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WelfareOrgDetailPresenter extends BasePresenter<IWelfareOrgDetailView>{

    /**
     * The server answers with a list, and only its first element is shown. An empty list is
     * reported to the view as a failure message instead.
     */
    public void getOrgDetailInfo(String orgId){
        mBizDataSource.getOrganizationInfo(new OrgIdReq(orgId))
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<ArrayList<OrgDetailResp>>(getView()) {
                    @Override
                    public void onNext(ArrayList<OrgDetailResp> appOrganizationInfos) {
                        // Bails out when EmptyUtils treats the view as empty, so nothing is shown
                        // after the view is gone.
                        if(EmptyUtils.isEmpty(getView())){
                            return;
                        }
                        if(!EmptyUtils.isEmpty(appOrganizationInfos)){
                            getView().showOrgDetailInfo(appOrganizationInfos.get(0));
                        }else {
                            getView().showError("获取组织详情失败！");
                        }
                    }
                });
    }

    /**
     * Lighter than RequestJoinOrgPresenter's request: only source 1, the org id and the join type
     * are set, with no apply content or invite user id.
     */
    public void requestJoinOrganization(String orgId, int orgJoinType){
        JoinedOrgReq joinedOrgReq = new JoinedOrgReq();
        joinedOrgReq.setSource(1);
        joinedOrgReq.setOrgId(orgId);
        joinedOrgReq.setOrgJoinType(orgJoinType);
        mBizDataSource.addMermber(joinedOrgReq)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        LogUtils.e("o："+ toString());
                        if(isAttach()){
                        getView().joinOrganizationSuccess();
                        }
                    }
                });
    }


    /**
     * Response items are turned into PetWelfareEntity objects in map, before the schedulers are
     * composed, so the view receives display entities. If the view has detached, the list is only
     * logged.
     */
    public void getOrgActiveList(String orgId) {
        mBizDataSource.activityListByOrgId(new OrgIdReq(orgId))
                .map(activityRespList -> convertActivityEntity(activityRespList))
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<List<PetWelfareEntity>>(getView()) {
                    @Override
                    public void onNext(List<PetWelfareEntity> petWelfareEntities) {
                        if(isAttach()){
                           getView().getActivityListSuccess(petWelfareEntities);
                        }else {
                            LogUtils.e("activity list arrived after the view detached");
                        }
                    }
                });
    }

    /**
     * Produces one entity per response item, in the same order. An empty list gives an empty
     * result, while a null list would throw in the loop.
     */
    private List<PetWelfareEntity> convertActivityEntity(List<ActivityItemResp> activityRespList) {
        List<PetWelfareEntity> list = new ArrayList<>();
        for(ActivityItemResp activityItemResp : activityRespList){
            list.add(EntityConvertUtils.convertPetWelfareEntity(activityItemResp));
        }
        return list;
    }


    /**
     * The share type is the string "4" here; saveUserShare sends the same value as an int.
     */
    public void getShareInfo(String id) {
        PetShareInfoReq petShareInfoReq = new PetShareInfoReq();
        petShareInfoReq.setId(id);
        petShareInfoReq.setShareType("4");
        mBizDataSource.getShareInfo(petShareInfoReq)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<PetShareInfoResp>(getView()) {
                    @Override
                    public void onNext(PetShareInfoResp petShareInfoResp) {
                        if(isAttach()){
                            getView().onGetShareInfo(petShareInfoResp);
                        }
                    }
                });
    }


    /**
     * The share type sent is always 4. onNext is empty, so the view hears nothing on success, and
     * failures go to HttpResultObserver.
     */
    public void saveUserShare(String id, int shareType) {
        SaveUserReq saveUserReq = new SaveUserReq();
        saveUserReq.setId(id);
        saveUserReq.setShareType(4);
        mBizDataSource.saveUserShareInfo(saveUserReq )
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }
}
