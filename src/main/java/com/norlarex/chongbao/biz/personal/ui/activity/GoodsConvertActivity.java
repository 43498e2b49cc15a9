/*
 * Shows the activity_goods_convert layout; init() is empty, so the screen has no behaviour of its
 * own.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;

public class GoodsConvertActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_convert;
    }

    @Override
    protected void init() {

    }
}
