/*
 * Publishes a pet trend. publishPetTrends fills a SavePetTrendsReq from its arguments and
 * savePetTrends sends it, then reports the request's opt value to the view on success.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.biz.home.data.req.SavePetTrendsReq;
import com.norlarex.chongbao.biz.home.view.ICreatePetEventView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class CreatePetEventPresenter extends BasePresenter<ICreatePetEventView> {

    public void publishPetTrends(double longitude, double latitude, String descriptionStr,
                                 int publishType,
                                 List<String> videoPic, String province, String city,
                                 String area, String address, int ptType,
                                 int type, String id, ArrayList<String> mPhotosList) {
        SavePetTrendsReq req = new SavePetTrendsReq();
        req.setLongitude(longitude + "");
        req.setLatitude(latitude + "");
        req.setTitle("");
        req.setContent(descriptionStr);
        req.setFileType(publishType);
        req.setProvince(province);
        req.setCity(city);
        req.setArea(area);
        req.setAddress(address);
        // ptType is stored as opt, and it is later echoed back to CreateSuccess from the request
        // itself.
        req.setOpt(ptType);

        req.setType(type);
        // An id is set only when it is non-empty, so a blank id leaves the field unset in the
        // request.
        if (!EmptyUtils.isEmpty(id)) {
            req.setId(id);
        }

        // publishType 1 sends videoPic as images. publishType 2 sends videoPic as videos and
        // mPhotosList as images. Any other value sends no files.
        if (publishType == 1) {
            req.setImgList(videoPic);
        } else if (publishType == 2) {
            req.setVideoList(videoPic);
            req.setImgList(mPhotosList);
        }
        savePetTrends(req);
    }


    /**
     * entity is final so the anonymous observer can read its opt after this method returns.
     */
    private void savePetTrends(final SavePetTrendsReq entity) {
        mBizDataSource.savePetTrends(entity)
                .compose(RxUtil.<Object>applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object resp) {
                        getView().CreateSuccess(entity.getOpt());
                    }
                });
    }
}
