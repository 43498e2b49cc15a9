/*
 * Collects the first part of an adoption application: the applicant's name, sex and phone number,
 * stored in an ApplicantInfoBean. initView first requires a trends id from the intent and a bound
 * mobile number, and closes the screen if either is missing; only after both checks does it create
 * the bean. The click handlers and the phone dialog then fill the bean, and the next button passes
 * it on to ApplyAdoptionExtraInfoActivity under the "petitionInfo" key. The activity stays
 * subscribed on EventBus until onDestroy and closes itself when an ApplicantEvent arrives, which
 * the next screen posts after a successful submit.
 */
package com.norlarex.chongbao.biz.adoption.activities;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.ChangePhoneDialog;
import com.norlarex.chongbao.biz.adoption.beans.ApplicantInfoBean;
import com.norlarex.chongbao.biz.adoption.beans.KeyValueBean;
import com.norlarex.chongbao.biz.adoption.constants.AdoptionConstants;
import com.norlarex.chongbao.biz.adoption.events.ApplicantEvent;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.home.ui.activity.WebViewActivity;
import com.norlarex.chongbao.biz.login.ui.BindPhoneActivity;
import com.norlarex.chongbao.databinding.ActivityApplyAdoptionBinding;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.widget.InputField;
import com.lordavo.baseui.fragment.imp.BottomListDialogAdapter;
import com.lordavo.baseui.fragment.imp.BottomListDialogFragment;
import com.lordavo.baseui.toolbar.BaseToolbarActivity;
import com.lordavo.baseui.toolbar.ToolbarOption;
import com.lordavo.baseui.utils.PhoneNumUtil;
import com.lordavo.baseui.utils.TextUtil;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写申请人基本信息-姓名、电话、性别
 */

public class ApplyAdoptionActivity extends BaseToolbarActivity<ActivityApplyAdoptionBinding> {

    /**
     * Created only at the end of initView, after both the trends id and mobile checks pass; every
     * handler below writes into it, so they all depend on initView having completed.
     */
    private ApplicantInfoBean petitionInfo;
    /**
     * The dialog shows each bean's key, which is the localized label; the bean's value is what
     * gets stored.
     */
    private BottomListDialogAdapter.IDescriptionWrapper<KeyValueBean> mWrapper = KeyValueBean::getKey;
    public static final String TRENDS_ID = "TRENDS_ID";

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_sex:
                BottomListDialogFragment<KeyValueBean> bottomListDialogFragment = new BottomListDialogFragment<>();
                // Each option pairs the displayed string with the SexType constant that is sent to
                // the bean.
                bottomListDialogFragment.setList(Arrays.asList(
                        new KeyValueBean(getString(R.string.sex_man), AdoptionConstants.SexType.TYPE_MAN),
                        new KeyValueBean(getString(R.string.sex_female), AdoptionConstants.SexType.TYPE_FEMALE)
                ));
                bottomListDialogFragment.setOnChoseListener((position, bean) -> {
                    // The field shows the label, while the bean gets the SexType value.
                    mProxyBinding.inputSex.setText(bean.getKey());
                    petitionInfo.setSex(bean.getValue());
                });
                bottomListDialogFragment.setWrapper(mWrapper);
                bottomListDialogFragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.btn_next:
                // The name is checked before sex, so when both are missing only the name error and
                // its toast are shown.
                if (TextUtil.isEmpty(mProxyBinding.inputName.getText())) {
                    mProxyBinding.inputName.showError();
                    ToastUtil.showToast(this, "姓名不能为空");
                    return;
                }
                // A name containing emoji or special characters is rejected with a toast only; the
                // field's error state is not set here.
                if (TextUtil.containsEmoji(mProxyBinding.inputName.getText())||TextUtil.containSPCharachtor(mProxyBinding.inputName.getText())) {
                    ToastUtil.showToast(this, "请输入10个字符以内的中文、英文、数字");
                    return;
                }
                if (TextUtil.isEmpty(mProxyBinding.inputSex.getText())) {
                    mProxyBinding.inputSex.showError();
                    ToastUtil.showToast(this, "请选择你的性别");
                    return;
                }
                // The name reaches the bean only at this point, after validation; typing alone
                // does not update it.
                petitionInfo.setName(mProxyBinding.inputName.getText());
                Intent intent = new Intent(this, ApplyAdoptionExtraInfoActivity.class);
                // ApplyAdoptionExtraInfoActivity reads the bean back with getParcelableExtra under
                // this same key, so the two strings must match.
                intent.putExtra("petitionInfo", petitionInfo);
                startActivity(intent);
                break;
            case R.id.tv_adoption_agreement:
                WebViewActivity.goToPage(this,"http://agreements.example/chongbao_html/#/agreement/adoptPrivacy");
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is seeded with the login's mobile. On a change, the field shows
     * PhoneNumUtil.setPhoneMosaic's form of the number, while the bean keeps the number exactly as
     * returned.
     */
    public void changePhone(View view) {
        ChangePhoneDialog changePhoneDialog = new ChangePhoneDialog();
        changePhoneDialog.setMobile(UserInfoManager.getInstance().getRespLogin().getMobile());
        changePhoneDialog.setDismissListener(new ChangePhoneDialog.IChangePhoneResultCallback() {
            @Override
            public void onPhoneChange(String phone) {
                mProxyBinding.inputPhone.setText(PhoneNumUtil.setPhoneMosaic(phone));
                petitionInfo.setMobile(phone);
            }

            @Override
            public void onDialogDismissed(DialogFragment fragment) {

            }
        });
        changePhoneDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 初始化数据
     *
     * <pre>
     *     如果已绑定手机号，则自动填充手机号。如果未绑定则跳到绑定手机界面
     * </pre>
     */
    @Override
    protected void initView() {
        super.initView();
        // Registered before the checks below. onDestroy unregisters it even when those checks
        // finish the screen early.
        EventBus.getDefault().register(this);
        String trendsId = getIntent().getStringExtra(TRENDS_ID);
        // Without a trends id there is no target for the application, so the screen closes at
        // once.
        if (TextUtil.isEmpty(trendsId)) {
            ToastUtil.showToast(this, "trendId can not be empty");
            finish();
            return;
        }


        String mobile = UserInfoManager.getInstance().getRespLogin().getMobile();
        // With no bound mobile, the user is sent to BindPhoneActivity and this screen closes, so
        // the flow has to be opened again after binding.
        if (TextUtil.isEmpty(mobile)) {
            ToastUtil.showToast(this, "请先绑定手机号");
            BindPhoneActivity.goToPage(this,"","");
            finish();
            return;
        }
        petitionInfo = new ApplicantInfoBean();
        petitionInfo.setTrendsId(trendsId);
        petitionInfo.setMobile(mobile);

        mProxyBinding.inputPhone.setText(PhoneNumUtil.setPhoneMosaic(mobile));
        // Copies the checkbox state into the binding's isAgree variable for use by the layout's
        // expressions.
        mProxyBinding.checkbox.setOnCheckedChangeListener(((buttonView, isChecked) -> mProxyBinding.setIsAgree(isChecked)));

        // These watchers clear the error state that the next button sets, once the field gets text
        // again.
        mProxyBinding.inputName.addTextWatcher(new MyTextWatcher(mProxyBinding.inputName));
        mProxyBinding.inputSex.addTextWatcher(new MyTextWatcher(mProxyBinding.inputSex));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 提交成功，即刻退出。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleApplyAdoptionEvent(ApplicantEvent event) {
        finish();
    }

    @Override
    public void initToolBarOption(ToolbarOption option) {
        super.initToolBarOption(option.setLeftIconRes(R.drawable.ui_icon_arrow_left).setMiddleTitle("宠物领养"));
    }

    @Override
    public void onToolBarLeftClick(View view) {
        super.onToolBarLeftClick(view);
        finish();
    }

    /**
     * Hides an InputField's error as soon as its text is non-empty. Emptying the field again does
     * not bring the error back; only the next button sets it.
     */
    private class MyTextWatcher implements TextWatcher {

        private InputField inputField;

        public MyTextWatcher(InputField inputField) {
            this.inputField = inputField;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtil.isEmpty(s.toString()))
                inputField.hideError();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public int getStubLayoutId() {
        return R.layout.activity_apply_adoption;
    }
}
