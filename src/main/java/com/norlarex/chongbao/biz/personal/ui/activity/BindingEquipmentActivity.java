package com.norlarex.chongbao.biz.personal.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;

/**
 * 绑定设备
 */
public class BindingEquipmentActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Bound from the layout. It must be assigned before init runs, because initUIView sets its
     * text.
     */
    TextView tvRight;


    @Override
    protected void init() {
        initUIView();
    }

    private void initUIView() {
        setBarTitle("绑定设备");
        tvRight.setText("确定");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_equipment;
    }

    @Override
    public void onClick(View view) {

    }
}
