/*
 * Asks the server for the first page of the organization activities the user has joined, and
 * reports only whether that page holds anything. A flag stops overlapping requests and is cleared
 * on every terminal path. The loading indicator shown at the start is dismissed in onComplete, or
 * in onError when the view is attached.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.resp.OrganAndActivityResp;
import com.norlarex.chongbao.biz.organization.view.IWelfareOrganizationView;
import com.norlarex.chongbao.biz.pet.data.req.PageSizeReq;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WelfareOrganizationPresenter extends BasePresenter<IWelfareOrganizationView> {

    /**
     * True while a query is in flight; a second call made meanwhile returns at once instead of
     * sending again.
     */
    private boolean isFetchData = false;

    public void queryUserJoinedStatus(){
        if (isFetchData) {
            return;
        }
        isFetchData = true;
        // Uses getView() without an attach check, so this must be called while a view is attached.
        getView().showLoading(R.string.loading_str);
        PageSizeReq pageSizeReq = new PageSizeReq();
        // 这里只需要判断首页的数据
        pageSizeReq.setCurrPage(1);
        pageSizeReq.setPageSize(10);
        mBizDataSource.queryJoinOrganActivityList(pageSizeReq)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(new Observer<List<OrganAndActivityResp>>(){

            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(List<OrganAndActivityResp> organAndActivityResps) {
                // An empty first page means not joined, and any item means joined. Later pages are
                // never consulted.
                boolean isMyJoined = EmptyUtils.isEmpty(organAndActivityResps) ? false : true;
                if(isAttach()){
                    getView().queryUserJoinedStatusSuccess(isMyJoined);
                }
                isFetchData = false;
            }

            @Override
            public void onError(Throwable e) {
                isFetchData = false;
                LogUtils.e("onError:"+e.getMessage());
                if(isAttach()){
                    getView().queryUserJoinedStatusSuccess(false);
                    getView().dismissLoading();
                }
            }

            @Override
            public void onComplete() {
                isFetchData = false;
                getView().dismissLoading();
            }
        });
    }
}
