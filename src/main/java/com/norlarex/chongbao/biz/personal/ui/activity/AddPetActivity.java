/*
 * Lets the user pick a pet avatar and uploads it. Tapping the avatar row opens a dialog for camera
 * or gallery. Both sources return through onActivityResult and go through cropping before the crop
 * output reaches uploadImage. uploadImage previews the file in ivUserAvatar and sends it to OSS,
 * and a successful upload stores the returned URL in headPic. OSS tasks are cancelled when the
 * activity is destroyed.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.dialogs.DialogFragmentUtils;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.camera.CameraActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.oss.OssManager;
import com.norlarex.chongbao.tec.oss.OssObjectKeyMananger;
import com.norlarex.chongbao.tec.oss.OssUploadListener;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.FileHelper;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.MediaHelper;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * 添加新宠
 */
public class AddPetActivity extends BaseActivity implements View.OnClickListener{

    /**
     * View fields are assigned by AddPetActivity_ViewBinding and set back to null on unbind. Of
     * these, only ivUserAvatar and llPetAvatar are used in this class.
     */
    TextView tvRight;
    RadioButton rbGroupType1;
    RadioButton rbGroupType2;
    RadioGroup rgGroupProperty;
    TextView tvConfirm;
    CircleImageView ivUserAvatar;
    LinearLayout llPetAvatar;

    /**
     * Remote URL of the uploaded avatar. It stays null until an upload succeeds.
     */
    private String headPic;


    @Override
    protected void init() {
        initUIView();
        initListener();
    }

    private void initUIView() {
        setBarTitle("添加宠物");
    }


    private void initListener() {
        // The avatar row is the only view given this listener, so onClick handles just its id.
        llPetAvatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pet_avatar:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // backType is the id of the tapped dialog button, and any id other than the two buttons is
        // ignored.
        DialogFragmentUtils.showSelectDialog(mActivity, backType -> {
            switch (backType) {
                /* 拍照 */
                case R.id.tv_btn_1:
                    turnCamera();
                    break;
                /* 相册 */
                case R.id.tv_btn_2:
                    MediaHelper.openPhoto(mActivity);
                    break;
                default:
                    break;
            }
        });
    }

    private void turnCamera() {
        CameraActivity.goToPage(mActivity, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results of any request code are dropped before the switch.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Gallery result read through Matisse. Only the first selected Uri is cropped, and an
            // empty list does nothing.
            case 1001:
                List<Uri> mSelected = Matisse.obtainResult(data);
                LogUtils.d("Matisse mSelected: " + mSelected);

                if (mSelected.size() > 0) {
                    MediaHelper.startPhotoZoom(mActivity, mSelected.get(0));
                }
                break;
            // Crop result read through UCrop. A null output Uri shows a toast instead of
            // uploading.
            case 222:
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    uploadImage(resultUri);
                } else {
                    ToastUtil.showToast(mActivity, "裁剪失败!");
                }
                break;
            // Camera result carries a file path in an extra. A missing intent or missing path
            // leaves photoPath empty and shows a toast.
            case 224:
                String photoPath = "";
                if (!EmptyUtils.isEmpty(data)) {
                    photoPath = data.getStringExtra(
                            "result_key_media_path");
                }

                if (EmptyUtils.isEmpty(photoPath)) {
                    ToastUtil.showToast("拍照失败!");
                    return;
                }

                // The raw path is turned into a Uri through FileHelper before being passed to the
                // cropper.
                Uri uri = FileHelper.getFileUri(mActivity, photoPath);

                MediaHelper.startPhotoZoom(mActivity, uri);
                break;
            default:
                break;
        }
    }

    private void uploadImage(Uri data) {
        File file = null;
        try {
            // The crop output Uri is parsed as a java.net.URI to build the File. File(URI) accepts
            // only absolute file-scheme URIs.
            file = new File(new URI(data.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        String filePath = file.getPath();
        LogUtils.e("uploadImage file length:" + new File(filePath).getAbsolutePath());

        // The local preview appears immediately, before the upload has finished or even started.
        Glide.with(mActivity).load(filePath).into(ivUserAvatar);
        uploadAvatar(filePath);
    }

    private void uploadAvatar(String filePath) {
        // The same user id is passed to the upload call and used to build the object key, so each
        // user's avatar key is derived from that id.
        String userId = UserDataUtils.getCurrentUser(this);
        OssManager.getInstance().uploadFile(this, userId,
                OssObjectKeyMananger.makeUserAvatarKey(userId), filePath)
                .addProgressListener((currentSize, totalSize) ->
                        LogUtils.d("OssManager ProgressListener currentSize= " + currentSize
                                + " totalSize= " + totalSize))
                .addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String fileName, OSSAsyncTask task) {
                        LogUtils.d("OssManager onStart ");
                    }

                    @Override
                    public void onSuccess(String fileName, String fileUrl) {
                        LogUtils.d("OssManager onSuccess fileName= " + fileName
                                + " FileUrl= " + fileUrl);
                        // headPic is written only here, so a failed upload leaves any earlier
                        // value untouched.
                        AddPetActivity.this.headPic = fileUrl;
                        ToastUtil.showToast(mActivity, "上传成功");
                    }

                    @Override
                    public void onFailure(String fileName, Throwable e) {
                        LogUtils.d("OssManager onFailure error= " + e.getMessage());
                        ToastUtil.showToast(mActivity, "上传失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancellation goes through the shared OssManager singleton and runs before the base class
        // teardown.
        OssManager.getInstance().cancelAllTask();
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pet;
    }
}
