/*
 * Drives the create-organization form. It uploads the avatar and the proof letter to OSS under
 * keys built from the current user, fetches letter text from the server, and submits all form
 * fields in one creation request. Each OssUploadListener callback is re-emitted through a one-item
 * Observable composed with RxUtil.applySchedulers, so view calls go through the same scheduling as
 * network results. Two flags allow at most one creation request and one letter fetch in flight at
 * a time.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.req.CreateOrganizationReq;
import com.norlarex.chongbao.biz.organization.view.ICreateWelfareOrgInfoView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.oss.OssManager;
import com.norlarex.chongbao.tec.oss.OssObjectKeyMananger;
import com.norlarex.chongbao.tec.oss.OssUploadListener;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import io.reactivex.Observable;

public class CreateWelfareOrgInfoPresenter extends BasePresenter<ICreateWelfareOrgInfoView> {

    /**
     * Guards against resubmission. It is cleared only in onError, so after a successful creation
     * later calls return immediately.
     */
    private boolean isCreateOrg = false;

    /**
     * True while a letter fetch is pending. Both onNext and onError clear it.
     */
    private boolean isFetchLetter = false;

    /**
     * type and orgJoinType are sent as decimal strings, so 2 becomes "2". A loading indicator is
     * shown before the request starts, and confirmCreateSuccess is called on success.
     */
    public void confirmCreateOrg(int type, String imgUrl, String orgName, String orgProvince, String orgCity,
                                 String cityCode, String orgAddress, double longitude, double latitude,
                                 String helpType, String orgPhone, int orgJoinType, String orgSynopsis, String letterUrl) {
        if (isCreateOrg) {
            return;
        }
        isCreateOrg = true;
        CreateOrganizationReq req = new CreateOrganizationReq();
        req.setType(type + "");
        req.setImgUrl(imgUrl);
        req.setOrgName(orgName);
        req.setOrgProvince(orgProvince);
        req.setOrgCity(orgCity);
        req.setCityCode(cityCode);
        req.setOrgAddress(orgAddress);
        req.setLongitude(longitude);
        req.setAtitude(latitude);
        req.setHelpType(helpType);
        req.setOrgPhone(orgPhone);
        req.setOrgJoinType(orgJoinType + "");
        req.setOrgSynopsis(orgSynopsis);
        req.setLetterUrl(letterUrl);
        getView().showLoading(R.string.org_create_confirming);
        mBizDataSource.createOrganization(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        getView().confirmCreateSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isCreateOrg = false;
                    }
                });
    }

    /**
     * The object key comes from makeOrgAvatarKey for the current user, and the same user id is
     * passed to uploadFile. The listener is attached to the object uploadFile returns.
     */
    public void uploadOrgAvatar(String filePath) {
        String currentUser = UserDataUtils.getCurrentUser(getContext());
        String objectKey = OssObjectKeyMananger.makeOrgAvatarKey(UserDataUtils.getCurrentUser(getContext()));
        OssManager.getInstance().uploadFile(getContext(), currentUser, objectKey, filePath)
                .addUploadListener(new OssUploadListener(){
                    @Override
                    public void onStart(String objectKey, OSSAsyncTask task) {
                        // Wrapping the start event in Observable.just(1) sends the showLoading
                        // call through RxUtil.applySchedulers instead of running it directly
                        // inside the upload callback.
                        Observable.just(1)
                                .compose(RxUtil.applySchedulers())
                                .subscribe(new HttpResultObserver<Integer>(getView()) {
                                    @Override
                                    public void onNext(Integer integer) {
                                        getView().showLoading(R.string.uploading_str);
                                    }
                                });
                    }

                    @Override
                    public void onSuccess(final String objectKey, final String fileUrl) {
                        // The emitted value is not used. The captured fileUrl is what reaches
                        // uploadOrgAvatarSuccess, and loading is dismissed after that.
                        Observable.just(fileUrl)
                                .compose(RxUtil.applySchedulers())
                                .subscribe(new HttpResultObserver<String>(getView()) {
                                    @Override
                                    public void onNext(String result) {
                                        getView().uploadOrgAvatarSuccess(fileUrl);
                                        getView().dismissLoading();
                                    }
                                });
                    }

                    @Override
                    public void onFailure(String objectKey, Throwable e) {
                        // On failure the loading indicator is dismissed before the error text is
                        // shown. The exception itself is not passed to the view.
                        Observable.just(1)
                                .compose(RxUtil.applySchedulers())
                                .subscribe(new HttpResultObserver<Integer>(getView()) {
                                    @Override
                                    public void onNext(Integer integer) {
                                        getView().dismissLoading();
                                        getView().showError("上传失败");
                                    }
                                });
                    }
                });
    }

    /**
     * Same flow as uploadOrgAvatar, except that the key comes from makeOrgLetterKey and the result
     * goes to uploadOrgLetterSuccess.
     */
    public void uploadOrgProveFile(String filePath) {
        String currentUser = UserDataUtils.getCurrentUser(getContext());
        String objectKey = OssObjectKeyMananger.makeOrgLetterKey(UserDataUtils.getCurrentUser(getContext()));
        OssManager.getInstance().uploadFile(getContext(), currentUser, objectKey, filePath)
                .addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String objectKey, OSSAsyncTask task) {
                        Observable.just(1)
                                .compose(RxUtil.applySchedulers())
                                .subscribe(new HttpResultObserver<Integer>(getView()) {
                                    @Override
                                    public void onNext(Integer integer) {
                                        getView().showLoading(R.string.uploading_str);
                                    }
                                });
                    }

                    @Override
                    public void onSuccess(final String objectKey, final String fileUrl) {
                        Observable.just(fileUrl)
                                .compose(RxUtil.applySchedulers())
                                .subscribe(new HttpResultObserver<String>(getView()) {
                                    // Here the emitted value is used directly; it is the same
                                    // string as fileUrl.
                                    @Override
                                    public void onNext(String letterUrl) {
                                        getView().uploadOrgLetterSuccess(letterUrl);
                                        getView().dismissLoading();
                                    }
                                });
                    }

                    @Override
                    public void onFailure(String objectKey, Throwable e) {
                        // As with the avatar, a failed letter upload dismisses loading and then
                        // shows the error text.
                        Observable.just(1)
                                .compose(RxUtil.applySchedulers())
                                .subscribe(new HttpResultObserver<Integer>(getView()) {
                                    @Override
                                    public void onNext(Integer integer) {
                                        getView().dismissLoading();
                                        getView().showError("上传失败");
                                    }
                                });
                    }
                });
    }

    /**
     * One call cancels through the shared OssManager, so it applies to the avatar and letter
     * uploads alike.
     */
    public void cancelUpload() {
        OssManager.getInstance().cancelAllTask();
    }

    public void sendProveTemplateEmail() {

    }

    /**
     * Fetches the letter text from the server. A call made while a fetch is pending returns at
     * once.
     */
    public void organizationGetLetter() {
        if (isFetchLetter) {
            return;
        }
        isFetchLetter = true;
        mBizDataSource.organizationGetLetter()
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<String>(getView()) {
                    @Override
                    public void onNext(String letter) {
                        // If the view has detached, the result is dropped, but the flag is still
                        // cleared so a later call can fetch again.
                        if (isAttach()) {
                            getView().fetchOrgLetterSuccess(letter);
                        }
                        isFetchLetter = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path clears the flag only after the base observer has handled
                        // the error.
                        super.onError(e);
                        isFetchLetter = false;
                    }
                });
    }
}
