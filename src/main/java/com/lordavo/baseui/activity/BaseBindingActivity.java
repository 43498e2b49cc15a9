/*
 * Base activity that, on creation, initializes ScreenUtil with itself, locks the screen to
 * portrait, and inflates the subclass's layout through data binding. It keeps that binding in
 * mBinding and then calls initView. Subclasses supply the layout id and may override initView.
 * Because initView runs last, mBinding is already set when it is called.
 */
package com.lordavo.baseui.activity;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lordavo.baseui.utils.ScreenUtil;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends AppCompatActivity {

    /**
     * 布局绑定类对象
     */
    protected T mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 屏幕适配工具类初始化
        ScreenUtil.getInstance().init(this);
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 绑定当前Activity
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // 初始化View
        initView();
    }

    /**
     * 初始化对应界面内容
     * 默认有空即形实现
     * 子类无需实现，只需重写即可
     */
    protected void initView(){}

    /**
     * 获取当前Activity布局id
     * @return
     */
    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
