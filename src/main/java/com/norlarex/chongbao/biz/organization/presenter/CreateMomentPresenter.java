/*
 * Publishes a moment either as a video with an optional thumbnail or as a list of images. Both
 * public overloads fill the same request type and set its content type, then pass it to one
 * private sender. That sender refuses to start while an earlier send has not failed. cancelUpload
 * cancels the tasks of the shared OssManager.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.organization.data.req.MomentPublishReq;
import com.norlarex.chongbao.biz.organization.view.ICreateMomentView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.oss.OssManager;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.StringHelper;

import java.util.List;

public class CreateMomentPresenter extends BasePresenter<ICreateMomentView> {

    /**
     * Never changed in this class, so every request is sent with type 1.
     */
    private int type = 1;
    /**
     * Set when a send starts and cleared only on error. After a success, further publish calls do
     * nothing.
     */
    private boolean isPublish = false;

    public void publishMoment(String actId, String videoUrl, double longitude, double latitude, String content, String address, String thumbnail) {
        MomentPublishReq req = new MomentPublishReq();
        req.setActId(actId);
        req.setVideoUrl(videoUrl);
        req.setLongitude(longitude);
        req.setAtitude(latitude);
        req.setContent(content);
        req.setAddress(address);
        req.setType(type);
        // The thumbnail is set only when StringHelper reports it non-empty; otherwise the request
        // field is left untouched.
        if (!StringHelper.isEmpty(thumbnail)) {
            req.setThumbnail(thumbnail);
        }
        // 2: video moment
        req.setContentType(2);
        publishMoment(req);
    }

    /**
     * Image variant: it sets no video URL or thumbnail, and the images travel as a list in imgUrl.
     */
    public void publishMoment(String actId, List<String> imgUrls, double longitude, double latitude, String content, String address) {
        MomentPublishReq req = new MomentPublishReq();
        req.setActId(actId);
        req.setImgUrl(imgUrls);
        req.setLongitude(longitude);
        req.setAtitude(latitude);
        req.setContent(content);
        req.setAddress(address);
        req.setType(type);
        // 1: image moment
        req.setContentType(1);
        publishMoment(req);
    }

    /**
     * Both overloads end here, so a single isPublish check covers video and image moments alike.
     */
    private void publishMoment(MomentPublishReq req) {
        if (isPublish) {
            return;
        }
        isPublish = true;
        mBizDataSource.addMoment(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("publishMoment:" + result.toString());
                        if (isAttach()) {
                            getView().publishMomentSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isPublish = false;
                    }
                });
    }

    /**
     * Delegates to cancelAllTask on the OssManager singleton.
     */
    public void cancelUpload() {
        OssManager.getInstance().cancelAllTask();
    }
}
