/*
 * Pages the current user's like list ten items at a time. Each page goes to the view with a flag
 * that says whether it replaces the list.
 */
package com.norlarex.chongbao.biz.relation.presenter;

import com.norlarex.chongbao.biz.relation.data.req.MyLikeListReq;
import com.norlarex.chongbao.biz.relation.data.resp.MyLikeListResp;
import com.norlarex.chongbao.biz.relation.view.ILikeListView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;

public class LikeListPresenter extends BasePresenter<ILikeListView> {

    /**
     * Page index of the last request: 0 for the first page, raised before a load-more and lowered
     * again if that request fails, so a retry asks for the same page. Example: refresh sends 0,
     * load-more sends 1, and a failure sets pageNo back to 0 so the next load-more sends 1 again.
     */
    private  int  pageNo = 0;

    public LikeListPresenter() {
    }

     public void getListMySupport(final boolean refresh){
        if (refresh) {
            pageNo = 0;
        }else {
            pageNo++;
        }
        MyLikeListReq myLikeListReq = new MyLikeListReq(pageNo,10);
        mBizDataSource.getListMySupport(myLikeListReq)
                .compose(RxUtil.<MyLikeListResp>applySchedulers())
                .subscribe(new HttpResultObserver<MyLikeListResp>(getView()) {
                    @Override
                    public void onNext(MyLikeListResp myLikeListResp) {
                        getView().getListMySupport(myLikeListResp,refresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the page rollback,
                        // then a toast with the exception text.
                        super.onError(e);
                        if (!refresh) {
                            pageNo--;
                        }
                        ToastUtil.showToast(e.toString());
                    }
                });
    }

}
