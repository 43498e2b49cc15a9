/*
 * Sends edited announcement text for either an activity or an organization and tells the view once
 * the request succeeds. The two methods build different request types and call different data
 * source methods. Both report success through the same updateAfficheSuccess callback, so the view
 * cannot tell which kind of announcement was saved.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.organization.data.req.ActivityUpdateAffiche;
import com.norlarex.chongbao.biz.organization.data.req.UpdateAfficheReq;
import com.norlarex.chongbao.biz.organization.view.IEventPublishBulletinView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

public class EventPublishBulletinPresenter extends BasePresenter<IEventPublishBulletinView> {

    //修改活动公告
    public void updateActivityBulletin(String actId, String affiche) {
        // The announcement text goes into the request as given, with no emptiness or length check
        // here.
        ActivityUpdateAffiche req = new ActivityUpdateAffiche();
        req.setActId(actId);
        req.setAffiche(affiche);

        mBizDataSource.activityUpdateAffiche(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("updateActivityBulletin");
                        if (isAttach()) getView().updateAfficheSuccess();
                    }
                });
    }

    //修改组织公告
    public void updateOrganizationBulletin(String orgId, String affiche) {
        // Keyed by orgId instead of actId; otherwise it takes the same path as
        // updateActivityBulletin.
        UpdateAfficheReq req = new UpdateAfficheReq();
        req.setOrgId(orgId);
        req.setAffiche(affiche);

        mBizDataSource.updateOrgAffiche(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("updateActivityBulletin");
                        if (isAttach()) getView().updateAfficheSuccess();
                    }
                });
    }
}
