/*
 * Dialog for changing the account's phone number in two steps: request an SMS code for a new
 * number, then send that number with the code for verification. The text watcher and the resend
 * countdown both drive the isCoolDown binding flag, which holds off the get-code button; the
 * watcher clears it only while no countdown executor is running. A verified change is passed to
 * the dismiss listener when it implements IChangePhoneResultCallback, and dismissing the dialog
 * stops any running countdown.
 */
package com.norlarex.chongbao.biz.adoption;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.api.PersonalService;
import com.norlarex.chongbao.biz.login.data.req.QueryVerifyCodeReq;
import com.norlarex.chongbao.databinding.DialogChangePhoneBinding;
import com.norlarex.chongbao.tec.constant.VerifyCodeType;
import com.norlarex.chongbao.tec.networks.NetworkHelper;
import com.norlarex.chongbao.tec.networks.bases.BaseObserver;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.lordavo.baseui.fragment.BaseDialogFragment;
import com.lordavo.baseui.utils.PhoneNumUtil;
import com.lordavo.baseui.utils.TextUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ChangePhoneDialog extends BaseDialogFragment<DialogChangePhoneBinding> {

    private PersonalService personalService;
    /**
     * Bound as the old phone in initView, so setMobile has to be called before the view is set up;
     * otherwise the old phone binds as null.
     */
    private String mobile;
    /**
     * Its isShutdown state is how the text watcher tells that no countdown is running.
     */
    private ScheduledExecutorService service;
    /**
     * Seconds left before another code may be requested; reset to 60 when a countdown ends.
     */
    private int countDown = 60;

    @Override
    protected int getLayoutId() {

        return R.layout.dialog_change_phone;

    }

    @Override
    protected void initView() {

        mBinding.setDialog(this);

        mBinding.setOldPhone(mobile);

        mBinding.setGetCodeText(getString(R.string.login_request_sms_code));

        // The get-code button starts held off until a usable new number is typed.
        mBinding.setIsCoolDown(true);

        mBinding.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String inputStr = s.toString();

                // For example, a 10-digit entry or the old number itself keeps the button held
                // off, as does any entry while a countdown is running.
                if (inputStr.length() == 11 && !inputStr.equals(mBinding.getOldPhone())
                        && (service == null || service.isShutdown())) {

                    mBinding.setIsCoolDown(false);

                } else {

                    mBinding.setIsCoolDown(true);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        personalService = NetworkHelper.getInstance().getDefaultApi(PersonalService.class);

    }

    /**
     * The format check comes first, so an invalid number neither starts the countdown nor reaches
     * the server. The countdown starts before the request, so a failed request still waits out the
     * full 60 seconds.
     */
    public void getCode(String phoneNum) {

        if (!PhoneNumUtil.isMobilePhoneNum(phoneNum)) {

            ToastUtil.showToast(getContext(), "手机号格式不正确！");

            return;

        }

        countdownAndDisable();

        personalService.queryVerifyCode(new QueryVerifyCodeReq
                (VerifyCodeType.CHANGE_PHONE_TYPE, phoneNum))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onBaseSuccess(Object response) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        ToastUtil.showToast(getContext(), e.getMessage());

                    }

                });

    }

    private void countdownAndDisable() {

        mBinding.setIsCoolDown(true);

        // A finished countdown shuts its executor down, so each later request needs a fresh one.
        if (service == null || service.isShutdown()) {

            service = new ScheduledThreadPoolExecutor(3);

        }

        // The first tick comes after one second and shows 59. The 60th tick brings the count to 0,
        // restores the label and button, and stops the executor so the watcher can enable the
        // button again.
        service.scheduleAtFixedRate(() -> {

                    countDown--;

                    mBinding.setGetCodeText(countDown + "秒后可重发");

                    if (countDown <= 0) {

                        countDown = 60;

                        mBinding.setIsCoolDown(false);

                        mBinding.setGetCodeText(getString(R.string.login_request_sms_code));

                        service.shutdownNow();

                    }

                }
                , 1, 1, TimeUnit.SECONDS);


    }

    /**
     * Checks run in order: an unchanged number just closes the dialog, then the format is checked,
     * then the code must be non-empty; only then does the server verify the code for the new
     * number.
     */
    public void chanPhoneComfirm(View view) {

        if (mBinding.getNewPhone().equals(mBinding.getOldPhone())) {

            dismiss();

            return;

        }

        if (!PhoneNumUtil.isMobilePhoneNum(mBinding.getNewPhone())) {

            ToastUtil.showToast(getContext(), "手机号格式不正确！");

            return;

        }

        if (TextUtil.isEmpty(mBinding.getCode())) {

            ToastUtil.showToast(getContext(), "验证码不能为空！");

            return;

        }

        personalService.verifyValiCodeCode(new QueryVerifyCodeReq
                (VerifyCodeType.CHANGE_PHONE_TYPE, mBinding.getNewPhone(), mBinding.getCode()))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onBaseSuccess(Object response) {

                        // The dialog closes after success whether or not the listener takes the
                        // result.
                        if (dismissListener instanceof IChangePhoneResultCallback) {

                            ((IChangePhoneResultCallback) dismissListener).onPhoneChange(mBinding.getNewPhone());

                        }

                        dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        ToastUtil.showToast(getContext(), e.getMessage());

                    }

                });

    }

    public void close(View view) {

        dismiss();

    }

    /**
     * Stops the countdown so its task no longer updates the binding after the dialog is gone.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        if (service != null) {

            service.shutdownNow();

        }

        super.onDismiss(dialog);

    }

    public interface IChangePhoneResultCallback extends BaseDialogFragment.IOnDismissListener {

        void onPhoneChange(String newPhone);

    }

    public void setMobile(String mobile) {

        this.mobile = mobile;

    }

}
