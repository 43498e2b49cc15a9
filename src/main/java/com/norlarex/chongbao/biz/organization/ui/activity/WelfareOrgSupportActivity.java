/*
 * Screen that supplies its layout and bar title to BaseActivity and receives its toolbar, back
 * button and goods list through ButterKnife field bindings.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;

public class WelfareOrgSupportActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.barBack)
    FrameLayout barBack;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_org_support;
    }

    @Override
    protected void init() {
        // The bar title is a fixed Chinese label meaning service support.
        setBarTitle("服务支持");
    }
}
