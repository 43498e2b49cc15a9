/*
 * Loads the current user's badge log list from the server and hands the whole list to the attached
 * view, with no filtering or sorting done here.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.personal.data.resp.BadgeResp;
import com.norlarex.chongbao.biz.personal.view.IMineBadgeView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import java.util.List;

public class MineBadgePresenter extends BasePresenter<IMineBadgeView> {
    public void fetchMineBadgeList() {
        // The call takes no arguments, so there is no paging. Errors fall to HttpResultObserver's
        // default onError.
        mBizDataSource.getBadgeLogList()
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<List<BadgeResp>>(getView()) {


                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull List<BadgeResp> badgeRespList) {
                        if (isAttach()) {
                            getView().fetchMineBadgeSuccess(badgeRespList);
                        }
                    }
                });
    }
}
