package com.norlarex.chongbao.biz;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;

/**
 * Security centre, opened from the settings screen (UserSettingActivity). The tree says nothing of
 * what it holds and names no backend for it, so it is the title bar with back alone.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        setBarTitle("安全中心");
    }
}
