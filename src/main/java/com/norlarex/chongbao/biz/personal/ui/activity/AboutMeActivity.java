/*
 * Static screen showing the about-us layout with a fixed bar title.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutMeActivity extends BaseActivity {

    /**
     * Starts this screen from any Context. A non-activity context would need
     * FLAG_ACTIVITY_NEW_TASK, which is not added here.
     */
    public static void goToPage(Context context) {
        Intent intent = new Intent(context, AboutMeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setBarTitle("关于我们");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_me;
    }
}
