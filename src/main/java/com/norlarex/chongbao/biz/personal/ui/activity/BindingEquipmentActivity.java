/*
 * Shows the bind-device screen with its bar title and sets the right-hand bar text to 确定. onClick
 * is empty and no listener is registered in this class.
 */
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
     * Looked up from the layout in initUIView, before its text is set.
     */
    TextView tvRight;


    @Override
    protected void init() {
        initUIView();
    }

    private void initUIView() {
        setBarTitle("绑定设备");
        // The lookup must come before setText, or tvRight would still be null.
        tvRight = findViewById(R.id.tv_right);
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
