/*
 * Publishes find-or-lost and adoption posts. Each public method copies its arguments into a
 * request, then a private method sends it through mBizDataSource and calls the view's
 * CreateSuccess on success. Both fill the request the same way: coordinates as strings, an empty
 * title, and the file list placed according to publishType.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.biz.home.data.req.AdoptionPublishReq;
import com.norlarex.chongbao.biz.home.data.req.FindOrLostPublishReq;
import com.norlarex.chongbao.biz.home.data.resp.AdoptionPublishResp;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostPublishResp;
import com.norlarex.chongbao.biz.home.view.ICreateAdoptionOrFindOrLostView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import java.util.List;

public class CreateAdoptionOrFindOrLostPresenter extends BasePresenter<ICreateAdoptionOrFindOrLostView> {

    /**
     * cameraType becomes the request's type and addressDetail becomes its content; for example,
     * longitude 120.5 goes out as "120.5".
     */
    public void publishFindOrLost(double longitude, double latitude, String addressDetail,
                                  int cameraType, int publishType,
                                  List<String> videoPic, String province, String city,
                                  String area, String address) {
        FindOrLostPublishReq req = new FindOrLostPublishReq();
        req.setLongitude(longitude + "");
        req.setLatitude(latitude + "");
        req.setType(cameraType);
        // The title is always sent empty, and the user's text goes in content.
        req.setTitle("");
        req.setContent(addressDetail);
        req.setFileType(publishType);

        req.setProvince(province);
        req.setCity(city);
        req.setArea(area);
        req.setAddress(address);

        // publishType 1 sends videoPic as images, 2 sends it as videos, and any other value sends
        // neither list.
        if (publishType == 1) {
            req.setImgList(videoPic);
        } else if (publishType == 2) {
            req.setVideoList(videoPic);
        }
        saveFindOrLostInfo(req);
    }

    private void saveFindOrLostInfo(FindOrLostPublishReq entity) {
        mBizDataSource.saveFindOrLostInfo(entity)
                .compose(RxUtil.<FindOrLostPublishResp>applySchedulers())
                .subscribe(new HttpResultObserver<FindOrLostPublishResp>(getView()) {
                    @Override
                    public void onNext(FindOrLostPublishResp resp) {
                        // The find-or-lost path passes the response to the view, unlike the
                        // adoption path.
                        getView().CreateSuccess(resp);
                    }
                });
    }


    /**
     * Follows the same steps as publishFindOrLost, but with no type field and with descriptionStr
     * as the content.
     */
    public void publishAdoption(double longitude, double latitude, String descriptionStr,
                                int publishType,
                                List<String> videoPic, String province, String city,
                                String area, String address) {
        AdoptionPublishReq req = new AdoptionPublishReq();
        req.setLongitude(longitude + "");
        req.setLatitude(latitude + "");
        req.setTitle("");
        req.setContent(descriptionStr);
        req.setFileType(publishType);
        req.setProvince(province);
        req.setCity(city);
        req.setArea(area);
        req.setAddress(address);


        if (publishType == 1) {
            req.setImgList(videoPic);
        } else if (publishType == 2) {
            req.setVideoList(videoPic);
        }
        saveAdoptInfo(req);
    }

    private void saveAdoptInfo(AdoptionPublishReq entity) {
        mBizDataSource.saveAdoptInfo(entity)
                .compose(RxUtil.<AdoptionPublishResp>applySchedulers())
                .subscribe(new HttpResultObserver<AdoptionPublishResp>(getView()) {
                    @Override
                    public void onNext(AdoptionPublishResp resp) {
                        // Success here carries no response data to the view.
                        getView().CreateSuccess();
                    }
                });
    }
}
