/*
 * Placeholder page that only sets its toolbar title: the caller's title when one is given,
 * otherwise "敬请期待".
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

/**
 * 敬请期待
 */
public class StayTunedActivity extends BaseActivity {

    private static final String INTENT_KEY_TITLE = "INTENT_KEY_TITLE";

    public static void goToPage(Context context, String barTitle) {
        Intent intent = new Intent(context, StayTunedActivity.class);
        intent.putExtra(INTENT_KEY_TITLE, barTitle);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        String barTitle = getIntent().getStringExtra(INTENT_KEY_TITLE);
        // The default title is used whenever EmptyUtils reports the passed title as empty.
        if (EmptyUtils.isEmpty(barTitle)) {
            setBarTitle("敬请期待");
        } else {
            setBarTitle(barTitle);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stay_tuned;
    }
}
