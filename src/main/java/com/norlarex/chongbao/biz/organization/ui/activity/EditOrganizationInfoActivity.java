/*
 * Loads an existing organization's details and lets the user change its avatar, address, join
 * type, help types, phone and introduction, then sends the update through
 * EditOrganizationInfoPresenter. init reads the org id from the launching intent and asks the
 * presenter for details, which come back in showOrgDetailInfo to fill mLocationResult, mAvatarUrl,
 * mJoinType and the views. A new avatar goes from camera or gallery to crop to upload, with
 * onActivityResult chaining the request codes. The address comes from LocationSearchActivity.
 * Confirm validates the form and calls organizationUpdate, and on success an OrgUpdateEvent is
 * posted and the screen closes.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.dialogs.DialogFragmentUtils;
import com.norlarex.chongbao.biz.dialogs.SelectDialog;
import com.norlarex.chongbao.biz.location.data.entity.LocationSearchResultEntity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationSearchActivity;
import com.norlarex.chongbao.biz.organization.data.event.OrgUpdateEvent;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.presenter.EditOrganizationInfoPresenter;
import com.norlarex.chongbao.biz.organization.view.IEditOrganizationInfoView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.camera.CameraActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.FileHelper;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.MediaHelper;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for the avatar, address row, join-type row and confirm button.
 * The presenter calls back through IEditOrganizationInfoView.
 */
public class EditOrganizationInfoActivity extends BaseActivity<IEditOrganizationInfoView,EditOrganizationInfoPresenter>
        implements IEditOrganizationInfoView,View.OnClickListener {
    @BindView(R.id.mToolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bar_title)
    TextView barTitle;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.fl_bar_back)
    FrameLayout barBack;
    /**
     * Request codes that route onActivityResult. The camera and gallery paths both lead to the
     * crop code, and only the crop result starts an upload.
     */
    private static final int REQUEST_CODE_CHOOSE_AVATAR_CAMERA = 10;
    private static final int REQUEST_CODE_CHOOSE_AVATAR_PHOTO = 11;
    private static final int REQUEST_CODE_CHOOSE_AVATAR_CROP = 12;
    private static final int REQUEST_CODE_ADDRESS = 30;
    @BindView(R.id.iv_upload_avatar)
    ImageView ivUploadAvatar;
    @BindView(R.id.tv_org_create_avatar_alert)
    TextView tvOrgCreateAvatarAlert;
    @BindView(R.id.et_org_name)
    EditText etOrgName;
    @BindView(R.id.rl_org_address)
    RelativeLayout rlOrgAddress;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.rb_group_type_1)
    CheckBox rbGroupType1;
    @BindView(R.id.rb_group_type_2)
    CheckBox rbGroupType2;
    @BindView(R.id.et_org_phone)
    EditText etOrgPhone;
    @BindView(R.id.ll_org_adopt_type)
    LinearLayout llOrgAdoptType;
    @BindView(R.id.tv_org_group_property)
    TextView tvOrgGroupProperty;
    @BindView(R.id.rl_org_property)
    RelativeLayout rlOrgProperty;
    @BindView(R.id.iv_org_address_icon)
    ImageView ivOrgAddressIcon;
    @BindView(R.id.et_organization_introduction)
    EditText etOrganizationIntroduction;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Holds the Uri returned by MediaHelper.startPhotoZoom on the camera path.
     */
    private Uri mAvatarUri = null;
    /**
     * Remote avatar address sent with the update. It is filled by showOrgDetailInfo or
     * uploadOrgAvatarSuccess and cleared when a new crop starts uploading, so while it is empty,
     * confirm stops at the avatar check.
     */
    private String mAvatarUrl = null;
    private String mOrgId;
    private PopupWindow mPopupWindow;
    /**
     * Address and coordinates sent on confirm. They are seeded from the server details and
     * replaced whole by a LocationSearchActivity result.
     */
    private LocationSearchResultEntity mLocationResult;
    private MaterialDialog mDownloadFileDialog;
    /**
     * Set by the two popup choices and overwritten by the server value in showOrgDetailInfo.
     */
    private int mJoinType = 1;//加组类型(1，直接 2需要审核)
    private static final String INTENT_KEY_ORG_ID = "intent_key_org_id";

    /**
     * Without this extra, mOrgId is null and is passed as null to the detail request.
     */
    public static void goToPage(Context context, String orgId){
        Intent intent = new Intent(context,EditOrganizationInfoActivity.class);
        intent.putExtra(INTENT_KEY_ORG_ID,orgId);
        context.startActivity(intent);
    }

    @Override
    protected EditOrganizationInfoPresenter createPresenter() {
        return new EditOrganizationInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_organization_info;
    }

    @Override
    protected void init() {
        // Order matters: initShow requests details for mOrgId, so initData must read the id first.
        initData();
        initListener();
        initShow();
    }

    @Override
    protected void onDestroy() {
        // Asks the presenter to cancel the avatar upload before the base class tears the activity
        // down.
        mPresenter.cancelUpload();
        super.onDestroy();
    }

    private void initShow() {
        setBarTitle(R.string.org_eidt_title);
        // The response arrives in showOrgDetailInfo, which fills the form.
        mPresenter.getOrgDetailInfo(mOrgId);
    }

    private void initListener() {
        // 点击事件
        ivUploadAvatar.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rlOrgProperty.setOnClickListener(this);
        rlOrgAddress.setOnClickListener(this);

        // The phone field stays visible while either help-type box is checked and hides only when
        // both are clear. This listener and the next mirror each other.
        rbGroupType1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    etOrgPhone.setVisibility(View.VISIBLE);
                }else {
                    if (!rbGroupType2.isChecked()){
                        etOrgPhone.setVisibility(View.GONE);
                    }else {
                        etOrgPhone.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        rbGroupType2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    etOrgPhone.setVisibility(View.VISIBLE);
                }else {
                    if (!rbGroupType1.isChecked()){
                        etOrgPhone.setVisibility(View.GONE);
                    }else {
                        etOrgPhone.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initData() {
        mOrgId = getIntent().getStringExtra(INTENT_KEY_ORG_ID);
    }

    /**
     * 确认创建组织
     */
    private void confirmCreateOrg() {
        // Checks run in order: avatar, address, introduction. The first failure shows its toast
        // and stops, so one tap gives at most one message.
        String avatarUrl = mAvatarUrl;
        LocationSearchResultEntity address = mLocationResult;
        if (checkOrgAvatar(avatarUrl)|| checkAddressNull(address) || checkIntroduction(etOrganizationIntroduction)){
            return;
        }
        //选了救助对象时需要验证电话
        if (!checkPetTypeNull(rbGroupType1,rbGroupType2) && checkPhoneNumNull(etOrgPhone)){
            return;
        }
        // org_name is taken from the location's title.
        String org_name = EmptyUtils.checkStringNull(mLocationResult.getTitle());
        String org_province = mLocationResult.getProvince();
        String org_city = mLocationResult.getCity();
        String org_city_code = mLocationResult.getCityCode();
        // With both boxes checked helpType is "1,2", and with neither it is an empty string.
        String helpType = getHelpType(rbGroupType1,rbGroupType2);

        String phoneNum = etOrgPhone.getText().toString();
        String orgSynopSis = etOrganizationIntroduction.getText().toString();
        EmptyUtils.checkStringNull(mLocationResult.getAddress());
        double longitude = mLocationResult.getLongitude();
        double atitude = mLocationResult.getLatitude();
        // Longitude and latitude come from mLocationResult, which holds either the server's
        // coordinates or the last chosen search result.
        mPresenter.organizationUpdate(mOrgId,mJoinType,
                org_name,org_province,org_city,org_city_code,phoneNum,orgSynopSis,helpType,
                avatarUrl,longitude,atitude);

    }
    /**
     * 上传组织头像
     * @param result
     */
    private void uploadAvatar(Uri result) {
        // The preview is shown from the local file straight away. mAvatarUrl stays empty until
        // uploadOrgAvatarSuccess fires, so confirming before that stops at the avatar check.
        mAvatarUrl = null;
        // The local path of the cropped image. Glide shows it at once while uploadOrgAvatar sends
        // the same file.
        String filePath = getFilePath(result);
        File file = new File(filePath);
        LogUtils.e("uploadImage file length:" + file.getAbsolutePath());
        Glide.with(mActivity).load(filePath).into(ivUploadAvatar);

        // 上传文件
        mPresenter.uploadOrgAvatar(filePath);
    }

    //转化filePath
    private String getFilePath(Uri result){
        File file = null;
        try {
            // Goes through java.net.URI, because the File(URI) constructor accepts only an
            // absolute file: scheme URI, such as the crop output here.
            file = new File(new URI(result.toString()));
        }catch (URISyntaxException e){
            e.printStackTrace();
        }
        return file.getPath();
    }

    //检查头像是否为空
    private boolean checkOrgAvatar(String avatarUrl) {
        // Returns true to mean invalid, like the other check helpers, so the caller can chain them
        // with ||.
        if (EmptyUtils.isEmpty(avatarUrl)){
            ToastUtil.showToast(this,getResources().getString(R.string.org_create_avatar_is_null));
            return true;
        }
        return false;
    }
        //检查组织名称是否为空
    private boolean checkOrgNameNull(EditText et_org_name) {
        String name = et_org_name.getText().toString();
        if (EmptyUtils.isEmpty(name)){
            ToastUtil.showToast(this,getResources().getString(R.string.org_create_name_is_null));
            return true;
        }
        return false;
    }
    private boolean checkAddressNull(LocationSearchResultEntity address) {
        if (address == null){
            ToastUtil.showToast(this,getResources().getString(R.string.org_create_address_is_null));
            return true;
        }
        return false;
    }

    /**
     * Returns true only when no box in args is checked. With no arguments it also returns true.
     */
    private boolean checkPetTypeNull(CheckBox... args){
        for (CheckBox cb : args
                ) {
            if (cb.isChecked()){
                return false;
            }
        }
        return true;
    }

    private boolean checkPhoneNumNull(EditText et_org_phone) {
        String phone = et_org_phone.getText().toString();
        if (EmptyUtils.isEmpty(phone)){
            ToastUtil.showToast(this,getResources().getString(R.string.org_create_phone_is_null));
            return true;
        }
        return false;
    }


    private boolean checkIntroduction(EditText et_introduction) {
        String introduction = et_introduction.getText().toString();
        if (EmptyUtils.isEmpty(introduction)){
            ToastUtil.showToast(this,getResources().getString(R.string.org_create_introduction_is_null));
            return true;
        }
        return false;
    }

    private boolean checkProveFileUrlNull(String proveFileUrl) {
        if (EmptyUtils.isEmpty(proveFileUrl)){
            ToastUtil.showToast(this,getResources().getString(R.string.org_create_upload_prove_file_url_null));
            return true;
        }
        return false;
    }
    //获取选中的复选框的值
    private String getHelpType(CheckBox... args){
        StringBuilder sb = new StringBuilder();
        // Positions are 1-based, so box k adds k. With the first and second boxes checked the
        // builder holds "1,2,".
        for (int i =1; i < args.length+1;i++){
            if(args[i-1].isChecked()){
                sb.append(i).append(",");
            }
        }
        // Drops the trailing comma, so "1,2," becomes "1,2". An empty builder is left empty.
        if (sb.toString().endsWith(",")){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_upload_avatar:
                // Both request codes are passed so camera and gallery results reach their own
                // cases in onActivityResult.
                goToPicSelector(REQUEST_CODE_CHOOSE_AVATAR_PHOTO,REQUEST_CODE_CHOOSE_AVATAR_CAMERA);
                break;
            case R.id.rl_org_property:
                showPopupWindow();
                break;
            case R.id.rl_org_address:
                //打开搜索地址的页面
                LocationSearchActivity.goToPageForResult(this,REQUEST_CODE_ADDRESS);
                break;
            case R.id.tv_confirm:
                confirmCreateOrg();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //接收拍摄的图片
            case REQUEST_CODE_CHOOSE_AVATAR_CAMERA:
                // Runs whenever data is present. The path under result_key_media_path becomes a
                // file Uri that is handed to the crop screen.
                if (data != null) {
                    String imgPath = data.getStringExtra("result_key_media_path");
                    Uri uri = FileHelper.getFileUri(mActivity, imgPath);
                    mAvatarUri = MediaHelper.startPhotoZoom(mActivity, uri, REQUEST_CODE_CHOOSE_AVATAR_CROP);
                }
                break;
            //在图库中选择图片
            case REQUEST_CODE_CHOOSE_AVATAR_PHOTO:
                if (resultCode == RESULT_OK) {
                    // Only the first chosen image is cropped. goToPicSelector opens the picker
                    // with a limit of one.
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    LogUtils.d("Matisse mSelected: " + mSelected);
                    if (mSelected.size() > 0) {
                        MediaHelper.startPhotoZoom(mActivity, mSelected.get(0), REQUEST_CODE_CHOOSE_AVATAR_CROP);
                    }
                }
                break;
            //对拍摄的照片和截取的图片进行统一的截取
            case REQUEST_CODE_CHOOSE_AVATAR_CROP:
                if (resultCode == RESULT_OK) {
                    // UCrop.getOutput reads the cropped file's Uri from the result intent. Only
                    // this case starts an upload.
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        uploadAvatar(resultUri);
                    } else {
                        ToastUtil.showToast(mActivity, "裁剪失败!");
                    }
                }
                break;
            case REQUEST_CODE_ADDRESS:
                if (resultCode == RESULT_OK){
                    // The whole location, coordinates included, replaces the server-seeded one,
                    // and its title becomes the shown label.
                    mLocationResult = data.getParcelableExtra("KEY_RES_DATA");
                    String address = EmptyUtils.checkStringNull(mLocationResult.getTitle());
                    EmptyUtils.checkStringNull(mLocationResult.getAddress());
                    tvOrgAddress.setText(address);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示popup window
     */
    private void showPopupWindow() {
        // Built once on first use and then reused, so each later call toggles it between shown and
        // dismissed.
        if (mPopupWindow == null) {
            final View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_layout_org_perporty, null);
            // Each choice updates mJoinType and the label together, so the confirm request matches
            // what is displayed.
            view.findViewById(R.id.tv_btn_create_property_everyone).setOnClickListener(v -> {
                mJoinType = 1;
                tvOrgGroupProperty.setText(getResources().getString(R.string.org_create_group_property_type_one));
                mPopupWindow.dismiss();
            });
            view.findViewById(R.id.tv_btn_create_property_need_apply).setOnClickListener(v -> {
                mJoinType = 2;
                tvOrgGroupProperty.setText(getResources().getString(R.string.org_create_group_property_type_two));
                mPopupWindow.dismiss();
            });

            mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setContentView(view);

            mPopupWindow.setFocusable(true);
        }

        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // Shifts the popup left by the ws67dp dimension and down by ws1dp, relative to the
            // property row.
            int dX = (int) -getResources().getDimension(R.dimen.ws67dp);
            int dY = (int) getResources().getDimension(R.dimen.ws1dp);
            mPopupWindow.showAsDropDown(rlOrgProperty, dX, dY);
        }
    }

    private void goToPicSelector(int requestPhotoCode, int requestCaptureCode) {
        // tv_btn_1 opens the camera and tv_btn_2 opens the gallery, which allows one image.
        DialogFragmentUtils.showSelectDialog(mActivity, new SelectDialog.OnBtnsClickListener() {
            @Override
            public void btnClick(int viewId) {
                switch (viewId) {
                    case R.id.tv_btn_1:
                        CameraActivity.goToPage(mActivity, false, requestCaptureCode);
                        break;
                    case R.id.tv_btn_2:
                        MediaHelper.openPhoto(mActivity, 1, requestPhotoCode, MimeType.ofImage());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void uploadOrgAvatarSuccess(String url) {
        mAvatarUrl = url;
    }

    @Override
    public void showOrgDetailInfo(OrgDetailResp respData) {
        // A new entity is created only when EmptyUtils treats mLocationResult as empty. Either
        // way, the fields below are set from the server values.
        if (EmptyUtils.isEmpty(mLocationResult)){
            mLocationResult = new LocationSearchResultEntity();
        }
        // The org address becomes the location title, the same field shown in tvOrgAddress and
        // read by confirm.
        String address = EmptyUtils.checkStringNull(respData.getOrgAddress());
        String orgProvince = EmptyUtils.checkStringNull(respData.getOrgProvince());
        String orgCity = EmptyUtils.checkStringNull(respData.getOrgCity());
        String cityCode = EmptyUtils.checkStringNull(respData.getCityCode());
        double longitude = respData.getLongitude();
        double atitude = respData.getAtitude();
        mLocationResult.setTitle(address);
        mLocationResult.setProvince(orgProvince);
        mLocationResult.setCity(orgCity);
        mLocationResult.setCityCode(cityCode);
        mLocationResult.setLongitude(longitude);
        mLocationResult.setLatitude(atitude);

        mLocationResult.setCityCode(EmptyUtils.checkStringNull(respData.getCityCode()));
        String imgUrl = EmptyUtils.checkStringNull(respData.getImgUrl());
        String orgName = EmptyUtils.checkStringNull(respData.getOrgName());
        String helpType = EmptyUtils.checkStringNull(respData.getHelpType());
        String phone = EmptyUtils.checkStringNull(respData.getOrgPhone());
        int joinType = respData.getOrgJoinType();
        String orgSynopSis = EmptyUtils.checkStringNull(respData.getOrgSynopsis());
        // Seeding mAvatarUrl from the server lets the user confirm without picking a new avatar.
        mAvatarUrl = imgUrl;
        mJoinType = joinType;
        refreshUI(mAvatarUrl,orgName,helpType,phone,mJoinType,orgSynopSis,address);
    }

    @Override
    public void updateOrgInfoSuccess() {
        ToastUtil.showToast("更新组织信息成功!");
        // Posts OrgUpdateEvent to EventBus subscribers before the screen finishes.
        EventBus.getDefault().post(new OrgUpdateEvent());
        finish();
    }

    /**
     * 刷新界面
     */
    private void refreshUI(String imgUrl,String orgName,String helpType,String phone,int joinType,String orgSynopSis,String orgAddress) {
        Glide.with(mActivity).load(imgUrl).into(ivUploadAvatar);
        etOrgName.setText(orgName);
        //处理帮助类型
        if (helpType.contains("1")){
            rbGroupType1.setChecked(true);
            etOrgPhone.setVisibility(View.VISIBLE);
            etOrgPhone.setText(phone);
        }
        if (helpType.contains("2")){
            rbGroupType2.setChecked(true);
            etOrgPhone.setVisibility(View.VISIBLE);
            etOrgPhone.setText(phone);
        }
        //处理加组类型
        if (joinType == 1){
            tvOrgGroupProperty.setText(getResources().getString(R.string.org_create_group_property_type_one));
        }else if (joinType == 2){
            tvOrgGroupProperty.setText(getResources().getString(R.string.org_create_group_property_type_two));
        }
        etOrganizationIntroduction.setText(orgSynopSis);
        tvOrgAddress.setText(orgAddress);
    }
}
