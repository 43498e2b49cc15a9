/*
 * Fetches a paged list of welfare activities filtered by the stored city code, a type and a range.
 * Each response item is converted into a PetWelfareEntity inside the stream, before the scheduler
 * and dispose transformers are applied. Page 1 results replace the public cached list and are
 * shown through onActivityListSuccess, and later pages go to onLoadMore. If the view is no longer
 * attached when the data arrives, a toast is shown instead.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.EntityConvertUtils;
import com.norlarex.chongbao.biz.home.data.entity.PetWelfareEntity;
import com.norlarex.chongbao.biz.home.view.IPublicWelfareView;
import com.norlarex.chongbao.biz.organization.data.req.ActivitySearchReq;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PublicWelfarePresenter extends BasePresenter<IPublicWelfareView> {

    public List<PetWelfareEntity> mPetList = new ArrayList<>();

    /**
     * The page size is fixed at 10, and page, type and range are passed to the request unchanged.
     */
    public void getOrgActiveList(int page, int type, int range, boolean isShowLoading) {
        if (isShowLoading) {
            getView().showLoading(R.string.loading_str);
        }
        ActivitySearchReq req = new ActivitySearchReq();
        req.setCityCode(UserDataUtils.getCityCode(getContext()));
        req.setCurrPage(page);
        req.setPageSize(10);
        req.setRange(range);
        req.setType(type);
        mBizDataSource.activityListByParams(req)
                .map(data -> convertActivityEntity(data))
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(new HttpResultObserver<List<PetWelfareEntity>>(getView()) {
                    @Override
                    public void onNext(List<PetWelfareEntity> data) {
                        // When isAttach() is false, no view method runs. That includes
                        // dismissLoading, so a spinner shown for this load is not dismissed here.
                        if (isAttach()) {
                            // Page 1 replaces the cached list; later pages go to onLoadMore.
                            if (page == 1) {//下拉刷新 赋值
                                mPetList.clear();
                                mPetList.addAll(data);
                                getView().onActivityListSuccess(mPetList);
                            } else {//上拉加载更多
                                getView().onLoadMore(data);
                            }
                            // The spinner is dismissed only when this call showed it, which keeps
                            // paging loads from touching a spinner they never opened.
                            if (isShowLoading) {
                                getView().dismissLoading();
                            }
                        } else {
                            ToastUtil.showToast("发生错误!");
                        }

                    }
                });

    }

    //转换实体类
    private List<PetWelfareEntity> convertActivityEntity(List<ActivityItemResp> resps) {
        // Items are converted one by one in input order, so the output has the same size and order
        // as the input. An empty response gives an empty list.
        List<PetWelfareEntity> result = new ArrayList<>();
        for (ActivityItemResp resp : resps) {
            PetWelfareEntity entity = EntityConvertUtils.convertPetWelfareEntity(resp);
            result.add(entity);
        }
        return result;
    }
}
