/*
 * Screen with a titled bar, a right-hand label and a goods RecyclerView, laid out from
 * activity_welfare_convert.
 */
package com.norlarex.chongbao.biz.mall.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;

public class WelfareConvertActivity extends BaseActivity {

    /**
     * These fields are filled in by WelfareConvertActivity_ViewBinding from the views with the
     * matching ids.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.barBack)
    FrameLayout barBack;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;

    @Override
    protected void init() {
        // Listeners are attached before the bar text is set.
        initListener();
        initShow();
    }

    private void initShow() {
        // setBarTitle comes from BaseActivity, while the right label is written directly to
        // tvRight.
        setBarTitle("公益兑换");
        tvRight.setText("历史记录");

    }

    private void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_convert;
    }
}
