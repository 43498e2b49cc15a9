/*
 * Collects the details for a new welfare organization and submits them through the presenter:
 * avatar, name, map location, introduction, proof image, help types, phone and join type. Images
 * are chosen from a camera-or-gallery dialog. Avatar picks pass through a crop step before upload,
 * while proof images upload directly, and each upload's server URL comes back through
 * uploadOrgAvatarSuccess or uploadOrgLetterSuccess. confirmCreateOrg submits only when those
 * stored URLs, the location result and the text fields pass checks in a fixed order. The template
 * letter is fetched via the presenter and copied into a local picture file off the calling thread,
 * and a successful create posts an OrgCreateSuccessEvent and finishes the screen.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.dialogs.DialogFragmentUtils;
import com.norlarex.chongbao.biz.dialogs.SelectDialog;
import com.norlarex.chongbao.biz.home.ui.activity.GalleryActivity;
import com.norlarex.chongbao.biz.location.data.entity.LocationSearchResultEntity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationSearchActivity;
import com.norlarex.chongbao.biz.organization.data.event.OrgCreateSuccessEvent;
import com.norlarex.chongbao.biz.organization.presenter.CreateWelfareOrgInfoPresenter;
import com.norlarex.chongbao.biz.organization.view.ICreateWelfareOrgInfoView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.camera.BitmapUtils;
import com.norlarex.chongbao.tec.camera.CameraActivity;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.StrUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.FileHelper;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.MediaHelper;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateWelfareOrgInfoActivity extends BaseActivity<ICreateWelfareOrgInfoView, CreateWelfareOrgInfoPresenter> implements ICreateWelfareOrgInfoView, View.OnClickListener {

    /**
     * Intent extra key written by goToPage and read back by initData.
     */
    private static final String KEY_ORG_TYPE = "KEY_ORG_TYPE";
    EditText etOrganizationIntroduction;
    /**
     * Organization type taken from the launching intent and passed unchanged to the presenter on
     * submit.
     */
    private int mOrgType;
    /**
     * Request codes: 1x for the avatar flow, 2x for the proof flow and 30 for the address picker.
     * They must stay distinct because onActivityResult dispatches on the code alone. The camera
     * codes are handed to CameraActivity through goToPicSelector.
     */
    public static final int REQUEST_CODE_CHOOSE_AVATAR_CAMERA = 10;
    private static final int REQUEST_CODE_CHOOSE_AVATAR_PHOTO = 11;
    private static final int REQUEST_CODE_CHOOSE_AVATAR_CROP = 12;
    public static final int REQUEST_CODE_CHOOSE_PROVE_CAMERA = 20;
    private static final int REQUEST_CODE_CHOOSE_PROVE_PHOTO = 21;
    private static final int REQUEST_CODE_ADDRESS = 30;
    ImageView ivUploadAvatar;
    EditText etOrgName;
    TextView tvOrgAddress;
    CheckBox rbGroupType1;
    CheckBox rbGroupType2;
    EditText etOrgPhone;
    TextView tvOrgGroupProperty;
    TextView tvDownloadProveTemplate;
    TextView tvUploadProve;
    TextView tvConfirm;
    RelativeLayout rlOrgAddress;
    RelativeLayout rlOrgProperty;
    private PopupWindow mPopupWindow;
    /**
     * Crop destination returned by MediaHelper.startPhotoZoom. Only the avatar camera path stores
     * it; the gallery path discards the returned value.
     */
    private Uri mAvatarUri = null;
    /**
     * Server URL of the uploaded avatar. It is null until uploadOrgAvatarSuccess runs and is reset
     * to null at the start of every new upload, so confirming while an upload is pending fails the
     * avatar check.
     */
    private String mAvatarUrl = null;
    /**
     * Server URL of the proof image, set by uploadOrgLetterSuccess. Submission requires it, and
     * onViewClicked does nothing while it is null.
     */
    private String mProveFileUrl = null;

    /**
     * Location chosen in the address picker. checkAddressNull relies on it staying null until a
     * RESULT_OK arrives.
     */
    private LocationSearchResultEntity mLocationResult;
    /**
     * Built lazily on the first showDownloadProveTemplateDialog call and reused afterwards.
     */
    private MaterialDialog mDownloadFileDialog;
    /**
     * Join type sent on submit. The popup's "everyone" option sets 1, which is also the default,
     * and its "need apply" option sets 2.
     */
    private int mJoinType = 1;
    /**
     * Letter URL from the last fetchOrgLetterSuccess, normalised through
     * EmptyUtils.checkStringNull.
     */
    private String orgLetter;
    ImageView ivProve;

    /**
     * Starts the screen with the org type as an extra; it is launched with startActivity, so no
     * result is returned to the caller.
     */
    public static void goToPage(Context context, int orgType) {
        Intent intent = new Intent(context, CreateWelfareOrgInfoActivity.class);
        intent.putExtra(KEY_ORG_TYPE, orgType);
        context.startActivity(intent);
    }

    @Override
    protected CreateWelfareOrgInfoPresenter createPresenter() {
        return new CreateWelfareOrgInfoPresenter();
    }

    /**
     * Reads the intent extra first, then wires the click and check listeners, then sets the bar
     * title.
     */
    @Override
    protected void init() {
        initData();
        initListener();
        initShow();
    }

    /**
     * Asks the presenter to cancel pending uploads before the base class runs its own teardown.
     */
    @Override
    protected void onDestroy() {
        mPresenter.cancelUpload();
        super.onDestroy();
    }

    private void initShow() {
        setBarTitle(R.string.org_popup_title_create);
    }

    private void initListener() {
        ivUploadAvatar.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rlOrgProperty.setOnClickListener(this);
        tvDownloadProveTemplate.setOnClickListener(this);
        tvUploadProve.setOnClickListener(this);
        rlOrgAddress.setOnClickListener(this);
        // Both check listeners apply the same rule: the phone field is visible when at least one
        // of the two boxes is checked and gone when both are unchecked. For example, unchecking
        // box 1 while box 2 stays checked keeps the field visible.
        rbGroupType1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    if (!rbGroupType2.isChecked()) {
                        etOrgPhone.setVisibility(View.GONE);
                    } else {
                        etOrgPhone.setVisibility(View.VISIBLE);
                    }
                } else {
                    etOrgPhone.setVisibility(View.VISIBLE);
                }
            }
        });
        rbGroupType2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    if (!rbGroupType1.isChecked()) {
                        etOrgPhone.setVisibility(View.GONE);
                    } else {
                        etOrgPhone.setVisibility(View.VISIBLE);
                    }
                } else {
                    etOrgPhone.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData() {
        // Falls back to type 1 when the extra is absent.
        mOrgType = getIntent().getIntExtra(KEY_ORG_TYPE, 1);
    }

    private void confirmCreateOrg() {
        // Checks run in this order: avatar URL, name, location, introduction, proof URL, then
        // phone. Each returns true on failure after showing its own toast, and the first failure
        // aborts the submit.
        if (checkOrgAvatar(mAvatarUrl)) {
            return;
        }
        if (checkOrgNameNull(etOrgName)) {
            return;
        }
        if (checkAddressNull(mLocationResult)) {
            return;
        }
        if (checkIntroduction(etOrganizationIntroduction)) {
            return;
        }
        if (checkProveFileUrlNull(mProveFileUrl)) {
            return;
        }
        // The phone number is only required once a help type is selected
        if (!checkPetTypeNull(rbGroupType1, rbGroupType2)) {
            if (checkPhoneNumNull(etOrgPhone)) {
                return;
            }
        }
        // When neither box is checked, getHelpType returns "" and the toast below aborts the
        // submit, even though the phone check was skipped.
        String petType = getHelpType(rbGroupType1, rbGroupType2);
        String orgName = etOrgName.getText().toString();
        String orgPhone = etOrgPhone.getText().toString();
        String introduction = etOrganizationIntroduction.getText().toString();
        // Title and city code are normalised through checkStringNull. Province, city and
        // coordinates are passed exactly as the entity returns them.
        String addresstitle = EmptyUtils.checkStringNull(mLocationResult.getTitle());
        String address = EmptyUtils.checkStringNull(mLocationResult.getAddress());
        String cityCode = EmptyUtils.checkStringNull(mLocationResult.getCityCode());

        if (TextUtils.isEmpty(petType)) {
            ToastUtil.showToast(getString(R.string.msg_assist_type));
            return;
        }
        // Arguments are positional and must follow the presenter's parameter order. mJoinType
        // comes from the popup, or stays 1 if it was never opened.
        mPresenter.confirmCreateOrg(
                mOrgType,
                mAvatarUrl,
                orgName,
                mLocationResult.getProvince(),
                mLocationResult.getCity(),
                cityCode,
                addresstitle,
                mLocationResult.getLongitude(),
                mLocationResult.getLatitude(),
                petType,
                orgPhone,
                mJoinType,
                introduction,
                mProveFileUrl);

    }

    /**
     * Clears the previous URL first, so checkOrgAvatar fails until the new upload reports success.
     * The local cropped file is shown in the avatar view right away, before the upload finishes.
     */
    private void uploadAvatar(Uri mediaPath) {
        mAvatarUrl = null;
        String filePath = getFilePath(mediaPath);
        LogUtils.e("uploadImage file length:" + new File(filePath).getAbsolutePath());
        Glide.with(mActivity).load(filePath).into(ivUploadAvatar);
        mPresenter.uploadOrgAvatar(filePath);
    }

    /**
     * Proof images go straight to the presenter without cropping or a local preview. The preview
     * appears only after uploadOrgLetterSuccess supplies the server URL.
     */
    private void uploadProveFile(String filePath) {
        mPresenter.uploadOrgProveFile(filePath);
    }


    /**
     * Precondition: uri must use the file scheme, as the crop output here does. The File(URI)
     * constructor accepts only absolute, hierarchical file-scheme URIs and throws
     * IllegalArgumentException for others, such as content URIs.
     */
    private String getFilePath(Uri uri) {
        File uriFile = null;
        try {
            uriFile = new File(new URI(uri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return uriFile.getPath();
    }

    /**
     * Like every check* helper here, this returns true when the value is missing, after showing a
     * toast. Callers therefore return on true.
     */
    private boolean checkOrgAvatar(String url) {
        if (EmptyUtils.isEmpty(url)) {
            ToastUtil.showToast(this, getResources().getString(R.string.org_create_avatar_is_null));
            return true;
        }
        return false;
    }

    private boolean checkOrgNameNull(EditText et) {
        if (EmptyUtils.isEmpty(et.getText().toString())) {
            ToastUtil.showToast(this, getResources().getString(R.string.org_create_name_is_null));
            return true;
        }
        return false;
    }

    private boolean checkAddressNull(LocationSearchResultEntity address) {
        if (address == null) {
            ToastUtil.showToast(this, getResources().getString(R.string.org_create_address_is_null));
            return true;
        }
        return false;
    }

    /**
     * Returns true when no box is checked. An empty argument list also yields true.
     */
    private boolean checkPetTypeNull(CheckBox... checkBoxes) {
        boolean isNotChecked = true;
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                isNotChecked = false;
                break;
            }
        }
        return isNotChecked;
    }

    /**
     * Fails in two ways, each with its own toast: empty text, or text that StrUtils.checkMobile
     * rejects.
     */
    private boolean checkPhoneNumNull(EditText et) {
        if (EmptyUtils.isEmpty(et.getText().toString())) {
            ToastUtil.showToast(this, getResources().getString(R.string.org_create_phone_is_null));
            return true;
        } else if (!StrUtils.checkMobile(et.getText().toString())) {
            ToastUtil.showToast(this, getResources().getString(R.string.org_create_phone_is_correct));
            return true;
        }
        return false;
    }

    private boolean checkIntroduction(EditText et) {
        if (EmptyUtils.isEmpty(et.getText().toString())) {
            ToastUtil.showToast(this, getResources().getString(R.string.org_create_introduction_is_null));
            return true;
        }
        return false;
    }

    private boolean checkProveFileUrlNull(String proveFileUrl) {
        if (EmptyUtils.isEmpty(proveFileUrl)) {
            ToastUtil.showToast(this, getResources().getString(R.string.org_create_upload_prove_file_url_null));
            return true;
        }
        return false;
    }

    /**
     * Builds the 1-based positions of the checked boxes in argument order, joined by commas. For
     * example, with both boxes checked the loop appends "1," then "2," to give "1,2,", and the
     * trim below turns that into "1,2". With only the second box checked the result is "2".
     */
    private String getHelpType(CheckBox... checkBoxes) {
        StringBuilder petType = new StringBuilder();
        for (int i = 1; i < checkBoxes.length + 1; i++) {
            if (checkBoxes[i - 1].isChecked()) {
                petType.append(i).append(",");
            }
        }
        if (petType.toString().endsWith(",")) {
            petType.deleteCharAt(petType.length() - 1);
        }
        return petType.toString();
    }

    @Override
    public void onClick(View v) {
        // The avatar and proof buttons open the same selector but pass different request codes, so
        // their results land in different onActivityResult cases.
        switch (v.getId()) {
            case R.id.iv_upload_avatar:
                goToPicSelector(REQUEST_CODE_CHOOSE_AVATAR_PHOTO, REQUEST_CODE_CHOOSE_AVATAR_CAMERA);
                break;
            case R.id.tv_confirm:
                confirmCreateOrg();
                break;
            case R.id.rl_org_property:
                showPopupWindow();
                break;
            case R.id.tv_download_prove_template:
                downloadProveTemplate();
                break;
            case R.id.tv_upload_prove:
                goToPicSelector(REQUEST_CODE_CHOOSE_PROVE_PHOTO, REQUEST_CODE_CHOOSE_PROVE_CAMERA);
                break;
            case R.id.rl_org_address:
                LocationSearchActivity.goToPageForResult(this, REQUEST_CODE_ADDRESS);
                break;
        }
    }

    /**
     * The template button only asks the presenter for the letter; the URL arrives later at
     * fetchOrgLetterSuccess.
     */
    private void downloadProveTemplate() {
        mPresenter.organizationGetLetter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The camera result carries its path under "result_key_media_path". It is turned into
            // a Uri and sent to the crop screen, whose result returns under
            // REQUEST_CODE_CHOOSE_AVATAR_CROP.
            case REQUEST_CODE_CHOOSE_AVATAR_CAMERA:
                //选择拍照
                if (resultCode == Activity.RESULT_OK) {
                    String mPhotoPath = data.getStringExtra("result_key_media_path");
                    Uri sourceUri = FileHelper.getFileUri(mActivity, mPhotoPath);
                    mAvatarUri = MediaHelper.startPhotoZoom(mActivity, sourceUri, REQUEST_CODE_CHOOSE_AVATAR_CROP);
                }
                break;
            case REQUEST_CODE_CHOOSE_AVATAR_PHOTO:
                //选择相册
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first picked Uri is cropped; an empty selection does nothing.
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    LogUtils.d("Matisse mSelected: " + mSelected);
                    if (mSelected.size() > 0) {
                        MediaHelper.startPhotoZoom(mActivity, mSelected.get(0), REQUEST_CODE_CHOOSE_AVATAR_CROP);
                    }
                }
                break;
            case REQUEST_CODE_CHOOSE_AVATAR_CROP:
                //图片裁剪后返回界面
                if (resultCode == RESULT_OK) {
                    // UCrop's output Uri feeds uploadAvatar, which needs a file-scheme Uri. A null
                    // output shows a toast instead.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        uploadAvatar(resultUri);
                    } else {
                        ToastUtil.showToast(mActivity, "裁剪失败!");
                    }
                }
                break;
            case REQUEST_CODE_CHOOSE_PROVE_CAMERA:
                //选择拍照 证明文件
                if (resultCode == Activity.RESULT_OK) {
                    // The proof photo path is uploaded as taken, without a crop step.
                    String mPhotoPath = data.getStringExtra("result_key_media_path");
                    uploadProveFile(mPhotoPath);
                }
                break;
            case REQUEST_CODE_CHOOSE_PROVE_PHOTO:
                //选择相册 证明文件
                if (resultCode == Activity.RESULT_OK) {
                    // obtainPathResult yields file paths rather than Uris, matching
                    // uploadProveFile's String parameter.
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    LogUtils.d("Matisse mSelected: " + mSelected);
                    if (mSelected.size() > 0) {
                        uploadProveFile(mSelected.get(0));
                    }
                }
                break;
            case REQUEST_CODE_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    // The entity is read from the "KEY_RES_DATA" extra; the address row shows only
                    // its title, normalised so that null becomes displayable text.
                    mLocationResult = data.getParcelableExtra("KEY_RES_DATA");
                    String addresstitle = EmptyUtils.checkStringNull(mLocationResult.getTitle());
                    String address = EmptyUtils.checkStringNull(mLocationResult.getAddress());
                    tvOrgAddress.setText(addresstitle);
                }
                break;

        }
    }

    private void showPopupWindow() {
        // The popup is built once and reused. A second tap while it is showing closes it instead
        // of reopening it.
        if (mPopupWindow == null) {
            View popupView = LayoutInflater.from(mActivity).inflate(R.layout.popup_layout_org_perporty, null);
            // Each option sets mJoinType, updates the label to match and closes the popup.
            popupView.findViewById(R.id.tv_btn_create_property_everyone).setOnClickListener(v -> {
                mJoinType = 1;
                tvOrgGroupProperty.setText(getResources().getString(R.string.org_create_group_property_type_one));
                mPopupWindow.dismiss();
            });
            popupView.findViewById(R.id.tv_btn_create_property_need_apply).setOnClickListener(v -> {
                mJoinType = 2;
                tvOrgGroupProperty.setText(getResources().getString(R.string.org_create_group_property_type_two));
                mPopupWindow.dismiss();
            });
            // The final constructor argument makes the popup focusable, so it can take touch focus
            // while shown.
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setContentView(popupView);
            mPopupWindow.setFocusable(true);
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // The dimensions resolve to pixels and the int cast truncates them. The negative x
            // offset shifts the popup left of rlOrgProperty's left edge, and y moves it down by
            // one ws1dp.
            int xOff = (int) -getResources().getDimension(R.dimen.ws67dp);
            int yOff = (int) getResources().getDimension(R.dimen.ws1dp);
            mPopupWindow.showAsDropDown(rlOrgProperty, xOff, yOff);
        }
    }

    private void showDownloadProveTemplateDialog() {
        // The dialog is built once and reused. Because cancelable(false) is set, only its two
        // buttons can close it.
        if (mDownloadFileDialog == null) {
            int color = ContextCompat.getColor(getApplicationContext(), R.color.main_item_tv_color);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(R.string.org_create_input_email_address);
            builder.titleColor(color);
            builder.inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            builder.positiveText("发送");
            builder.positiveColor(color);
            builder.titleGravity(GravityEnum.CENTER);
            builder.buttonsGravity(GravityEnum.CENTER);
            builder.negativeText("取消");
            builder.negativeColor(color);
            builder.cancelable(false);
            // onAny receives both buttons. The positive button calls sendProveTemplateEmail and
            // closes only when EmptyUtils reports the input view non-empty, otherwise the dialog
            // stays open; the negative button just closes it.
            builder.onAny((dialog, which) -> {
                if (which == DialogAction.POSITIVE) {
                    if (!EmptyUtils.isEmpty(mDownloadFileDialog.getInputEditText())) {
                        mPresenter.sendProveTemplateEmail();
                        mDownloadFileDialog.dismiss();
                    }
                } else if (which == DialogAction.NEGATIVE) {
                    mDownloadFileDialog.dismiss();
                }
            });
            mDownloadFileDialog = builder.build();
        }
        mDownloadFileDialog.show();
    }

    /**
     * The selection dialog's first button opens CameraActivity with cameraIntentId, and its second
     * opens the image picker with photoIntentId. Both return to onActivityResult under those
     * codes.
     */
    private void goToPicSelector(final int photoIntentId, final int cameraIntentId) {
        DialogFragmentUtils.showSelectDialog(mActivity, new SelectDialog.OnBtnsClickListener() {
            @Override
            public void btnClick(int btnId) {
                switch (btnId) {
                    case R.id.tv_btn_1:
                        CameraActivity.goToPage(mActivity, false, cameraIntentId);
                        break;
                    case R.id.tv_btn_2:
                        // MimeType.ofImage restricts the picker to image types.
                        MediaHelper.openPhoto(mActivity, 1, photoIntentId, MimeType.ofImage());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Called by the presenter after a successful create. It posts an OrgCreateSuccessEvent for any
     * EventBus subscribers and then finishes.
     */
    @Override
    public void confirmCreateSuccess() {
        ToastUtil.showToast(this, getResources().getString(R.string.org_create_success));
        EventBus.getDefault().post(new OrgCreateSuccessEvent());
        finish();
    }

    @Override
    public void uploadOrgAvatarSuccess(String url) {
        // Storing the URL is what lets checkOrgAvatar pass on the next submit.
        mAvatarUrl = url;
    }

    @Override
    public void uploadOrgLetterSuccess(String url) {
        // Reveals the proof preview loaded from the server URL and keeps the URL for submission
        // and for onViewClicked.
        ivProve.setVisibility(View.VISIBLE);
        Glide.with(mActivity).load(url).into(ivProve);
        mProveFileUrl = url;
    }

    @Override
    public void fetchOrgLetterSuccess(String letterUrl) {
        // A null URL is normalised first, so an empty or null letter both lead to the failure
        // toast.
        orgLetter = EmptyUtils.checkStringNull(letterUrl);
        if (EmptyUtils.isEmpty(orgLetter)) {
            ToastUtil.showToast("下载失败");
        } else {
            // Glide downloads the letter as a cached File. onResourceReady then copies it into a
            // new picture file inside an Rx chain, with threading delegated to
            // RxUtil.applySchedulers.
            Glide.with(mActivity).asFile().load(orgLetter).into(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(final File resource, Transition<? super File> transition) {
                    Observable.just(resource)
                            .map(new Function<File, File>() {
                                @Override
                                public File apply(File file) throws Exception {
                                    LogUtils.e("resource:" + resource);
                                    // The name comes from the current time in milliseconds plus
                                    // ".png", so each download gets its own file as long as the
                                    // millisecond values differ.
                                    File imageName = BitmapUtils.getSaveImageFile(System.currentTimeMillis() + ".png");
                                    FileHelper.CopySdcardFile(resource.getAbsolutePath(), imageName.getAbsolutePath());
                                    return imageName;
                                }
                            })
                            .compose(RxUtil.applySchedulers())
                            .subscribe(new HttpResultObserver<File>(CreateWelfareOrgInfoActivity.this) {
                                @Override
                                public void onNext(File file) {
                                    String pathName = file.getAbsolutePath();
                                    // Shows only the part after the last "/" after a fixed prefix.
                                    // For example, a path ending in "/Pictures/123.png" is shown
                                    // as "123.png".
                                    ToastUtil.showToast("下载成功,文件存储路径：/文件夹/Pictures/" + pathName.substring(pathName.lastIndexOf("/") + 1, pathName.length()));
                                }
                            });
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }
            });
        }
    }

    /**
     * Opens GalleryActivity with the proof URL as a one-item list under "pictures". It does
     * nothing until a proof upload has succeeded.
     */
    public void onViewClicked() {
        if (mProveFileUrl != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(mProveFileUrl);
            Intent intent = new Intent(mActivity, GalleryActivity.class);
            intent.putStringArrayListExtra("pictures", list);
            mActivity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_welfare_org_info;
    }
}
