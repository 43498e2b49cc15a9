/*
 * Shows the earning details for one badge tier. The title is the badge name from the intent, and
 * the star marker in that name selects the tier's locked drawable and its required welfare value.
 * initData runs first and fills the header views from the intent. initRecycler and mockdata then
 * set up a vertical list of seven fixed lines describing ways to earn welfare value. goToPage
 * writes the two extras that initData reads.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.adapter.MineBadgeDetailsAdapter;
import com.norlarex.chongbao.biz.personal.data.entity.MineBadgeDetailsEntity;
import com.norlarex.chongbao.tec.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MineBadgeDetailsActivity extends BaseActivity {

    private MineBadgeDetailsAdapter mineBadgeDetailsAdapter;

    @BindView(R.id.tv_badge)
    TextView tvBadge;
    @BindView(R.id.tv_badge_acquisition_conditions)
    TextView tvBadgeAcquisitionConditions;
    @BindView(R.id.tv_good_value)
    TextView tvGoodValue;
    @BindView(R.id.tv_acquisition_value)
    TextView tvAcquisitionValue;
    @BindView(R.id.rv_acquisition_value)
    RecyclerView rvAcquisitionValue;

    private List<MineBadgeDetailsEntity> data = new ArrayList<>();

    /**
     * The extra keys "name" and "welfareValue" must match those read in initData.
     * MineBadgeActivity calls this for badges still shown locked.
     */
    public static void goToPage(Context context, String badgeName, int welfareValue) {
        Intent intent = new Intent(context, MineBadgeDetailsActivity.class);
        intent.putExtra("name", badgeName);
        intent.putExtra("welfareValue", welfareValue);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initData();
        initRecycler();
        mockdata();
        initShow();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, which is then shown as the user's current value.
            int welfareValue = intent.getIntExtra("welfareValue", 0);
            String name = intent.getStringExtra("name");

            setBarTitle(name);

            // Markers are checked from one to five, and the first match wins; a name with none of
            // them leaves the value text and drawable unset. Example: the third-tier name with
            // welfareValue 1500 shows 10000 as required and 1500 as current.
            if (name.contains("一星")) {

                initUIView(welfareValue, R.drawable.one_badge_normal, 100);
            } else if (name.contains("二星")) {

                initUIView(welfareValue, R.drawable.two_badge_normal, 1000);
            } else if (name.contains("三星")) {

                initUIView(welfareValue, R.drawable.three_badge_normal, 10000);
            } else if (name.contains("四星")) {

                initUIView(welfareValue, R.drawable.four_badge_normal, 100000);
            } else if (name.contains("五星")) {

                initUIView(welfareValue, R.drawable.five_badge_normal, 1000000);
            }
        }
    }

    private void initRecycler() {
        mineBadgeDetailsAdapter = new MineBadgeDetailsAdapter(data);
        rvAcquisitionValue.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAcquisitionValue.setAdapter(mineBadgeDetailsAdapter);
    }

    private void initUIView(int welfareValue, int resId, int requestWelfareValue) {
        // The good_value format receives the required value first and the user's value second, so
        // its placeholders must keep that order.
        String text = getResources().getString(R.string.good_value, requestWelfareValue, welfareValue);
        tvGoodValue.setText(text);

        // This is always the locked _normal drawable, whatever the user's value.
        Drawable dr = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing for a drawable without bounds. The bounds are
        // therefore set to its minimum size before the drawable is placed above the text.
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        tvBadge.setCompoundDrawables(null, dr, null, null);
    }

    private void mockdata() {
        // These are fixed text lines, shown one per row in rvAcquisitionValue in insertion order.
        data.add(new MineBadgeDetailsEntity("· 邀请好友，你和好友均可获得10点公益值。"));
        data.add(new MineBadgeDetailsEntity("· 参与公益活动，每次可获得10点公益值。"));
        data.add(new MineBadgeDetailsEntity("· 加入公益组织，可获得10点公益值。"));
        data.add(new MineBadgeDetailsEntity("· 发布公益活动，可获得100点公益值。"));
        data.add(new MineBadgeDetailsEntity("· 领养宠物，每次可获得100点公益值。"));
        data.add(new MineBadgeDetailsEntity("· 兑换商品，每次可获得数额不等的公益值。"));
        data.add(new MineBadgeDetailsEntity("· 收到他人点赞，每次可获得1点公益值。"));

    }

    private void initShow() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_badge_details;
    }
}
