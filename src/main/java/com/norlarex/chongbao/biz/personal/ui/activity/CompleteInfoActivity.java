/*
 * Lets the user fill in a nickname, birthday, sex and avatar, and submits them through
 * CompleteInfoPresenter. The avatar view opens a camera-or-gallery dialog. The picked image comes
 * back in onActivityResult and is passed to MediaHelper.startPhotoZoom, and a result carrying
 * UCrop output is previewed with Glide and uploaded to OSS. The upload's success callback stores
 * the file URL in headPic, the state shared by the upload path and the submit path, so the avatar
 * is sent only if its upload finished before confirm is pressed. After the presenter reports a
 * successful save, the activity asks it for the latest user info, and OSS tasks are cancelled in
 * onDestroy.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.dialogs.DialogFragmentUtils;
import com.norlarex.chongbao.biz.dialogs.SelectDialog;
import com.norlarex.chongbao.biz.personal.presenter.CompleteInfoPresenter;
import com.norlarex.chongbao.biz.personal.view.ICompleteInfoView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.oss.OssManager;
import com.norlarex.chongbao.tec.oss.OssObjectKeyMananger;
import com.norlarex.chongbao.tec.oss.OssUploadListener;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.FileHelper;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.MediaHelper;
import com.norlarex.chongbao.tec.utils.TimeUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class CompleteInfoActivity extends BaseActivity<ICompleteInfoView, CompleteInfoPresenter>
        implements ICompleteInfoView, DatePickerDialog.OnDateSetListener, View.OnClickListener {


    /**
     * These view fields are set by CompleteInfoActivity_ViewBinding from the layout by resource ID
     * and reset to null by its unbind().
     */
    Toolbar toolbar;
    TextView barTitle;
    TextView tvRight;
    CircleImageView ivAvatar;
    TextView tvSelectAvatar;
    TextView tvNicknamePrefix;
    EditText etNickname;
    ImageView ivClearNickname;
    RelativeLayout rlNickname;
    TextView tvBirthdayPrefix;
    TextView tvBirthday;
    RelativeLayout rlBirthday;
    TextView tvSexPrefix;
    TextView tvSex;
    RelativeLayout rlSex;
    TextView tvLoginConfirm;


    private RxPermissions rxPermissions;
    /**
     * Holds the URL from the most recent successful OSS avatar upload and is passed as-is to
     * modifyUserInfo.
     */
    private String headPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    protected void init() {
        initData();
        initListener();
        initShow();
    }

    private void initData() {
    }


    /**
     * Birthday, avatar, skip and confirm go through the switch on view ID in onClick, but the sex
     * row uses its own lambda, so rl_sex needs no case there.
     */
    private void initListener() {
        rlBirthday.setOnClickListener(this);
        rlSex.setOnClickListener(v -> showSexDialog());
        ivAvatar.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLoginConfirm.setOnClickListener(this);
    }

    /**
     * The chosen item's display text goes straight into tvSex, and completeInfo later sends that
     * same text as the sex value; dismissing without a choice leaves tvSex unchanged.
     */
    private void showSexDialog() {
        new MaterialDialog.Builder(mActivity)
                .title("选择性别")
                .items("男", "女")
                .itemsCallback((dialog, itemView, position, text) -> tvSex.setText(text))
                .show();
    }

    private void initShow() {
        setBarTitle("完善资料");
        // tvRight works as a skip button: its case in onClick calls finish() without submitting
        // anything.
        tvRight.setText("跳过");
    }


    @Override
    protected CompleteInfoPresenter createPresenter() {
        return new CompleteInfoPresenter();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        LogUtils.e("year:" + year + ",month:" + month + ",dayOfMonth：" + dayOfMonth);
        // month is zero-based
        tvBirthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                showDialog();
                break;
            case R.id.rl_birthday:
                TimeUtils.showDatePicker(mActivity, this);
                break;
            case R.id.tv_login_confirm:
                completeInfo();
                break;
            case R.id.tv_right:
                // Leaves without calling the presenter, so nothing entered here, including an
                // already uploaded avatar URL, is saved.
                finish();
                break;
        }
    }

    /**
     * A field that EmptyUtils reports empty is sent as "", so the presenter is always given three
     * strings, with the uploaded avatar's URL (null until one is uploaded).
     */
    private void completeInfo() {
        String nickname = etNickname.getEditableText().toString();
        String birthday = tvBirthday.getText().toString();
        String sex = tvSex.getText().toString();

        nickname = EmptyUtils.isEmpty(nickname) ? "" : nickname;
        birthday = EmptyUtils.isEmpty(birthday) ? "" : birthday;
        sex = EmptyUtils.isEmpty(sex) ? "" : sex;

        // An upload that is still running when this is called does not change the request that has
        // already been sent.
        mPresenter.modifyUserInfo(nickname, birthday, sex, headPic);
    }


    /**
     * Button 1 opens Camera2Activity and button 2 opens the photo picker through
     * MediaHelper.openPhoto; this listener only launches them and handles no image itself.
     */
    private void showDialog() {
        DialogFragmentUtils.showSelectDialog(mActivity, new SelectDialog.OnBtnsClickListener() {
            @Override
            public void btnClick(int resource) {
                switch (resource) {
                    case R.id.tv_btn_1:
                        turnCamera();
                        break;
                    case R.id.tv_btn_2:
                        MediaHelper.openPhoto(mActivity);
                        ToastUtil.showToast(mActivity, "tv_btn_2");
                        break;
                }
            }
        });
    }

    private void turnCamera() {
        Camera2Activity.goToPage(mActivity, false);
    }


    /**
     * Only RESULT_OK results are processed by the switch; a UCrop error result has a different
     * code, so it is logged and then goes no further.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            LogUtils.e("cropError:" + cropError.getMessage());

        }
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1001:
                    // Only the first selected Uri is sent on to cropping, and an empty selection
                    // does nothing.
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    LogUtils.d("Matisse mSelected: " + mSelected);
                    if (mSelected.size() > 0)
                        MediaHelper.startPhotoZoom(mActivity, mSelected.get(0));
                    break;
                case 222:

                    // A null output Uri leaves nothing to upload, so a failure toast is shown and
                    // headPic keeps its old value.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        uploadImage(resultUri);
                    } else {
                        ToastUtil.showToast(mActivity, "裁剪失败!");
                    }
                    break;
                case 224:
                    // Reads a file path from the "result_key_media_path" extra and turns it into a
                    // Uri with FileHelper, then sends it to the same crop step as a gallery pick.
                    String path = data.getStringExtra("result_key_media_path");
                    Uri uri = FileHelper.getFileUri(mActivity, path);
                    MediaHelper.startPhotoZoom(mActivity, uri);
                    break;
            }
        }
    }

    /**
     * File(URI) accepts only an absolute file: URI, so the crop output must name a local file; its
     * path then feeds both the immediate preview and the upload.
     */
    private void uploadImage(Uri resultUri) {
        File file = null;
        try {
            file = new File(new URI(resultUri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        String path = file.getPath();
        LogUtils.e("uploadImage file length:" + new File(path).getAbsolutePath());


        // The preview is shown before the upload starts, so the avatar view changes even if the
        // upload later fails and headPic stays as it was.
        Glide.with(mActivity).load(path).into(ivAvatar);


        uploadAvatar(path);
    }


    /**
     * Uploads the file under an object key built from the current user's ID; the progress listener
     * only logs, and the upload listener is the only place that writes headPic.
     */
    private void uploadAvatar(String path) {
        String userId = UserDataUtils.getCurrentUser(this);
        String objectKey = OssObjectKeyMananger.makeUserAvatarKey(userId);
        OssManager.getInstance().uploadFile(this, userId, objectKey, path)
                .addProgressListener((currentSize, totalSize) -> {
                    LogUtils.d("OssManager ProgressListener currentSize= " + currentSize + " totalSize= " + totalSize);
                })
                .addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String objectKey, OSSAsyncTask task) {
                        LogUtils.d("OssManager onStart ");
                    }

                    @Override
                    public void onSuccess(String objectKey, String fileUrl) {
                        LogUtils.d("OssManager onSuccess fileName= " + objectKey + " FileUrl= " + fileUrl);
                        // Replaces any URL from an earlier upload, so the last successful upload
                        // is the one completeInfo sends.
                        headPic = fileUrl;
                        ToastUtil.showToast(mActivity, "上传成功");
                    }

                    @Override
                    public void onFailure(String objectKey, Throwable error) {
                        // On failure headPic is left unchanged, so a later submit uses the
                        // previous successful URL or null.
                        LogUtils.d("OssManager onFailure error= " + error.getMessage());
                        ToastUtil.showToast(mActivity, "上传失败");
                    }
                });

    }

    /**
     * The presenter calls this after a successful save; the activity stays open and only asks for
     * the latest user info.
     */
    @Override
    public void modifyUserInfoSuccess() {
        mPresenter.fetchLatestUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Asks OssManager to cancel its tasks before super.onDestroy() tears the activity down.
        OssManager.getInstance().cancelAllTask();
        super.onDestroy();
    }
}
