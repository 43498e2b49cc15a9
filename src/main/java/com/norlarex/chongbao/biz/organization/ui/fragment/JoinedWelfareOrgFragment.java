/*
 * Shows the welfare organizations the user has joined, each with its activity, and keeps that list
 * current. init sets up the RecyclerView and pull-to-refresh layout, then asks
 * JoinedWelfareOrgPresenter for the first page, and the presenter answers through
 * queryJoinedOrgListSuccess or stopRefresh. Login, organization-creation and join events over
 * EventBus reload the whole list. Announcement, comment, like and share events change only the
 * matching item inside the adapter, with no new query. Tapping an item opens the organization
 * detail page only when that organization has passed audit.
 */
package com.norlarex.chongbao.biz.organization.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.event.ActivityShareEvent;
import com.norlarex.chongbao.biz.login.event.LoginSuccessEvent;
import com.norlarex.chongbao.biz.organization.adapter.JoinedOrgAdapter;
import com.norlarex.chongbao.biz.organization.data.event.ActivityAfficheUpdateEvent;
import com.norlarex.chongbao.biz.organization.data.event.EventCommentEvent;
import com.norlarex.chongbao.biz.organization.data.event.EventLoveEvent;
import com.norlarex.chongbao.biz.organization.data.event.JoinOrganizationEvent;
import com.norlarex.chongbao.biz.organization.data.event.OrgCreateSuccessEvent;
import com.norlarex.chongbao.biz.organization.data.resp.OrganAndActivityResp;
import com.norlarex.chongbao.biz.organization.presenter.JoinedWelfareOrgPresenter;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;
import com.norlarex.chongbao.biz.organization.view.IJoinedWelfareOrgView;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseFragment;
import com.norlarex.chongbao.tec.constant.OrganizationState;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinedWelfareOrgFragment extends BaseFragment<IJoinedWelfareOrgView,JoinedWelfareOrgPresenter> implements IJoinedWelfareOrgView {
    /**
     * Both views are assigned by JoinedWelfareOrgFragment_ViewBinding and set back to null by its
     * unbind, so they are usable only between binding and unbinding.
     */
    RecyclerView rvJoinedOrg;
    EasyRefreshLayout easyRefresh;
    /**
     * Created empty in initRecycler. Every list update and every EventBus patch goes through this
     * adapter, so it has to exist before any presenter result or event arrives.
     */
    private JoinedOrgAdapter joinedOrgAdapter;

    public static JoinedWelfareOrgFragment newInstance() {
        JoinedWelfareOrgFragment fragment = new JoinedWelfareOrgFragment();
        return fragment;
    }

    /**
     * Each of these three handlers reloads from the first page (isRefresh true), because the set
     * of joined organizations may have changed. MAIN delivery keeps the adapter changes on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealLoginSuccessEvent(LoginSuccessEvent event) {
        mPresenter.queryJoinOrganActivityList(true);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealOrgCreateSuccessEvent(OrgCreateSuccessEvent event) {
        mPresenter.queryJoinOrganActivityList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealJoinOrganizationEvent(JoinOrganizationEvent event) {
        mPresenter.queryJoinOrganActivityList(true);
    }

    @Override
    protected JoinedWelfareOrgPresenter createPresenter() {
        return new JoinedWelfareOrgPresenter();
    }

    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        // The adapter and the refresh listener are set up before initShow issues the first query,
        // so the result has an adapter to fill.
        initRecycler();
        initEasyLayout();
        initData();
        initShow();
    }

    private void initEasyLayout(){
        // Load-more is switched off on the refresh layout, so it offers only pull-to-refresh, and
        // onRefreshing reloads from the first page. onLoadMore here only logs.
        easyRefresh.setLoadMoreModel(LoadModel.NONE);
        easyRefresh.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                LogUtils.e("easyRefresh onLoadMore");
            }

            @Override
            public void onRefreshing() {
                mPresenter.queryJoinOrganActivityList(true);
            }
        });
    }

    private void initShow(){
        mPresenter.queryJoinOrganActivityList(true);
    }

    private void initRecycler(){
        joinedOrgAdapter = new JoinedOrgAdapter(new ArrayList<>());
        rvJoinedOrg.setLayoutManager(new LinearLayoutManager(context));
        rvJoinedOrg.setAdapter(joinedOrgAdapter);
        rvJoinedOrg.addItemDecoration(new DefaultItemDecoration(context,1));
        joinedOrgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item whose state is anything other than ORG_AUDIT_PASSED shows a toast and
                // returns here, so detail pages open only for approved organizations.
                if(joinedOrgAdapter.getItem(position).getState() != OrganizationState.ORG_AUDIT_PASSED){
                    ToastUtil.showToast("当前组织未经过审核,请等待审核通过后再进行操作!");
                    return;
                }
                OrganAndActivityResp organAndActivityResp = joinedOrgAdapter.getItem(position);
                // sId falls back to the empty string when the item or its id is empty, so goToPage
                // always receives a non-null string.
                String sId = "";
                if(!EmptyUtils.isEmpty(organAndActivityResp) && !EmptyUtils.isEmpty(organAndActivityResp.getSId())){
                    sId = organAndActivityResp.getSId();
                }
                WelfareOrgDetailActivity.goToPage(context,sId);
            }
        });
    }

    @Override
    public void queryJoinedOrgListSuccess(List<OrganAndActivityResp> list, boolean isRefresh) {
        if(isRefresh) {
            joinedOrgAdapter.setNewData(list);
            easyRefresh.refreshComplete();
        }else {
            joinedOrgAdapter.addData(list);
            joinedOrgAdapter.loadMoreComplete();
        }
        if(EmptyUtils.isEmpty(list) || list.size() < 10){
            joinedOrgAdapter.loadMoreEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealAfficheUpdateEvent(ActivityAfficheUpdateEvent event) {
        joinedOrgAdapter.setActAffiche(event.getActId(),event.getContent());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealCommetUpdateEvent(EventCommentEvent event) {
        joinedOrgAdapter.setCommentNum(event.getActId(),event.getCommentNum());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealLoveUpdateEvent(EventLoveEvent event) {
        joinedOrgAdapter.setLoveNum(event.getActId(),event.getLoveNum());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealShareUpdateEvent(ActivityShareEvent event) {
        joinedOrgAdapter.setShareNum(event.getShareId(),event.isShared());
    }

    @Override
    public void stopRefresh() {
        easyRefresh.refreshComplete();
    }

    private void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_welfare;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
