/*
 * Second step of changing the bound phone number. The verification code arrives as an intent
 * extra, the user types the new number, and tapping the confirm image sends both to
 * ModifyPhoneConfirmPresenter. On replaceMobileSuccess the screen shows a toast, posts a
 * VerifyCodeSucccessEvent on the default EventBus and closes. The class is marked @Deprecated.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.event.VerifyCodeSucccessEvent;
import com.norlarex.chongbao.biz.personal.presenter.ModifyPhoneConfirmPresenter;
import com.norlarex.chongbao.biz.personal.view.IModifyPhoneConfirmView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class ModifyPhoneConfirmActivity extends BaseActivity<IModifyPhoneConfirmView, ModifyPhoneConfirmPresenter>
        implements
        IModifyPhoneConfirmView,
        View.OnClickListener {

    private static final String INTENT_KEY_VERIFY_CODE = "INTENT_KEY_VERIFY_CODE";
    private String verifyCode;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_modify_phone_title)
    TextView tvModifyPhoneTitle;
    @BindView(R.id.tv_modify_phone_alert)
    TextView tvModifyPhoneAlert;
    @BindView(R.id.tv_phone_prefix)
    TextView tvPhonePrefix;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_et)
    ImageView ivClearEt;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.iv_modify_phone_confirm)
    ImageView ivModifyPhoneConfirm;

    /**
     * Callers must supply the code from the earlier verification step; it is the only extra this
     * screen reads.
     */
    public static void goToPage(Context context, String verifyCode) {
        context.startActivity(new Intent(context, ModifyPhoneConfirmActivity.class)
                .putExtra(INTENT_KEY_VERIFY_CODE, verifyCode));
    }

    @Override
    protected ModifyPhoneConfirmPresenter createPresenter() {
        return new ModifyPhoneConfirmPresenter();
    }

    @Override
    protected void init() {
        initData();
        initListener();
        initShow();
    }

    private void initListener() {
        // Only the confirm image gets this listener, so onClick never sees another id.
        ivModifyPhoneConfirm.setOnClickListener(this);
    }

    private void initData() {
        verifyCode = getIntent().getStringExtra(INTENT_KEY_VERIFY_CODE);
    }

    @Override
    public void replaceMobileSuccess() {
        ToastUtil.showToast("更换绑定手机号成功!");
        // Posted on the default bus, so any registered subscriber, on any screen, receives it.
        EventBus.getDefault().post(new VerifyCodeSucccessEvent());
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_modify_phone_confirm:
                // The raw text is passed on as typed, so an empty field still reaches the
                // presenter.
                String editableText = etPhone.getEditableText().toString();
                mPresenter.replaceMobile(verifyCode, editableText);
                break;
        }
    }

    private void initShow() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone_confirm;
    }
}
