/*
 * Shows five tiered badges in a three-column grid. Each badge is unlocked or locked by comparing
 * the welfareValue intent extra with thresholds of 100, 1000, 10000, 100000 and 1000000. init
 * reads that value, sets up the grid, fills the badge list and then asks MineBadgePresenter for
 * the badge list. fetchMineBadgeSuccess attaches each returned BadgeResp to the badge at the same
 * position. Tapping a badge opens either its earning details or the share page.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.adapter.PersonalBadgeAdapter;
import com.norlarex.chongbao.biz.personal.data.entity.BadgeEntity;
import com.norlarex.chongbao.biz.personal.data.resp.BadgeResp;
import com.norlarex.chongbao.biz.personal.presenter.MineBadgePresenter;
import com.norlarex.chongbao.biz.personal.view.IMineBadgeView;
import com.norlarex.chongbao.tec.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MineBadgeActivity
        extends BaseActivity<IMineBadgeView, MineBadgePresenter>
        implements IMineBadgeView {

    /**
     * Defaults to 0 when the intent lacks the extra, so every badge then shows locked.
     */
    private int welfareValue;
    private boolean isAcquisition;

    private PersonalBadgeAdapter badgeAdapter;

    @BindView(R.id.rv_badge)
    RecyclerView rvBadge;

    /**
     * Backs both the grid and the click handler: grid position i is entry i here, in tier order
     * one to five.
     */
    private List<BadgeEntity> data = new ArrayList<>();

    @Override
    protected MineBadgePresenter createPresenter() {
        return new MineBadgePresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            welfareValue = intent.getIntExtra("welfareValue", 0);
        }

        setBarTitle("徽章");
        initRecycler();
        // Runs after welfareValue is read, because each badge's locked or unlocked drawable is
        // fixed at this point and not recomputed later.
        mockdata();
        initShow();
    }

    private void initShow() {
        mPresenter.fetchMineBadgeList();
    }

    private void initRecycler() {
        badgeAdapter = new PersonalBadgeAdapter(data, this);
        // Three badges per row, so the five tiers fill one full row and two cells of a second.
        rvBadge.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        rvBadge.setAdapter(badgeAdapter);

        badgeAdapter.setOnItemClickListener((adapter, view, i) -> {

            BadgeEntity badgeEntity = data.get(i);
            String name = badgeEntity.getName();
            BadgeResp badgeResp = badgeEntity.getBadgeResp();
            // The drawable id stands for the lock state: a _normal drawable means welfareValue was
            // below that tier's threshold when mockdata ran.
            int vectorResource = badgeEntity.getVectorResource();

            // Locked badges show how to earn them; unlocked ones can be shared
            if (vectorResource == R.drawable.one_badge_normal
                    || vectorResource == R.drawable.two_badge_normal
                    || vectorResource == R.drawable.three_badge_normal
                    || vectorResource == R.drawable.four_badge_normal
                    || vectorResource == R.drawable.five_badge_normal) {

                // For welfareValue 1500, tiers one and two carry _select drawables and go to
                // sharing, while tapping tier three lands here and shows its 10000 threshold.
                MineBadgeDetailsActivity.goToPage(mActivity, name, welfareValue);
            } else {

                // Passes the BadgeResp that refreshBadgeData attached to this position.
                SharePictureActivity.goToPage(mActivity, name, welfareValue, badgeResp);
            }
        });
    }

    private void mockdata() {

        // Each threshold uses >=, so a value of exactly 100 already unlocks the first tier.
        data.add(new BadgeEntity("一星公益大使", welfareValue >= 100 ? R.drawable.one_badge_select : R.drawable.one_badge_normal));
        data.add(new BadgeEntity("二星公益大使", welfareValue >= 1000 ? R.drawable.two_badge_select : R.drawable.two_badge_normal));
        data.add(new BadgeEntity("三星公益大使", welfareValue >= 10000 ? R.drawable.three_badge_select : R.drawable.three_badge_normal));
        data.add(new BadgeEntity("四星公益大使", welfareValue >= 100000 ? R.drawable.four_badge_select : R.drawable.four_badge_normal));
        data.add(new BadgeEntity("五星公益大使", welfareValue >= 1000000 ? R.drawable.five_badge_select : R.drawable.five_badge_normal));

    }

    @Override
    public void fetchMineBadgeSuccess(List<BadgeResp> list) {
        refreshBadgeData(list);
    }

    /**
     * Pairs by position: list.get(i) goes to data.get(i), so the presenter's list must follow the
     * same tier order as mockdata.
     */
    private void refreshBadgeData(List<BadgeResp> list) {
        for (int i = 0; i < list.size(); i++) {
            data.get(i).setBadgeResp(list.get(i));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_badge;
    }
}
