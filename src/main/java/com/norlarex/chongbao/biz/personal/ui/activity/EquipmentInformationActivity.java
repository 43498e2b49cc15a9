/*
 * Shows device information, with an unbind action placed in the toolbar's right-hand text. That
 * view, labelled in initUIView, opens the unbind dialog from DialogFragmentUtils, and confirming
 * the dialog shows a toast.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.dialogs.DialogFragmentUtils;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.ToastUtil;

public class EquipmentInformationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are set by EquipmentInformationActivity_ViewBinding and nulled by its unbind().
     */
    TextView tvRight;
    TextView tvBindStatus;
    TextView tvRingName;
    RelativeLayout rlRingName;
    RelativeLayout rlRingEquipmentInformation;

    @Override
    protected void init() {
        initUIView();
        initListener();
    }

    private void initUIView() {
        setBarTitle("设备信息");
        tvRight.setText("解除绑定");
    }

    private void initListener() {
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                DialogFragmentUtils.showEquipmentUnbindDialog(mActivity, () ->
                        ToastUtil.showToast("解绑！！！"));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_information;
    }
}
