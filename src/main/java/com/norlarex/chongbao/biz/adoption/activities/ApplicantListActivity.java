/*
 * Lists the applicants for one adoption post, chosen by the trends id in the launching intent,
 * with pull-to-refresh and paged load-more. initView creates the ViewModel first, then the list
 * and the refresh layout, whose autoRefresh triggers the first load. Refresh results replace the
 * adapter contents, load-more results are appended, and each observer also closes the refresh
 * layout's header or footer. The page stays registered on EventBus for its lifetime, reloading
 * when a push carries its trends id or when an AdoptedEvent arrives, and tapping an applicant
 * opens ApplicantInfoActivity with that applicant's ids.
 */
package com.norlarex.chongbao.biz.adoption.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.adapters.ApplicantAdapter;
import com.norlarex.chongbao.biz.adoption.events.AdoptedEvent;
import com.norlarex.chongbao.biz.adoption.vms.ApplicantListVm;
import com.norlarex.chongbao.biz.widget.SimpleDividerDecoration;
import com.norlarex.chongbao.databinding.ActivityAppliedAdoptionBinding;
import com.norlarex.chongbao.event.PushIdEvent;
import com.lordavo.baseui.utils.ScreenUtil;
import com.lordavo.baseui.toolbar.BaseToolbarActivity;
import com.lordavo.baseui.toolbar.ToolbarOption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 已申请领养页面
 */
public class ApplicantListActivity extends BaseToolbarActivity<ActivityAppliedAdoptionBinding> {

    // 申请列表的ViewModel
    private ApplicantListVm mListVm;
    // 申请适配器
    private ApplicantAdapter mAdoptionAdapter;

    /**
     * Stays null or empty when the intent lacks it; then mListVm is never created and both refresh
     * listeners just close their indicator.
     */
    private String mTrendsId;

    public static final String TRENDS_ID = "TRENDS_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are also received while the
        // page is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs first so mListVm exists before initRefresh calls autoRefresh.
        initListVm();
        initRecycler();
        initRefresh();
    }

    /**
     * 初始化申请人列表
     */
    private void initRecycler() {
        RecyclerView recyclerView = mProxyBinding.appliedAdoptionRecycler;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        float dividerWidth = ScreenUtil.getInstance().dip2px(1F);
        int color = Color.parseColor("#F2F5F8");
        // A 1dp divider in one fixed colour, with the same pixel size passed for both size
        // arguments.
        SimpleDividerDecoration decoration = new SimpleDividerDecoration(context, color, dividerWidth, dividerWidth);
        recyclerView.addItemDecoration(decoration);
        // With no item animator, adapter updates appear without item animations.
        recyclerView.setItemAnimator(null);

        mAdoptionAdapter = new ApplicantAdapter();
        mAdoptionAdapter.setOnItemClickListener((view, bean, position) -> {
            Intent intent = new Intent(this, ApplicantInfoActivity.class);
            // The confirm button is offered only when mAdoptionAdapter.isAdopted() returns false;
            // both ids come from the tapped bean.
            intent.putExtra(ApplicantInfoActivity.SHOW_CONFIRM_BTN, !mAdoptionAdapter.isAdopted());
            intent.putExtra(ApplicantInfoActivity.APPLICANT_ID, bean.getApplicantId());
            intent.putExtra(ApplicantInfoActivity.TRENDS_ID, bean.getTrendsId());
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdoptionAdapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        SmartRefreshLayout refreshLayout = mProxyBinding.appliedAdoptionRefresh;
        Context context = refreshLayout.getContext();
        refreshLayout.setEnableLoadMore(true); //启用加载更多
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableScrollContentWhenRefreshed(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Without a ViewModel the header is closed at once instead of staying in the
            // refreshing state.
            if (mListVm == null) {
                refreshLayout1.finishRefresh();
                return;
            }
            // Refresh passes true and load more passes false to the same loadData call.
            mListVm.loadData(true);
        }); // 刷新
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            if (mListVm == null) {
                refreshLayout1.finishLoadMore();
                return;
            }
            mListVm.loadData(false);
        }); // 加载更多
        // Fires the refresh listener above, which performs the first load.
        refreshLayout.autoRefresh();
    }


    /**
     * 初始化申请人列表的ViewModel
     */
    private void initListVm() {
        mTrendsId = getIntent().getStringExtra(TRENDS_ID);
        if (TextUtils.isEmpty(mTrendsId)) {
            return;
        }
        mListVm = ViewModelProviders.of(this).get(ApplicantListVm.class);
        mListVm.setTrendsId(mTrendsId);

        mListVm.getRefreshListData().observe(this, list -> {
            // A refresh turns load more back on, after an earlier empty page may have turned it
            // off.
            mProxyBinding.appliedAdoptionRefresh.setNoMoreData(false);
            mProxyBinding.appliedAdoptionRefresh.finishRefresh();
            mAdoptionAdapter.notifyRefresh(list);
        });
        mListVm.getAddMoreListData().observe(this, list -> {
            // A null or empty page ends paging; the adapter still receives the list as given.
            if (list == null || list.isEmpty()) {
                mProxyBinding.appliedAdoptionRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mProxyBinding.appliedAdoptionRefresh.finishLoadMore();
            }
            mAdoptionAdapter.notifyAddMore(list);
        });
        mListVm.getOriginal().getLoadingStateData().observe(this, state -> {
            if (state != null) {
                // 加载失败时结束刷新和加载更多
                if (state.equals(2)) {
                    mProxyBinding.appliedAdoptionRefresh.finishRefresh();
                    mProxyBinding.appliedAdoptionRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * 接收推送消息后的回调方法
     */
    @Subscribe
    public void notifyPushEvent(PushIdEvent event) {
        String id = event.getId();
        // Ignored when there is no ViewModel, that is, when the trends id was missing.
        if (mListVm == null || id == null) {
            return;
        }
        // Reloads only when the pushed id matches this page's trends id.
        if (!id.equals(mTrendsId)) {
            return;
        }
        mListVm.loadData(true);
    }

    /**
     * 领养成功后的回调方法
     */
    @Subscribe
    public void notifyAdopted(AdoptedEvent event) {
        // autoRefresh shows the header and goes through the refresh listener, whereas
        // notifyPushEvent calls loadData(true) directly.
        mProxyBinding.appliedAdoptionRefresh.autoRefresh();
    }


    @Override
    public void initToolBarOption(ToolbarOption toolbarOption) {
        super.initToolBarOption(toolbarOption);
        toolbarOption.setLeftIconRes(R.mipmap.back_white);
        toolbarOption.setMiddleTitle("宠物领养");
    }

    @Override
    public void onToolBarLeftClick(View v) {
        super.onToolBarLeftClick(v);
        onBackPressed();
    }

    @Override
    public int getStubLayoutId() {
        return R.layout.activity_applied_adoption;
    }
}
