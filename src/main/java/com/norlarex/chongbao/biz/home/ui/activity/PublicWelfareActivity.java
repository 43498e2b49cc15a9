/*
 * Lists public welfare activities with pull-to-refresh and load-more, filtered by a range and a
 * type held in fields. Every query goes through getOrgActiveList(page, type, range, isFirst). The
 * presenter fills the shared mPetList that the adapter wraps, then calls onActivityListSuccess or
 * onLoadMore. The city and sign-up labels open RangePop lists. The EventBus handlers apply a range
 * or type change by resetting to page 1, querying again and updating the label text.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.adapter.HomePetWelfaresAdapter;
import com.norlarex.chongbao.biz.home.data.entity.PetWelfareEntity;
import com.norlarex.chongbao.biz.home.presenter.PublicWelfarePresenter;
import com.norlarex.chongbao.biz.home.view.IPublicWelfareView;
import com.norlarex.chongbao.biz.organization.data.event.EventLoveEvent;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;
import com.norlarex.chongbao.event.PopRangeSelectEvent;
import com.norlarex.chongbao.event.PopTypeSelectEvent;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.widget.RangePop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：公益活动</p>
 */
public class PublicWelfareActivity extends BaseActivity<IPublicWelfareView, PublicWelfarePresenter> implements IPublicWelfareView {
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Wraps the presenter's mPetList, so refresh results need only a notify.
     */
    private HomePetWelfaresAdapter welfaresAdapter;

    private int page = 1;
    /**
     * Sent with range on every query; only the event handlers change either value, and refresh
     * never does.
     */
    private int type = 0; // 活动类型
    private int range = 2;// 活动范围
    /**
     * True only for the query in initData; every later call sends false.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_welfare;
    }

    @Override
    protected PublicWelfarePresenter createPresenter() {
        return new PublicWelfarePresenter();
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    private void initView() {
        barTitle.setText("公益活动");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setImmerseLayout(R.color.colorPrimary);
        }
        initEasyLayout();

        initRecycler();
        initListener();
    }

    private void initListener() {
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRangePop();
            }
        });
        tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePop();
            }
        });
    }

    private void initData() {
        mPresenter.getOrgActiveList(page, type, range, isFirst);
        isFirst = false;
    }

    private void initRecycler() {
        // Builds a new adapter each time it runs; init calls it once.
        welfaresAdapter = new HomePetWelfaresAdapter(mPresenter.mPetList);
        recyclerview.setAdapter(welfaresAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        welfaresAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only rows of item type 2 open the detail screen, which receives the activity's sId
            // and the current type and range; clicks on other row types are ignored.
            if (welfaresAdapter.getData().get(position).getItemType() == 2) {
                EventDetailActivity.goToPage(PublicWelfareActivity.this,
                        welfaresAdapter.getData().get(position).getActivityItemResp().getsId(),
                        type, range);
            }
        });
        View activityEmptyView = EmptyViewUtils.getActivityEmptyView(this);
        welfaresAdapter.setEmptyView(activityEmptyView);
    }

    private void initEasyLayout() {
        easylayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL);

        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // page is not decremented after an empty page, so later pulls keep moving forward.
                page++;
                mPresenter.getOrgActiveList(page, type, range, false);
            }

            @Override
            public void onRefreshing() {
                page = 1;
                // Refresh keeps the current type and range filters, and it passes false rather
                // than isFirst.
                mPresenter.getOrgActiveList(page, type, range, false);
            }
        });
    }

    @Override
    public void onActivityListSuccess(List<PetWelfareEntity> petList) {
        // The shared list is already updated, so the petList parameter is not read.
        welfaresAdapter.notifyDataSetChanged();
        easylayout.refreshComplete();
    }

    @Override
    public void onLoadMore(List<PetWelfareEntity> orgs) {
        // An empty page only ends the loading state; no toast is shown.
        if (orgs != null && orgs.size() > 0) {
            welfaresAdapter.addData(orgs);
        }
        easylayout.loadMoreComplete();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    //范围选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealPopRangeSelectEvent(PopRangeSelectEvent event) {
        if (event != null) {
            // These events arrive after init, so isFirst is false here; page goes back to 1 so the
            // new filter starts from the top.
            range = event.getRange();
            page = 1;
            mPresenter.getOrgActiveList(page, type, range, isFirst);
            tvCity.setText(event.getRangeName());
        }
    }

    //类型选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealPopTypeSelectEvent(PopTypeSelectEvent event) {
        if (event != null) {
            type = event.getType();
            page = 1;
            mPresenter.getOrgActiveList(page, type, range, isFirst);
            tvSignUp.setText(event.getTypeName());
        }
    }

    //类型选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealLoveUpdateEvent(EventLoveEvent event) {
        if (event != null) {
            // Handled exactly like a type selection: the event's type and name replace the current
            // filter.
            type = event.getType();
            page = 1;
            mPresenter.getOrgActiveList(page, type, range, isFirst);
            tvSignUp.setText(event.getTypeName());
        }
    }

    public void showRangePop() {
        ArrayList<String> rangeList = new ArrayList<>();
        rangeList.add("全部");
        rangeList.add("同城");
        // Builds a new popup on each tap, with the labels all and same city, and anchors it to rl.
        RangePop rangePop = new RangePop(this, rangeList, "range");
        rangePop.showPopAnimation(rl);
    }

    public void showTypePop() {
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("全部");
        typeList.add("待报名");
        typeList.add("进行中");
        typeList.add("已结束");
        // The four type labels are, in order, all, awaiting sign-up, in progress and ended; a new
        // popup is built on each tap.
        RangePop rangePop = new RangePop(this, typeList, "type");
        rangePop.showPopAnimation(rl);
    }

}
