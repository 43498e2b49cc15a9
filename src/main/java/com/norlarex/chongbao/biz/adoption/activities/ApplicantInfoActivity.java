/*
 * Shows one adoption applicant's details and, when the launching intent asks for it, lets the user
 * confirm that applicant's adoption. initView wires two ViewModels and one shared loading dialog,
 * then requestInfo reads the trends and applicant ids from the intent, gives the same request to
 * both ViewModels and starts the info fetch; onNewIntent repeats this with the new ids. When info
 * arrives, the observer binds the bean and rebuilds every text block and the button label.
 * Confirming goes through a dialog into the confirm ViewModel, and on success the page posts an
 * AdoptedEvent with the current applicant id and closes.
 */
package com.norlarex.chongbao.biz.adoption.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.beans.ApplicantInfoBean;
import com.norlarex.chongbao.biz.adoption.constants.AdoptionConstants;
import com.norlarex.chongbao.biz.adoption.customs.PhoneNumClickSpan;
import com.norlarex.chongbao.biz.adoption.events.AdoptedEvent;
import com.norlarex.chongbao.biz.adoption.reqs.ApplicantInfoReq;
import com.norlarex.chongbao.biz.adoption.vms.ApplicantInfoVm;
import com.norlarex.chongbao.biz.adoption.vms.ConfirmAdoptionVm;
import com.norlarex.chongbao.databinding.ActivityApplicantDetailInfoBinding;
import com.norlarex.chongbao.tec.base.LoadingDialogManager;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.lordavo.baseui.fragment.imp.AlertDialogFragment;
import com.lordavo.baseui.toolbar.BaseToolbarActivity;
import com.lordavo.baseui.toolbar.ToolbarOption;

import org.greenrobot.eventbus.EventBus;

/**
 * 展示申请人详细信息页面
 */
public class ApplicantInfoActivity extends BaseToolbarActivity<ActivityApplicantDetailInfoBinding> {

    /**
     * Intent extra keys; requestInfo closes the page unless TRENDS_ID and APPLICANT_ID are both
     * non-empty.
     */
    public static final String TRENDS_ID = "TRENDS_ID";
    public static final String APPLICANT_ID = "APPLICANT_ID";
    /**
     * Read with a default of false, so the confirm area stays hidden unless the caller sets this
     * extra to true.
     */
    public static final String SHOW_CONFIRM_BTN = "SHOW_CONFIRM_BTN";

    // 申请人信息的ViewModel
    private ApplicantInfoVm mInfoVm;
    /**
     * Submits the confirmation; requestInfo gives it the same ApplicantInfoReq as mInfoVm, so both
     * ViewModels work on the ids last read from an intent.
     */
    private ConfirmAdoptionVm mConfirmVm;

    // 申请人id
    private String mApplicantId;

    /**
     * Created on the first confirm tap and reused for every later tap.
     */
    private AlertDialogFragment mDialog;

    /**
     * Shared by the loading-state observers of both ViewModels, so a state from either one can
     * show or dismiss the same dialog.
     */
    private LoadingDialogManager mDialogManager;

    @Override
    protected void initView() {
        super.initView();
        // Both ViewModels are set up before requestInfo at the end of this method, because
        // requestInfo hands the request to each of them.
        initInfoVm();
        initConfirmVm();

        mDialogManager = new LoadingDialogManager(this);

        Intent intent = getIntent();
        // 是否展示确定领养的按钮
        boolean showAdoptionBtn = intent.getBooleanExtra(SHOW_CONFIRM_BTN, false);
        // GONE rather than INVISIBLE, so the hidden button area takes no space in the layout.
        mProxyBinding.infoConfirmBtnParent.setVisibility(showAdoptionBtn ? View.VISIBLE : View.GONE);

        mProxyBinding.infoConfirmBtn.setOnClickListener(view -> showConfirmDialog());// 确认领养
        // Needed for the PhoneNumClickSpan added in formatBaseInfo; without this movement method
        // the span does not respond to taps.
        mProxyBinding.applyInfoBaseLeft.setMovementMethod(LinkMovementMethod.getInstance()); // 使电话号码可点击
        // Loads data for the ids in the launch intent; later intents go through onNewIntent to the
        // same method.
        requestInfo(intent);
    }

    @Override
    public void initToolBarOption(ToolbarOption toolbarOption) {
        super.initToolBarOption(toolbarOption);
        toolbarOption.setLeftIconRes(R.mipmap.back_white);
        toolbarOption.setMiddleTitle(getString(R.string.apply_info));
    }

    @Override
    public void onToolBarLeftClick(View v) {
        super.onToolBarLeftClick(v);
        onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The running activity is reused, so the new ids replace the old ones and the info is
        // fetched again.
        requestInfo(intent);
    }

    /**
     * 初始化请求申请人信息的ViewModel
     */
    private void initInfoVm() {
        mInfoVm = ViewModelProviders.of(this).get(ApplicantInfoVm.class);
        // Null values are ignored; otherwise every text block and the button label are rebuilt
        // from the bean, not only the data-bound fields.
        mInfoVm.getInfoData().observe(this, applicantInfoBean -> {
            if (applicantInfoBean == null) {
                return;
            }
            mProxyBinding.setInfoBean(applicantInfoBean);
            formatBaseInfo(applicantInfoBean);
            formatLeftExtraInfo(applicantInfoBean);
            formatRightExtraInfo(applicantInfoBean);
            resetAdoptionBtn(applicantInfoBean);
        });
        mInfoVm.getInfoData().getLoadingStateData().observe(this, integer -> {
            if (integer == null) {
                return;
            }
            // State 0 shows the loading dialog and every other non-null state dismisses it.
            if (integer == 0) {
                mDialogManager.showLoadingDialog(R.string.loading_str);
            } else {
                mDialogManager.dismissLoadingDialog();
            }
        });
    }

    /**
     * 初始化确认领养的ViewModel
     */
    private void initConfirmVm() {
        mConfirmVm = ViewModelProviders.of(this).get(ConfirmAdoptionVm.class);
        // 0 shows the submitting dialog and any other non-null value dismisses it first; after
        // that, 1 and 2 trigger their own extra steps, while the page stays open on 2.
        mConfirmVm.getPostStatusData().getLoadingStateData().observe(this, (Integer integer) -> {
            if (integer == null) {
                return;
            }
            // 提交中
            if (integer == 0) {
                mDialogManager.showLoadingDialog(R.string.org_create_confirming);
            } else {
                mDialogManager.dismissLoadingDialog();
            }

            // 提交成功
            if (integer == 1) {
                // Posted before finish so subscribers, such as ApplicantListActivity's
                // notifyAdopted, can refresh their list.
                EventBus.getDefault().post(new AdoptedEvent(mApplicantId));
                ToastUtil.showToast(this, "提交成功");
                finish();
            } else if (integer == 2) {
                // 提交失败提示
                ToastUtil.showToast("提交信息失败，请稍后重试");
            }
        });
    }

    /**
     * 格式化第一行信息基本信息
     */
    private void formatBaseInfo(ApplicantInfoBean infoBean) {
        String num = infoBean.getMobile();
        // The whole number becomes one span; SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at its
        // start join the span, while text added at its end does not.
        SpannableString str = new SpannableString(num);
        PhoneNumClickSpan span = new PhoneNumClickSpan(num);
        str.setSpan(span, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Two lines: the formatted name, then the phone title followed by the clickable number;
        // appending the SpannableString keeps its span in the builder.
        sb.append(String.format(getString(R.string.format_name), infoBean.getName()))
                .append("\n").append(getString(R.string.title_phone_num))
                .append(str);
        mProxyBinding.applyInfoBaseLeft.setText(sb);

        // Any sex value other than TYPE_MAN is shown as female.
        String sex = infoBean.getSex() == AdoptionConstants.SexType.TYPE_MAN ? getString(R.string.sex_man) : getString(R.string.sex_female);
        String sexContent = String.format(getString(R.string.format_sex), sex);
        mProxyBinding.applyInfoBaseRight.setText(sexContent);
    }

    /**
     * 格式化第二行（左）信息
     */
    private void formatLeftExtraInfo(ApplicantInfoBean infoBean) {
        // 构建申请人地址
        String area = infoBean.getArea();
        // Falls back from area to city to province, then to the not-filled text; for example, an
        // empty area with a non-empty city shows the city and never reaches the province.
        if (TextUtils.isEmpty(area)) {
            area = infoBean.getCity();
        }
        if (TextUtils.isEmpty(area)) {
            area = infoBean.getProvince();
        }
        if (TextUtils.isEmpty(area)) {
            area = getString(R.string.not_filled);
        }
        // 婚姻状态
        int marriageId = R.string.not_filled;
        // Values other than the married and single constants keep the not-filled text; the allergy
        // and children fields follow the same three-way pattern with yes and no.
        int marriageStatus = infoBean.getMaritalStatus();
        if (marriageStatus == AdoptionConstants.MaritalStatus.STATUS_MARRIED) {
            marriageId = R.string.married;
        } else if (marriageStatus == AdoptionConstants.MaritalStatus.STATUS_SPINSTERHOOD) {
            marriageId = R.string.not_married;
        }

        int allergicId = R.string.not_filled;
        int isAllergic = infoBean.getIsAllergic();
        if (isAllergic == AdoptionConstants.BoolType.TYPE_FALSE) {
            allergicId = R.string.no;
        } else if (isAllergic == AdoptionConstants.BoolType.TYPE_TRUE) {
            allergicId = R.string.yes;
        }

        // An empty address is shown as not filled, like the other fields.
        String address = infoBean.getAddress();
        if (TextUtils.isEmpty(address)) {
            address = getString(R.string.not_filled);
        }

        // Four lines: area, marital status, allergy and address, joined by newlines with none at
        // the end.
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(getString(R.string.format_area), area)).append("\n")
                .append(String.format(getString(R.string.format_married), getString(marriageId))).append("\n")
                .append(String.format(getString(R.string.format_allergy), getString(allergicId))).append("\n")
                .append(String.format(getString(R.string.format_address), address));
        mProxyBinding.applyInfoExtraLeft.setText(sb);
    }

    /**
     * 格式化第二行（右）信息
     */
    private void formatRightExtraInfo(ApplicantInfoBean infoBean) {
        // Owner, joint rent and other map to their labels; any other house type keeps not filled.
        int houseId = R.string.not_filled;
        int houseType = infoBean.getHouseType();
        if (houseType == AdoptionConstants.HouseType.TYPE_OWNER) {
            houseId = R.string.house_owner;
        } else if (houseType == AdoptionConstants.HouseType.TYPE_JOINT_RENT) {
            houseId = R.string.house_rent;
        } else if (houseType == AdoptionConstants.HouseType.TYPE_OTHER) {
            houseId = R.string.house_other;
        }

        int hasChildrenId = R.string.not_filled;
        int hasChildren = infoBean.getHasChildren();
        if (hasChildren == AdoptionConstants.BoolType.TYPE_FALSE) {
            hasChildrenId = R.string.no;
        } else if (hasChildren == AdoptionConstants.BoolType.TYPE_TRUE) {
            hasChildrenId = R.string.yes;
        }


        // Two lines: house type, then whether there are children.
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(getString(R.string.format_house_type), getString(houseId))).append("\n")
                .append(String.format(getString(R.string.format_has_children), getString(hasChildrenId)));
        mProxyBinding.applyInfoExtraRight.setText(sb);
    }

    /**
     * 按申请人性别设置领养按钮上的代词
     */
    private void resetAdoptionBtn(ApplicantInfoBean infoBean) {
        // Uses the same TYPE_MAN test as formatBaseInfo, so the pronoun on the button matches the
        // sex shown above.
        int pronounId = infoBean.getSex() == AdoptionConstants.SexType.TYPE_MAN ? R.string.him : R.string.her;
        mProxyBinding.infoConfirmBtn.setText(String.format(getString(R.string.format_confirm_to_be_applied), getString(pronounId)));
    }

    /**
     * 从intent中获取申请人的id以及动态的id，并请求申请人详细信息
     *
     * @param intent intent
     */
    private void requestInfo(Intent intent) {
        String trendsId = intent.getStringExtra(TRENDS_ID);
        // Overwritten even when the check below fails, since it is read before the check.
        mApplicantId = intent.getStringExtra(APPLICANT_ID);
        // Either id missing closes the page before any request is built.
        if (TextUtils.isEmpty(trendsId) || TextUtils.isEmpty(mApplicantId)) {
            finish();
            return;
        }
        // One request object is shared, so the info shown and the adoption confirmed refer to the
        // same pair of ids.
        ApplicantInfoReq req = new ApplicantInfoReq(trendsId, mApplicantId);
        mConfirmVm.setReq(req);
        mInfoVm.setReq(req);
        mInfoVm.requestApplicantInfo();
    }

    /**
     * 确认领养
     */
    private void showConfirmDialog() {
        // Built once; its listeners read the mDialog and mConfirmVm fields when they fire.
        if (mDialog == null) {
            mDialog = new AlertDialogFragment();
            mDialog.setActivity(this)
                    .setMessage(getString(R.string.msg_comfirm_to_adopt))
                    .setTitle(getString(R.string.title_tips))
                    // 取消
                    .setNegativeBtn(getString(R.string.cancel), android.R.color.black, view -> mDialog.dismiss())
                    // 确定
                    .setPositiveBtn(getString(R.string.confirm), android.R.color.black, view -> {
                        // Starts the submission; progress and result arrive through the observer
                        // registered in initConfirmVm.
                        mConfirmVm.confirmAdoption();
                        mDialog.dismiss();
                    });
            // Allows the dialog to be cancelled without confirming.
            mDialog.setCancelable(true);
        }
        mDialog.show();
    }


    @Override
    public int getStubLayoutId() {
        return R.layout.activity_applicant_detail_info;
    }
}
