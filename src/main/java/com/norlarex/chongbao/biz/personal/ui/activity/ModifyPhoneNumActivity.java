/*
 * Lets the user replace the account's phone number with a new number and an SMS verification code.
 * It asks the presenter either to send a code or to apply the change, and runs a 60-second
 * countdown on the request-code button once the presenter reports a code is on its way. init runs
 * initData, initShow and initListener in that order, so the mobile passed in by goToPage is read
 * before any listener can fire. On success it posts UpdateMobileEvent on EventBus, stores the new
 * number through the presenter and closes the page.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.data.event.UpdateMobileEvent;
import com.norlarex.chongbao.biz.personal.presenter.ModifyPhoneNumPresenter;
import com.norlarex.chongbao.biz.personal.view.IModifyPhoneNumView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.StrUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ModifyPhoneNumActivity extends BaseActivity<IModifyPhoneNumView, ModifyPhoneNumPresenter> implements IModifyPhoneNumView, View.OnClickListener {
    //=============Data============
    private static final int COUNT_DOWN = 60;
    /**
     * Extra key shared by goToPage, which writes the current mobile, and initData, which reads it
     * back.
     */
    private static final String INTENT_KEY_MOBILE = "INTENT_KEY_MOBILE";
    private int timeCount;
    private String userMobile;
    /**
     * Holds the subscription of the running countdown. It is captured in doOnSubscribe so the tick
     * handler can end the interval when the count reaches zero.
     */
    private Disposable compositeDisposable;
    //=============UI============
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_request_verify_code)
    TextView tvRequestVerifyCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_clear_et)
    ImageView ivClearEt;
    @BindView(R.id.iv_modify_phone_confirm)
    ImageView ivModifyPhoneConfirm;

    @Override
    protected ModifyPhoneNumPresenter createPresenter() {
        return new ModifyPhoneNumPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone_num;
    }

    @Override
    protected void init() {
        initData();
        initShow();
        initListener();
    }

    /**
     * start current page
     *
     * @param context
     */
    public static void goToPage(Context context,String mobile) {
        // Opens this page carrying the user's current mobile under INTENT_KEY_MOBILE.
        context.startActivity(new Intent(context, ModifyPhoneNumActivity.class).putExtra(INTENT_KEY_MOBILE,mobile));
    }

    private void initData() {
        userMobile = getIntent().getStringExtra(INTENT_KEY_MOBILE);
    }

    private void initListener() {
        tvBack.setOnClickListener(this);
        ivClearEt.setOnClickListener(this);
        ivModifyPhoneConfirm.setOnClickListener(this);
        tvRequestVerifyCode.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button follows the phone field: any non-empty text makes it
                // clickable. Emptying the field, by typing or by the clear icon's setText(""),
                // makes it unclickable.
                if (!EmptyUtils.isEmpty(s)) {
                    setModifyConfirmBtnClickable(true);
                } else {
                    setModifyConfirmBtnClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_request_verify_code:
                requestVerifyCode();
                break;
            case R.id.iv_clear_et:
                etPhone.setText("");
                break;
            case R.id.iv_modify_phone_confirm:
                confirmModifyPhone();
                break;
        }
    }


    private void confirmModifyPhone() {
        String code = etCode.getText().toString();
        String phone = etPhone.getEditableText().toString();
        // Validation stops at the first failure and shows one toast, so the presenter is only
        // called when the phone is present and well formed and the code is filled.
        if (!checkPhoneNumAndCode(phone, code)) return;

        mPresenter.reqModifyPhoneNum(phone,code);
    }

    private void requestVerifyCode() {
        String phone = etPhone.getEditableText().toString();
        // Runs the same empty and format checks as confirm, but the code field is not needed to
        // request a code.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(mActivity, "请输入手机号！");
            return;
        }
        if (!StrUtils.checkMobile(phone)) {
            ToastUtil.showToast(mActivity, "手机号格式不正确！");
            return;
        }
        mPresenter.queryVerifyCode(phone);
    }

    /**
     * 设置修改手机号的按钮可不可点
     * @param isClickable
     */
    private void setModifyConfirmBtnClickable(boolean isClickable) {
        if (isClickable) {
            ivModifyPhoneConfirm.setClickable(true);
        } else {
            ivModifyPhoneConfirm.setClickable(false);
        }
    }

    private void goToPageVerifyCode(Context context,String tel) {
                if (TextUtils.isEmpty(tel)) {
                    ToastUtil.showToast(mActivity, "请输入手机号！");
                    return;
                }
                if (!StrUtils.checkMobile(tel)) {
                    ToastUtil.showToast(mActivity, "手机号格式不正确！");
                    return;
                }
                VerifyCodeActivity.goToPage(context,tel);
            }

    @Override
    public void startGetVeryCode() {
        // Resets the counter and disables the button, so a second request cannot start a parallel
        // countdown while this one runs.
        timeCount = COUNT_DOWN;
        tvRequestVerifyCode.setEnabled(false);
        // interval(0, 1s) emits 0 at once and then 1, 2, and so on. The label shows timeCount
        // minus that value, so with 60 it reads 60S, 59S and onward; at the tick carrying 60 it
        // reads 0S and the block below runs.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(this))
                .doOnSubscribe(compositeDisposable -> {
                    this.compositeDisposable = compositeDisposable;
                })
                .subscribe(second -> {
                    tvRequestVerifyCode.setText(timeCount - second + "S");
                    // dispose observer
                    if ((timeCount - second) <= 0) {
                        // Disposing stops further ticks; the button is then enabled again and its
                        // label restored.
                        compositeDisposable.dispose();
                        tvRequestVerifyCode.setEnabled(true);
                        tvRequestVerifyCode.setOnClickListener(this);
                        tvRequestVerifyCode.setText("获取验证码");
                        LogUtils.d("compositeDisposable:" + compositeDisposable.isDisposed());
                    }
                });
    }

    @Override
    public void modifyPhoneSuccess(String phone, String verifyCode) {
        // Listeners are told the mobile changed before the presenter saves the number and the page
        // finishes.
        EventBus.getDefault().post(new UpdateMobileEvent());
        mPresenter.setPhoneNum(phone);
        ToastUtil.showToast("修改手机号码成功!");
        finish();
    }

    /**
     * Returns false at the first failing check, in this order: empty phone, phone rejected by
     * StrUtils.checkMobile, then empty code; each shows its own toast. For example, a valid phone
     * with an empty code gives only the code toast.
     */
    private boolean checkPhoneNumAndCode(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号！");
            return false;
        }
        if (!StrUtils.checkMobile(phone)) {
            ToastUtil.showToast("手机号格式不正确！");
            return false;
        }
        if (EmptyUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码！");
            return false;
        }
        return true;
    }

    private void initShow() {

    }
}
