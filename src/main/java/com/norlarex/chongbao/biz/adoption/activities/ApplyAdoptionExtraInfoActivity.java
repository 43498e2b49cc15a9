/*
 * Collects the second part of the application and submits the whole ApplicantInfoBean received
 * from ApplyAdoptionActivity. The fields for children, allergy, house type and marital status use
 * a shared bottom-list picker. The location comes from a one-shot location fix unless the user
 * picks one in ChoosePoiDialog. Commit reads the address, asks for confirmation and hands the bean
 * to PostApplicantInfoVm. When its loading state reports success, the activity posts
 * ApplicantEvent so the first screen closes, opens ApplicantInfoActivity and finishes itself.
 */
package com.norlarex.chongbao.biz.adoption.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.ChoosePoiDialog;
import com.norlarex.chongbao.biz.adoption.beans.ApplicantInfoBean;
import com.norlarex.chongbao.biz.adoption.beans.KeyValueBean;
import com.norlarex.chongbao.biz.adoption.constants.AdoptionConstants;
import com.norlarex.chongbao.biz.adoption.events.ApplicantEvent;
import com.norlarex.chongbao.biz.adoption.utils.AndroidBug5497Workaround;
import com.norlarex.chongbao.biz.adoption.vms.PostApplicantInfoVm;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.location.service.LocationServiceManager;
import com.norlarex.chongbao.databinding.ActivityApplyAdoptionInfoSettingBinding;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.widget.InputField;
import com.lordavo.baseui.fragment.imp.AlertDialogFragment;
import com.lordavo.baseui.fragment.imp.BottomListDialogAdapter;
import com.lordavo.baseui.fragment.imp.BottomListDialogFragment;
import com.lordavo.baseui.toolbar.BaseToolbarActivity;
import com.lordavo.baseui.toolbar.ToolbarOption;
import com.lordavo.baseui.utils.TextUtil;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 录入地址，婚姻状况，住宅信息....之类
 */
public class ApplyAdoptionExtraInfoActivity extends BaseToolbarActivity<ActivityApplyAdoptionInfoSettingBinding> {

    private ApplicantInfoBean petitionInfo;
    /**
     * Holds the most recently created picker so onClick can dismiss it before opening another;
     * every picker case replaces it with a new instance.
     */
    private BottomListDialogFragment<KeyValueBean> bottomListDialogFragment = null;
    private BottomListDialogAdapter.IDescriptionWrapper<KeyValueBean> mWrapper = KeyValueBean::getKey;
    private PostApplicantInfoVm mPostVm;
    /**
     * Read by the location listener in initLocation and set only by the ChoosePoiDialog callback.
     */
    private boolean mLocationChosenManually = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
    }

    // 布局组件点击事件
    public void onClick(View view) {

        // 关闭已显示的选择框
        if ((bottomListDialogFragment != null) && bottomListDialogFragment.isVisible())
            bottomListDialogFragment.dismiss();

        // Every picker case follows the same pattern: the chosen label goes into the clicked
        // field, and its constant goes into the bean.
        switch (view.getId()) {
            case R.id.input_has_kid:
                bottomListDialogFragment = new BottomListDialogFragment<>();
                bottomListDialogFragment.setList(Arrays.asList(
                        new KeyValueBean(getString(R.string.yes), AdoptionConstants.BoolType.TYPE_TRUE),
                        new KeyValueBean(getString(R.string.no), AdoptionConstants.BoolType.TYPE_FALSE)));
                // The lambda casts the clicked view to InputField, so these ids must belong to
                // InputField views in the layout.
                bottomListDialogFragment.setOnChoseListener((position, bean) -> {
                    ((InputField) view).setText(bean.getKey());
                    petitionInfo.setHasChildren(bean.getValue());
                });
                bottomListDialogFragment.setWrapper(mWrapper);
                bottomListDialogFragment.show(getSupportFragmentManager(), "dialog");
                break;
            // Only the area is shown in the field, but province, city and area are all stored. A
            // later location fix does not overwrite this choice.
            case R.id.input_location:
                ChoosePoiDialog choosePoiDialog = new ChoosePoiDialog();
                choosePoiDialog.setDismissListener(new ChoosePoiDialog.PoiChooseResultCallback() {
                    @Override
                    public void onpoiChoosed(String province, String city, String area) {
                        mLocationChosenManually = true;
                        mProxyBinding.inputLocation.setText(area);
                        petitionInfo.setProvince(province);
                        petitionInfo.setCity(city);
                        petitionInfo.setArea(area);
                    }

                    @Override
                    public void onDialogDismissed(DialogFragment fragment) {

                    }
                });
                choosePoiDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.input_has_allergy:
                bottomListDialogFragment = new BottomListDialogFragment<>();
                bottomListDialogFragment.setList(Arrays.asList(
                        new KeyValueBean(getString(R.string.yes_with_family), AdoptionConstants.BoolType.TYPE_TRUE),
                        new KeyValueBean(getString(R.string.no_with_family), AdoptionConstants.BoolType.TYPE_FALSE)));
                bottomListDialogFragment.setOnChoseListener((position, bean) -> {
                    ((InputField) view).setText(bean.getKey());
                    petitionInfo.setIsAllergic(bean.getValue());
                });
                bottomListDialogFragment.setWrapper(mWrapper);
                bottomListDialogFragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.input_house_type:
                bottomListDialogFragment = new BottomListDialogFragment<>();
                // House type is the only picker with three options; the middle one maps to
                // TYPE_JOINT_RENT.
                bottomListDialogFragment.setList(Arrays.asList(
                        new KeyValueBean(getString(R.string.house_owner), AdoptionConstants.HouseType.TYPE_OWNER),
                        new KeyValueBean(getString(R.string.house_rent), AdoptionConstants.HouseType.TYPE_JOINT_RENT),
                        new KeyValueBean(getString(R.string.house_other), AdoptionConstants.HouseType.TYPE_OTHER)));
                bottomListDialogFragment.setOnChoseListener((position, bean) -> {
                    ((InputField) view).setText(bean.getKey());
                    petitionInfo.setHouseType(bean.getValue());
                });
                bottomListDialogFragment.setWrapper(mWrapper);
                bottomListDialogFragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.input_marriage_status:
                bottomListDialogFragment = new BottomListDialogFragment<>();
                bottomListDialogFragment.setList(Arrays.asList(
                        new KeyValueBean(getString(R.string.married), AdoptionConstants.MaritalStatus.STATUS_MARRIED),
                        new KeyValueBean(getString(R.string.not_married), AdoptionConstants.MaritalStatus.STATUS_SPINSTERHOOD)));
                bottomListDialogFragment.setOnChoseListener((position, bean) -> {
                    ((InputField) view).setText(bean.getKey());
                    petitionInfo.setMaritalStatus(bean.getValue());
                });
                bottomListDialogFragment.setWrapper(mWrapper);
                bottomListDialogFragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.btn_commit:
                // The address is read from its field only at commit. Apart from an emoji check on
                // it, no field is validated here, and the picker values are sent as they were
                // left.
                petitionInfo.setAddress(mProxyBinding.inputAddress.getText());
                if (TextUtil.containsEmoji(petitionInfo.getAddress())) {
                    ToastUtil.showToast(this, "地址信息只能包含中文、英文、数字");
                    return;
                }
                // Posting happens only through the positive button; cancel closes the dialog and
                // leaves the form untouched.
                new AlertDialogFragment()
                        .setActivity(this)
                        .setTitle("提示")
                        .setMessage("提交后不可修改,请确认是否提交")
                        .setNegativeBtn("取消", 0, v -> {

                        })
                        .setPositiveBtn("确认提交", 0, v -> {
                            // The result arrives later through the loading-state LiveData observed
                            // in initPostVm, not from this call.
                            mPostVm.postInfo(petitionInfo);
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void initToolBarOption(ToolbarOption option) {
        super.initToolBarOption(option.setLeftIconRes(R.drawable.ui_icon_arrow_left).setMiddleTitle("申请领养"));
    }

    @Override
    public void onToolBarLeftClick(View view) {
        super.onToolBarLeftClick(view);
        finish();
    }

    // 初始化数据，获取城市信息
    @Override
    protected void initView() {
        super.initView();
        // This is the bean built by the first screen. If it is absent, a fresh bean is used, which
        // has no trends id, name or mobile.
        petitionInfo = getIntent().getParcelableExtra("petitionInfo");
        if (petitionInfo == null)
            petitionInfo = new ApplicantInfoBean();
        // The view model must exist before commit can post. Location starts only after the bean is
        // set, because its listener writes into it.
        initPostVm();
        initLocation();
    }

    private void initLocation() {
        // Requests a single fix and allows a cached location, so the result can arrive soon after
        // the screen opens.
        LocationServiceManager.getInstance().createClient(this)
                .withOption()
                .setOnceLocation(true)
                .setLocationCacheEnable(true)
                .build()
                .setLocationListener(aMapLocation -> {
                    // A non-zero error code means the fix failed; the field then stays empty for a
                    // manual pick.
                    if (mLocationChosenManually || aMapLocation.getErrorCode() != 0)
                        return;
                    // The field shows only the district, while the bean stores province, city and
                    // district as area, the same shape as a manual choice.
                    mProxyBinding.inputLocation.setText(aMapLocation.getDistrict());
                    petitionInfo.setProvince(aMapLocation.getProvince());
                    petitionInfo.setCity(aMapLocation.getCity());
                    petitionInfo.setArea(aMapLocation.getDistrict());
                })
                .startLocation();
    }

    private void initPostVm() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes.
        mPostVm = ViewModelProviders.of(this).get(PostApplicantInfoVm.class);
        mPostVm.getPostStatusData().getLoadingStateData().observe(this, integer -> {
            // A null value is ignored, and any value other than 1 has no effect in this observer.
            if (integer == null)
                return;
            // 1 表示提交成功
            if (integer.intValue() == 1) {
                // The applicant id is the login's sId; it is sent both in the event and as the
                // APPLICANT_ID extra.
                String memberApplyId = UserInfoManager.getInstance().getRespLogin().getsId();
                // Posted before finish so that ApplyAdoptionActivity, which subscribes to
                // ApplicantEvent, closes as well, leaving neither form screen behind
                // ApplicantInfoActivity.
                EventBus.getDefault().post(new ApplicantEvent(memberApplyId));
                ToastUtil.showToast(this, "提交成功");
                Intent intent = new Intent(this, ApplicantInfoActivity.class);
                // Reuses the TRENDS_ID key from the first screen for ApplicantInfoActivity.
                intent.putExtra(ApplyAdoptionActivity.TRENDS_ID,petitionInfo.getTrendsId());
                intent.putExtra("APPLICANT_ID",memberApplyId);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public int getStubLayoutId() {
        return R.layout.activity_apply_adoption_info_setting;
    }
}
