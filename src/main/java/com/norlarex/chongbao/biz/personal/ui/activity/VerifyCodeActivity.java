/*
 * Second step of changing the bound phone. It shows the number passed in the intent, requests a
 * verification code for it, runs a 60-second resend countdown, and submits the entered code. On
 * success it posts VerifyCodeSucccessEvent and closes. startGetVeryCode and modifyPhoneSuccess are
 * view callbacks that this class never calls itself. The order in init matters: initBundle must
 * set mPhoneNum before initShow formats it into the alert text.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.event.VerifyCodeSucccessEvent;
import com.norlarex.chongbao.biz.personal.presenter.VerifyCodePresenter;
import com.norlarex.chongbao.biz.personal.view.IVerifyCodeView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.StrUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改绑定手机号 - 验证码页面
 */
public class VerifyCodeActivity extends BaseActivity<IVerifyCodeView, VerifyCodePresenter> implements IVerifyCodeView, View.OnClickListener {
    /**
     * Length of the resend countdown in seconds; it is copied into timeCount each time the
     * countdown starts.
     */
    private static final int COUNT_DOWN = 60;
    /**
     * Intent extra key shared by goToPage, which writes it, and initBundle, which reads it.
     */
    private static final String KEY_PHONE_NUM = "KEY_PHONE_NUM";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_verify_code_alert)
    TextView tvVerifyCodeAlert;
    @BindView(R.id.et_code)
    TextView etCode;
    @BindView(R.id.iv_verify_code_confirm)
    ImageView ivVerifyCodeConfirm;
    @BindView(R.id.tv_request_verify_code)
    TextView tvReqVerifyCode;
    private String mPhoneNum;
    /**
     * Holds the single interval subscription, captured in doOnSubscribe so that the tick handler
     * can dispose of it when the count reaches zero.
     */
    private Disposable compositeDisposable;
    /**
     * Start value of the current countdown; the label shows timeCount minus the number of ticks so
     * far.
     */
    private int timeCount;

    /**
     * Entry point; the number arrives under KEY_PHONE_NUM and is the only number this screen
     * verifies.
     */
    public static void goToPage(Context context, String phoneNum) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra(KEY_PHONE_NUM, phoneNum);
        context.startActivity(intent);
    }

    @Override
    protected VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected void init() {
        initBundle();
        initShow();
        initListener();
    }

    private void initBundle() {
        Intent intent = getIntent();
        mPhoneNum = intent.getStringExtra(KEY_PHONE_NUM);
    }

    private void initShow() {
        // String.format fills the placeholders of modify_phone_code_alert with mPhoneNum; a null
        // number is formatted as "null".
        String format = String.format(getResources().getString(R.string.modify_phone_code_alert), mPhoneNum);
        tvVerifyCodeAlert.setText(format);
    }

    private void initListener() {
        tvBack.setOnClickListener(this);
        tvReqVerifyCode.setOnClickListener(this);
        ivVerifyCodeConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_request_verify_code:
                // Only asks the presenter; the button is disabled and the countdown starts only
                // once startGetVeryCode is called back.
                mPresenter.queryVerifyCode(mPhoneNum);
                break;
            case R.id.iv_verify_code_confirm:
                String code = etCode.getText().toString();
                // Validation runs in order: phone present, phone format, then code present. The
                // first failure shows a toast and no request is sent.
                if (checkPhoneNumAndCode(mPhoneNum, code)) {
                    mPresenter.reqModifyPhoneNum(mPhoneNum, etCode.getText().toString());
                }
                break;
        }
    }

    private boolean checkPhoneNumAndCode(String phoneNum, String code) {
        // mPhoneNum comes only from the intent, so an empty value means the launcher passed no
        // number.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast("请输入手机号！");
            return false;
        }
        if (!StrUtils.checkMobile(phoneNum)) {
            ToastUtil.showToast("手机号格式不正确！");
            return false;
        }
        if (EmptyUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码！");
            return false;
        }
        return true;
    }

    @Override
    public void startGetVeryCode() {
        timeCount = COUNT_DOWN;
        // Disabled so that a second code request cannot start while the countdown runs.
        tvReqVerifyCode.setEnabled(false);
        // Emits 0, 1, 2 and so on, starting immediately and then once per second, and is composed
        // with RxUtil's scheduler and dispose transformers bound to this activity.
        Observable.interval(0,1, TimeUnit.SECONDS)
                .compose(RxUtil.<Long>applySchedulers())
                .compose(RxUtil.<Long>applyDispose(this))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable compositeDisposable) throws Exception {
                        VerifyCodeActivity.this.compositeDisposable = compositeDisposable;
                    }
                })
                .subscribe(t -> {
                    // With timeCount at 60, the label reads 60S at t=0, 59S at t=1 and 0S at t=60,
                    // when the branch below stops the timer; that is 61 ticks in all.
                    String s = (timeCount - t) + "S";
                    tvReqVerifyCode.setText(s);
                    if ((timeCount - t) <= 0) {
                        compositeDisposable.dispose();
                        tvReqVerifyCode.setEnabled(true);
                        // Re-enables the button, sets this activity as its click listener again,
                        // then restores the original label.
                        tvReqVerifyCode.setOnClickListener(this);
                        tvReqVerifyCode.setText("获取验证码");
                        LogUtils.d("compositeDisposable:" + compositeDisposable.isDisposed());
                    }
                });
    }

    @Override
    public void modifyPhoneSuccess(String phoneNum, String code) {
        // Posts VerifyCodeSucccessEvent so that any screen subscribed to it can react, then closes
        // this page.
        ToastUtil.showToast("更换绑定手机号成功!");
        EventBus.getDefault().post(new VerifyCodeSucccessEvent());
        finish();
    }
}
