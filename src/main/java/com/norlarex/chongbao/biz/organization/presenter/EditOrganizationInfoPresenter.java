/*
 * Edits an existing organization. It loads the organization's details by id, can upload a new
 * avatar to OSS, and sends the edited fields in one update request. The avatar upload re-emits
 * each OssUploadListener callback through a one-item Observable composed with
 * RxUtil.applySchedulers before it touches the view. The update and detail calls report back to
 * the view only after a check that the view is still present.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.req.OrgIdReq;
import com.norlarex.chongbao.biz.organization.data.req.OrganizationUpdateReq;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.view.IEditOrganizationInfoView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.oss.OssManager;
import com.norlarex.chongbao.tec.oss.OssObjectKeyMananger;
import com.norlarex.chongbao.tec.oss.OssUploadListener;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

import io.reactivex.Observable;

import java.util.ArrayList;

public class EditOrganizationInfoPresenter extends BasePresenter<IEditOrganizationInfoView> {
    /**
     * Unlike the creation request, orgJoinType is passed to the request as an int. The view hears
     * about success only while it is attached.
     */
    public void organizationUpdate(String orgId, int orgJoinType, String orgAddress, String orgProvince, String orgCity,
                                   String cityCode, String orgPhone, String orgSynopsis, String helpType, String imgUrl, double longitude, double latitude) {
        OrganizationUpdateReq req = new OrganizationUpdateReq();
        req.setOrgId(orgId);
        req.setOrgJoinType(orgJoinType);
        req.setOrgAddress(orgAddress);
        req.setOrgProvince(orgProvince);
        req.setOrgCity(orgCity);
        req.setOrgPhone(orgPhone);
        req.setOrgSynopsis(orgSynopsis);
        req.setHelpType(helpType);
        req.setImgUrl(imgUrl);
        req.setLongitude(longitude);
        req.setAtitude(latitude);
        req.setCityCode(cityCode);

        mBizDataSource.organizationUpdate(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        if (isAttach()) {
                            getView().updateOrgInfoSuccess();
                        }
                    }
                });
    }

    /**
     * Uploads under the current user's avatar key and hands the resulting URL to
     * uploadOrgAvatarSuccess. Nothing in this method changes the organization; organizationUpdate
     * takes the image URL as its imgUrl argument.
     */
    public void uploadOrgAvatar(String filePath) {
        String currentUser = UserDataUtils.getCurrentUser(getContext());
        String objectKey = OssObjectKeyMananger.makeOrgAvatarKey(UserDataUtils.getCurrentUser(getContext()));
        OssManager.getInstance().uploadFile(getContext(), currentUser, objectKey, filePath)
                .addUploadListener(new OssUploadListener(){
                    @Override
                    public void onStart(String objectKey, OSSAsyncTask task) {
                        // Routes the showLoading call through RxUtil.applySchedulers instead of
                        // calling the view straight from the upload callback.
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
                        // The captured fileUrl, not the emitted value, reaches the view, and
                        // loading is dismissed after it.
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
                        // On failure, loading is dismissed first and then the error text is shown;
                        // the exception is not passed on.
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
     * Delegates to cancelAllTask on the shared OssManager.
     */
    public void cancelUpload() {
        OssManager.getInstance().cancelAllTask();
    }

    public void sendProveTemplateEmail() {

    }

    /**
     * The server answers with a list of details for one id. Only the first element is shown, and
     * an empty list makes the view show an error message instead.
     */
    public void getOrgDetailInfo(String orgId) {
        mBizDataSource.getOrganizationInfo(new OrgIdReq(orgId))
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<ArrayList<OrgDetailResp>>(getView()) {
                    @Override
                    public void onNext(ArrayList<OrgDetailResp> list) {
                        // The view is checked with EmptyUtils rather than isAttach; if that check
                        // reports it empty, nothing is shown.
                        if (!EmptyUtils.isEmpty(getView())) {
                            if (!EmptyUtils.isEmpty(list)) {
                                // With a list of, say, two entries, only list.get(0) is displayed
                                // and the second is ignored.
                                getView().showOrgDetailInfo(list.get(0));
                            } else {
                                getView().showError("获取组织详情失败！");
                            }
                        }
                    }
                });
    }
}
