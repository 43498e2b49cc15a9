/*
 * Loads the user's posts page by page and toggles likes on them. pageNo is state shared across
 * calls. A refresh resets it to 1, and a load-more advances it before the request and steps it
 * back if the request fails, so the failed page is asked for again next time.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.home.data.req.PetTrendsIdReq;
import com.norlarex.chongbao.biz.personal.data.req.MyPostReq;
import com.norlarex.chongbao.biz.personal.data.resp.MyPostResp;
import com.norlarex.chongbao.biz.personal.view.IMyPostView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;

public class MyPostPresenter extends BasePresenter<IMyPostView> {

    private int pageNo = 1;
    /**
     * Example: after pages 1 and 2 have loaded, pageNo is 2. A load-more requests page 3 and, on
     * error, drops back to 2. A refresh requests page 1 whatever pageNo was.
     */
    public void getQueryPetTrendsDetail(boolean isRefresh){
        if(isRefresh){
            pageNo = 1;
        }else {
            pageNo++;
        }
        MyPostReq req = new MyPostReq(10, pageNo);
        mBizDataSource.getQueryPetTrendsDetail(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<MyPostResp>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MyPostResp myPostResp) {
                        // Passes isRefresh through so the view knows which kind of load produced
                        // this page.
                        getView().getQueryPetTrendsDetail(myPostResp,isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(!isRefresh){
                            pageNo--;
                        }
                        ToastUtil.showToast(e.toString());
                    }
                });
    }


    /**
     * 点赞/取消点赞
     * @param id   petTrendsId
     * @param isGiveThumbsUp  true 已点赞，   false 未点赞
     */
    public void giveThumbsUp(String id, boolean isGiveThumbsUp){
        PetTrendsIdReq req = new PetTrendsIdReq();
        req.setPetTrendsId(id);
        mBizDataSource.giveThumbsUp(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        // isGiveThumbsUp is the state before the call, so the view receives its
                        // opposite as the new state. The same giveThumbsUp request is used both to
                        // like and to unlike.
                        if(isGiveThumbsUp){
                            getView().onGiveThumbsUp(false,id);
                        }else {
                            getView().onGiveThumbsUp(true,id);
                        }
                    }
                });
    }

}
