/*
 * Shows a paged list of system notices loaded through SystemNoticeActivityPresenter. init requests
 * the first batch, then sets up the adapter over systemNoticeBeanList, pull-to-refresh and
 * adapter-driven load-more. The presenter replies through systemNoticeListSuccess, which replaces
 * the data on refresh and appends it otherwise. The back icon closes the screen, and an empty view
 * appears when there are no notices.
 */
package com.norlarex.chongbao.biz.relation.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.relation.adapter.SystemNoticeAdapter;
import com.norlarex.chongbao.biz.relation.data.resp.SystemNoticeBean;
import com.norlarex.chongbao.biz.relation.presenter.SystemNoticeActivityPresenter;
import com.norlarex.chongbao.biz.relation.view.SystemNoticeActivityView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知
 */
public class SystemNoticeActivity extends BaseActivity<SystemNoticeActivityView, SystemNoticeActivityPresenter> implements SystemNoticeActivityView {

    @BindView(R.id.follow_return)
    ImageView followReturn;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.system_notice_recycler)
    RecyclerView systemNoticeRecycler;
    @BindView(R.id.system_refresh_layout)
    EasyRefreshLayout systemRefreshLayout;

    /**
     * Created in initData, which runs before initListener hands it to the adapter as starting
     * data.
     */
    private List<SystemNoticeBean> systemNoticeBeanList;

    private SystemNoticeAdapter systemNoticeAdapter;

    @Override
    protected void init() {
        initData();
        initListener();
        initShow();
    }

    private void initData() {
        systemNoticeBeanList = new ArrayList<>();
        // false selects append mode, so the first batch is added to the empty list.
        mPresenter.queryNoticeList(false);
        barTitle.setText(getString(R.string.system_notice_title));
    }

    private void initListener() {
        systemNoticeRecycler.setLayoutManager(new LinearLayoutManager(this));
        systemNoticeAdapter = new SystemNoticeAdapter(systemNoticeBeanList);
        systemNoticeRecycler.setAdapter(systemNoticeAdapter);
        // The layout's own pull-up loading is off, which leaves onLoadMore empty; paging comes
        // from the adapter listener below.
        systemRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        systemRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                mPresenter.queryNoticeList(true);
            }
        });
        // The footer calls onLoadMoreRequested when systemNoticeRecycler is scrolled to the end,
        // and each call requests the next batch in append mode.
        systemNoticeAdapter.setEnableLoadMore(true);
        systemNoticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.queryNoticeList(false);
            }
        },systemNoticeRecycler);

        followReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //空数据
        View systemNoticeEmptyView = EmptyViewUtils.getSystemNoticeEmptyView(mActivity);
        systemNoticeAdapter.setEmptyView(systemNoticeEmptyView);
    }

    @Override
    public void systemNoticeListSuccess(List<SystemNoticeBean> systemNoticeBeans, boolean isRefrsh) {
        // A refresh closes the indicator and swaps in the new data; any other call appends the
        // batch and returns the footer to idle.
        if(isRefrsh){
            systemRefreshLayout.refreshComplete();
            systemNoticeAdapter.setNewData(systemNoticeBeans);
        }else{
            systemNoticeAdapter.addData(systemNoticeBeans);
            systemNoticeAdapter.loadMoreComplete();
        }
        // A batch of fewer than 10 items, for example 3, ends paging through loadMoreEnd; a full
        // batch of 10 leaves load-more active.
        if(EmptyUtils.isEmpty(systemNoticeBeans) || systemNoticeBeans.size() < 10){
            systemNoticeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void stopRefresh() {
        // Lets the presenter end the refresh indicator when no list is delivered.
        systemRefreshLayout.refreshComplete();
    }

    private void initShow() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notice;
    }

    @Override
    protected SystemNoticeActivityPresenter createPresenter() {
        return new SystemNoticeActivityPresenter();
    }
}
