/*
 * Shows the activity_coupon layout; init() is empty, so the screen has no behaviour of its own.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;

public class CouponActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void init() {

    }
}
