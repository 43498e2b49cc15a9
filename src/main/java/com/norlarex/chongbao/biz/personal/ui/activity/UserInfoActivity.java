/*
 * Profile screen where the user views and edits nickname, birthday, sex, signature and avatar,
 * then saves them through the presenter. init asks the presenter for the latest user info, and
 * showUserInfo fills the rows from a RespLogin. Nickname and signature are edited in child
 * activities whose results come back through onActivityResult by request code. Birthday comes from
 * a date picker and sex from a list dialog. An avatar goes camera or album, then crop, then a
 * Glide preview and an OSS upload whose URL lands in headPic. saveData sends the row texts plus
 * headPic and is refused while that upload is running.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.dialogs.DialogFragmentUtils;
import com.norlarex.chongbao.biz.dialogs.SelectDialog;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.personal.presenter.UserInfoPresenter;
import com.norlarex.chongbao.biz.personal.view.IUserInfoView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.oss.OssManager;
import com.norlarex.chongbao.tec.oss.OssObjectKeyMananger;
import com.norlarex.chongbao.tec.oss.OssUploadListener;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.FileHelper;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.MediaHelper;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.TimeUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe： 设置个人信息
 */
public class UserInfoActivity extends BaseActivity<IUserInfoView, UserInfoPresenter>
        implements IUserInfoView, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    Toolbar toolbar;
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    TextView tvRight;
    CircleImageView ivAvatar;
    TextView tvSelectAvatar;
    TextView tvNicknamePrefix;
    TextView tvNickname;
    RelativeLayout rlNickname;
    TextView tvIdPrefix;
    TextView tvId;
    RelativeLayout rlId;
    TextView tvBirthdayPrefix;
    TextView tvBirthday;
    RelativeLayout rlBirthday;
    TextView tvSexPrefix;
    TextView tvSex;
    RelativeLayout rlSex;
    TextView tvPhonePrefix;
    TextView tvPhone;
    RelativeLayout rlPhone;
    TextView tvSignaturePrefix;
    TextView tvSignature;
    RelativeLayout rlSignature;
    TextView tvAreaPrefix;
    TextView tvArea;
    RelativeLayout rlArea;

    /**
     * Built lazily on the first tap of the sex row and reused afterwards, so its items and
     * callback are set up once.
     */
    private MaterialDialog sexDialog;

    /**
     * Avatar URL sent on save. It starts as the value loaded by showUserInfo and is replaced only
     * when an OSS upload succeeds. After a failed upload it keeps its old value even though
     * ivAvatar already shows the new local image.
     */
    private String headPic;
    /**
     * True from the start of uploadAvatar until onSuccess or onFailure runs. saveData checks it so
     * the avatar URL is not saved before the upload has finished.
     */
    private volatile boolean avatarUploading;
    private Uri imageUri = null;

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void init() {
        // Listeners are attached before initShow starts the fetch, so the rows are clickable while
        // the data is still loading.
        initData();
        initListener();
        initShow();
    }

    private void initShow() {
        setBarTitle("个人资料");
        tvRight.setText("保存");

        mPresenter.fetchLatestUserInfo();
    }

    private void initListener() {
        tvRight.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        rlNickname.setOnClickListener(this);
        rlId.setOnClickListener(this);
        rlBirthday.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlSignature.setOnClickListener(this);
        rlArea.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only some rows have a handler: the id, phone and area cases do nothing.
        switch (v.getId()) {
            case R.id.tv_right: // 保存
                saveData();
                break;

            case R.id.iv_avatar: // 更换头像
                showDialog();
                break;

            case R.id.rl_nickname: // 昵称
                changeNickname();
                break;

            case R.id.rl_id:
                break;

            case R.id.rl_birthday: // 生日
                showDateDialog();
                break;

            case R.id.rl_sex: // 性别
                showSexDialog();
                break;

            case R.id.rl_phone:
                break;

            case R.id.rl_signature: // 签名
                changeSignature();
                break;

            case R.id.rl_area:
                break;
        }
    }

    private void showSexDialog() {
        // The chosen item text ("男" or "女") is written straight into tvSex, and saveData later
        // reads that text back as the sex value.
        if (sexDialog == null){
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity);
            List<String> items = new ArrayList<>();
            items.add("男");
            items.add("女");
            builder.title("选择性别");
            builder.items(items);
            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    LogUtils.e("position:" + position + ",text:" + text);
                    tvSex.setText(text);
                }
            });
            builder.cancelable(true);

            sexDialog = builder.build();
        }
        sexDialog.show();
    }

    private void showDateDialog() {
        TimeUtils.showDatePicker(mActivity, UserInfoActivity.this);
    }

    /**
     * Passes infoType 101 and the current nickname. The edited text returns in the INFO_CONTENT
     * extra under request code 101.
     */
    private void changeNickname() {
        Intent intent = new Intent(mActivity, UpdateUserInfoActivity.class);
        intent.putExtra("infoType", 101);
        intent.putExtra("INFO_CONTENT", tvNickname.getText().toString());
        startActivityForResult(intent, 101);
    }

    /**
     * Signature as last loaded by showUserInfo. It is passed as the starting text to
     * UpdateSignatureActivity, whose result arrives under request code 103.
     */
    private String signName = "";
    private void changeSignature() {
        Intent intent = new Intent(mActivity, UpdateSignatureActivity.class);
        intent.putExtra("INFO_CONTENT", signName);
        startActivityForResult(intent, 103);
    }

    /**
     * Same contract as changeNickname, but with infoType and request code 102 for the phone row.
     */
    private void changePhoneNum() {
        Intent intent = new Intent(mActivity, UpdateUserInfoActivity.class);
        intent.putExtra("infoType", 102);
        intent.putExtra("INFO_CONTENT", tvPhone.getText().toString());
        startActivityForResult(intent, 102);
    }

    /**
     * Reads the current row texts rather than separate model fields, so whatever the dialogs and
     * child screens wrote into the views is what gets saved.
     */
    private void saveData() {
        if (avatarUploading) {
            ToastUtil.showToast(mActivity, "头像上传中，请稍候");
            return;
        }
        String nickName = tvNickname.getText().toString();
        String birthday = tvBirthday.getText().toString();
        String sex = tvSex.getText().toString();
        String signature = tvSignature.getText().toString();
        String areaId = tvArea.getText().toString();
        // Each value is mapped to "" when EmptyUtils reports it empty, so the presenter never
        // receives null for these five fields. headPic is passed as it stands.
        nickName = EmptyUtils.isEmpty(nickName) ? "" : nickName;
        birthday = EmptyUtils.isEmpty(birthday) ? "" : birthday;
        sex = EmptyUtils.isEmpty(sex) ? "" : sex;
        signature = EmptyUtils.isEmpty(signature) ? "" : signature;
        areaId = EmptyUtils.isEmpty(areaId) ? "" : areaId;
        mPresenter.modifyUserInfo(nickName, birthday, sex, signature, areaId, headPic);
    }

    // 选择相机或照片
    private void showDialog() {
        DialogFragmentUtils.showSelectDialog(mActivity, new SelectDialog.OnBtnsClickListener() {
            @Override
            public void btnClick(int id) {
                switch (id) {
                    case R.id.tv_btn_1: // 相机
                        turnCamera();
                        break;

                    case R.id.tv_btn_2: // 相册
                        MediaHelper.openPhoto(mActivity);
                        break;
                }
            }
        });
    }

    private void turnCamera() {
        Camera2Activity.goToPage(mActivity, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays "" unless the camera result carries a path, so a missing intent falls through to
        // the failure toast.
        String tempFilePath = "";

        // A crop error is logged when UCrop supplies one. Because that result code is not
        // RESULT_OK, the next check then returns as well.
        if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            if (cropError == null){
                return;
            }
            LogUtils.e("cropError:" + cropError.getMessage());
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Final step of the avatar flow: camera (224) and album (1001) results both go to
            // MediaHelper.startPhotoZoom, and the cropped output arrives here.
            case 222: // 裁剪返回
                final Uri finalCropUri = UCrop.getOutput(data);
                if (finalCropUri != null) {
                    uploadImage(finalCropUri);
                } else {
                    ToastUtil.showToast(mActivity, "裁剪失败!");
                }
                break;

            case 1001: // 相册返回
                // Only the first selected image is used. An empty selection does nothing.
                List<Uri> mSelected = Matisse.obtainResult(data);
                LogUtils.d("Matisse mSelected: " + mSelected);
                // 选择了照片
                if (!mSelected.isEmpty()) {
                    Uri uri = mSelected.get(0);
                    MediaHelper.startPhotoZoom(mActivity, uri);
                }
                break;

            case 224: // 调用相机返回

                // 拍照
                if (!EmptyUtils.isEmpty(data)) {
                    // 拿到路径
                    tempFilePath = data.getStringExtra("result_key_media_path");
                }

                if (!EmptyUtils.isEmpty(tempFilePath)) {
                    // 拍照走执行截取
                    MediaHelper.startPhotoZoom(mActivity, FileHelper.getFileUri(mActivity, tempFilePath));
                } else {
                    ToastUtil.showToast("拍照失败!");
                }
                break;

            case 101: // 修改昵称
                // Cases 101 to 103 read data without a null check, so they rely on the child
                // screen returning an intent with RESULT_OK.
                String nickname = data.getStringExtra("INFO_CONTENT");
                LogUtils.e("content:" + nickname);
                tvNickname.setText(nickname);
                break;

            case 102:
                String phoneNum = data.getStringExtra("INFO_CONTENT");
                LogUtils.e("content:" + phoneNum);
                tvPhone.setText(phoneNum);
                break;

            case 103:
                String signature = data.getStringExtra("INFO_CONTENT");
                LogUtils.e("content:" + signature);
                tvSignature.setText(signature);
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param uri 本地路径
     */
    private void uploadImage(Uri uri) {
        // Resolves the content URI to a file path, which both the preview and the upload use.
        String filePath = FileUtils.getPath(this, uri);
        // 展示图片
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar);
        Glide.with(mActivity)
                .applyDefaultRequestOptions(options)
                .load(filePath)
                .into(ivAvatar);

        // 上传到oss
        uploadAvatar(filePath);
    }

    /**
     * 上传头像
     * @param filePath 本地文件路径
     */
    private void uploadAvatar(String filePath) {
        // The object key is derived from the current user id.
        String userId = UserDataUtils.getCurrentUser(this);
        // Set before the upload starts so a save tapped straight after cropping is refused.
        avatarUploading = true;
        OssManager.getInstance().uploadFile(this, userId, OssObjectKeyMananger.makeUserAvatarKey(userId), filePath)
                .addProgressListener((currentSize, totalSize) ->
                        LogUtils.d("OssManager ProgressListener currentSize= " + currentSize
                                + " totalSize= " + totalSize))
                .addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String taskTag, OSSAsyncTask task) {
                        LogUtils.d("OssManager onStart ");
                    }

                    @Override
                    public void onSuccess(String fileName, String fileUrl) {
                        LogUtils.d("OssManager onSuccess fileName= " + fileName + " FileUrl= " + fileUrl);
                        // Only this success path replaces headPic. A later save then sends the new
                        // URL.
                        headPic = fileUrl;
                        avatarUploading = false;
                        ToastUtil.showToast(mActivity, "上传成功");
                    }

                    @Override
                    public void onFailure(String taskTag, Throwable throwable) {
                        LogUtils.d("OssManager onFailure error= " + throwable.getMessage());
                        avatarUploading = false;
                        ToastUtil.showToast(mActivity, "上传失败");
                    }
                });
    }

    @Override
    public void modifyUserInfoSuccess() {
        Intent intent = getIntent();
        intent.putExtra("nickName", tvNickname.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showUserInfo(RespLogin respLogin) {
        if (!EmptyUtils.isEmpty(respLogin.getNickName())) {
            tvNickname.setText(respLogin.getNickName());
        }
        if (!EmptyUtils.isEmpty(respLogin.getUserId())) {
            tvId.setText(respLogin.getUserId());
        }
        if (!EmptyUtils.isEmpty(respLogin.getSex())) {
            // A sex value of 0 shows "男", and any other value shows "女". For example, 1 displays
            // "女".
            tvSex.setText(respLogin.getSex() == 0 ? "男" : "女");
        }
        if (!EmptyUtils.isEmpty(respLogin.getMobile())) {
            tvPhone.setText(respLogin.getMobile());
        }
        // Stored even when empty, unlike the other fields, so the signature editor opens with
        // whatever the server returned.
        signName = respLogin.getSignName();
        if (!EmptyUtils.isEmpty(signName)) {
            tvSignature.setText(signName);
        }

        // Overwrites headPic on every load, so a reload after an upload but before saving would
        // replace the uploaded URL.
        headPic = respLogin.getHeadPic();
        if (!EmptyUtils.isEmpty(headPic)){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar);
            Glide.with(mActivity)
                    .applyDefaultRequestOptions(options)
                    .load(headPic)
                    .into(ivAvatar);
        } else {
            tvSelectAvatar.setText("点击更换头像");
        }
        if (!EmptyUtils.isEmpty(respLogin.getBirthday())){
            // The birthday arrives as a numeric timestamp and is turned into display text by
            // TimeStampUtil.stampToDate.
            Long birthday = respLogin.getBirthday();
            tvBirthday.setText(TimeStampUtil.stampToDate(birthday));
        }
    }

    @Override
    public void updateUserInfoSuccess() {
        // Skips finish when the activity is already destroyed.
        if (!isDestroyed()){
            finish();
        }
    }

    private void initData(){
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        LogUtils.e("year:" + year + ",month:" + month + ",dayOfMonth：" + dayOfMonth);
        // DatePicker months are zero-based, so choosing March gives month 2, which is passed on as
        // 3.
        String date = TimeStampUtil.formatDatePicker(year, month + 1, dayOfMonth);
        tvBirthday.setText(date);
    }

    @Override
    protected void onDestroy() {
        // Cancels the OSS tasks before the activity is torn down.
        OssManager.getInstance().cancelAllTask();
        super.onDestroy();
    }
}
