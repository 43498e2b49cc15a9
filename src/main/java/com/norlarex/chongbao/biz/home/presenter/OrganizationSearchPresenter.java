/*
 * Builds one keyword search request that carries paging and the stored user coordinates. It sends
 * that request to one of four search endpoints on the shared data source, chosen by a numeric
 * type, and passes the result to the matching view callback. Two delete methods wrap an id in a
 * request and, on success, hand the caller's list position back to the view. Every call goes
 * through RxUtil.applySchedulers and subscribes with an HttpResultObserver built from the view.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.biz.home.data.req.AdoptionDeleteReq;
import com.norlarex.chongbao.biz.home.data.req.HomePageSearchDetailReq;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostSearchResp;
import com.norlarex.chongbao.biz.home.data.resp.OrganizationSearchResp;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionSearchItemResp;
import com.norlarex.chongbao.biz.home.data.resp.PublicWelfareSearchResp;
import com.norlarex.chongbao.biz.home.view.IOrganizationSearchView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class OrganizationSearchPresenter extends BasePresenter<IOrganizationSearchView> {

    /**
     * The same request object serves every type; only the endpoint, the response class and the
     * view callback differ. A type outside 1 to 4 builds the request but sends nothing, so the
     * view gets no callback. pageNow is copied into currPage unchanged.
     */
    public void organizationSearchDetail(String keyWord, int type, int pageSize, int pageNow) {
        HomePageSearchDetailReq homePageSearchDetailReq = new HomePageSearchDetailReq();
        homePageSearchDetailReq.setKeyWord(keyWord);
        homePageSearchDetailReq.setType(type);
        homePageSearchDetailReq.setCurrPage(pageNow);
        homePageSearchDetailReq.setPageSize(pageSize);
        // The coordinates are sent as text by concatenating them with an empty string, so the
        // request holds the string form of whatever UserDataUtils returns.
        homePageSearchDetailReq.setLongitude(""+ UserDataUtils.getLng(getContext()));
        homePageSearchDetailReq.setLatitude(""+ UserDataUtils.getLat(getContext()));
        if (type == 1) {// 爱心公益搜索
            mBizDataSource.publicWelfareSearchDetail(homePageSearchDetailReq)
                    .compose(RxUtil.<PublicWelfareSearchResp>applySchedulers())
                    .subscribe(new HttpResultObserver<PublicWelfareSearchResp>(getView()) {
                        @Override
                        public void onNext(PublicWelfareSearchResp orgSearchResp) {
                            // Only the result field of the response reaches the view, and the
                            // other response fields are dropped.
                            getView().PublicWelfareSearchSuccess(orgSearchResp.getResult());
                        }
                    });
        } else if (type == 2) {// 机构搜索
            mBizDataSource.organizationSearchDetail(homePageSearchDetailReq)
                    .compose(RxUtil.<OrganizationSearchResp>applySchedulers())
                    .subscribe(new HttpResultObserver<OrganizationSearchResp>(getView()) {
                        @Override
                        public void onNext(OrganizationSearchResp orgListResp) {
                            getView().queryOrgListSuccess(orgListResp.getResult());
                        }
                    });
        } else if (type == 3) {// 失物/寻物搜索
            mBizDataSource.findOrLostSearchDetail(homePageSearchDetailReq)
                    .compose(RxUtil.<FindOrLostSearchResp>applySchedulers())
                    .subscribe(new HttpResultObserver<FindOrLostSearchResp>(getView()) {
                        @Override
                        public void onNext(FindOrLostSearchResp findorSearchResp) {
                            getView().findOrLostSearchSuccess(findorSearchResp.getResult());
                        }
                    });
        } else if (type == 4) { // 领养信息搜索
            mBizDataSource.petAdoptionSearchDetail(homePageSearchDetailReq)
                    .compose(RxUtil.<PetAdoptionSearchItemResp>applySchedulers())
                    .subscribe(new HttpResultObserver<PetAdoptionSearchItemResp>(getView()) {
                        @Override
                        public void onNext(PetAdoptionSearchItemResp adoptionSearchResp) {
                            getView().petAdoptionSearchSuccess(adoptionSearchResp.getResult());
                        }
                    });
        }
    }

    /**
     * position is final so the anonymous observer can capture it. It is never sent to the server
     * and is only echoed to onDeleteAdoption, so the view can tell which row the delete was for.
     */
    public void deleteAdoptionInfo(String id, final int position) {
        AdoptionDeleteReq adoptionDeleteReq = new AdoptionDeleteReq();
        adoptionDeleteReq.setsId(id);
        mBizDataSource.deleteAdopInfoById(adoptionDeleteReq).
                compose(RxUtil.<String>applySchedulers())
                .subscribe(new HttpResultObserver<String>(getView()) {
                    @Override
                    public void onNext(String deleteAdoptionResp) {
                        getView().onDeleteAdoption(position);
                    }
                });
    }

    /**
     * Follows the same flow as deleteAdoptionInfo and reuses AdoptionDeleteReq to carry the id,
     * but calls the lost and found delete endpoint. The response is typed Object and its content
     * is ignored.
     */
    public void deleteFindOrLostInfo(String id, final int position) {
        AdoptionDeleteReq adoptionDeleteReq = new AdoptionDeleteReq();
        adoptionDeleteReq.setsId(id);
        mBizDataSource.deleteFindOrLostInfoById(adoptionDeleteReq).
                compose(RxUtil.<Object>applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object deleteAdoptionResp) {
                        getView().onDeleteFindOrLost(position);
                    }
                });
    }
}
