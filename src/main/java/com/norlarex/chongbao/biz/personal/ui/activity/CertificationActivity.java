/*
 * Collects a real name and an ID card number, checks them on the device, and passes valid input to
 * CertificationPresenter.confirmCertification. The presenter reports back through
 * ICertificationView. Both confirmSuccess and verifySuccess show the same toast and close the
 * screen.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.presenter.CertificationPresenter;
import com.norlarex.chongbao.biz.personal.view.ICertificationView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.StrUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.regex.Pattern;

/**
 * @desc     : 实名认证
 */

public class CertificationActivity extends BaseActivity<ICertificationView,CertificationPresenter>
        implements ICertificationView, View.OnClickListener {

    @BindView(R.id.edit_real_name)
    EditText etRealName;
    @BindView(R.id.edit_real_code)
    EditText etRealCode;
    @BindView(R.id.tv_certification_confirm)
    TextView tvConfirm;

    public static void goToPage(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CertificationPresenter createPresenter() {
        return new CertificationPresenter();
    }

    @Override
    protected void init() {
        initShow();
        initListener();
    }

    private void initShow(){
        setBarTitle("实名认证");
    }

    private void initListener(){
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_certification_confirm:
                String name = etRealName.getText().toString();
                String code = etRealCode.getText().toString();

                // Nothing is sent unless every check passes; the check that fails shows its own
                // toast.
                if (checkInput(name, code))
                    mPresenter.confirmCertification(name,code);

                break;
        }
    }

    /**
     * 检验输入
     */
    private boolean checkInput(String name, String code){
        // The checks run in order and stop at the first failure: empty name, then empty number,
        // then StrUtils.checkIDCard, so at most one toast appears.
        if(EmptyUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入真实姓名");
            return false;
        }

        if(EmptyUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入身份证号");
            return false;
        }

        if(!StrUtils.checkIDCard(code)){
            ToastUtil.showToast("身份证号不合法");
            return false;
        }

        return true;
    }

    public boolean isIDCard(String src) {
        // Accepts 15 digits, 18 digits, or 17 digits followed by X or x. For example,
        // 12345678901234567X matches, while a 16-digit string does not.
        return Pattern.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)", src);
    }


    @Override
    public void confirmSuccess() {
        ToastUtil.showToast("提交成功");
        finish();
    }

    @Override
    public void verifySuccess() {
        ToastUtil.showToast("提交成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }
}
