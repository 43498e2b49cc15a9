/*
 * Lists recommended welfare organizations and lets the user filter them by keyword. The search
 * box, the clear button, pull-to-refresh and the adapter's load-more all call
 * OrganizationPresenter.querySearchOrg with the current text. They pass true to restart the list
 * or false to append a further page, and results come back through queryOrgListSuccess. Tapping an
 * item opens its detail page and passes both the id and the item.
 */
package com.norlarex.chongbao.biz.organization.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.adapter.OrgRecommendAdapter;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.presenter.OrganizationPresenter;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;
import com.norlarex.chongbao.biz.organization.view.IOrganizationView;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseFragment;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OrganizationRecommendFragment extends BaseFragment<IOrganizationView,OrganizationPresenter> implements IOrganizationView {
    /**
     * Set by OrganizationRecommendFragment_ViewBinding and nulled by its unbind.
     */
    RecyclerView rvOrgRecommend;
    EditText editText;
    ImageView ivDelSearch;
    EasyRefreshLayout easyRefresh;
    private OrgRecommendAdapter orgRecommendAdapter;

    public static OrganizationRecommendFragment newInstance(){
        OrganizationRecommendFragment fragment = new OrganizationRecommendFragment();
        return fragment;
    }

    @Override
    protected OrganizationPresenter createPresenter() {
        return new OrganizationPresenter();
    }

    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        // The first query uses an empty keyword and isRefresh false, so its result goes through
        // the append branch of queryOrgListSuccess.
        initShow();
        initRecycler();
        initListener();
        initData();
    }

    private void initShow(){
        mPresenter.querySearchOrg("",false);
    }

    private void initListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new search from the first page with the whole current
                // text. Typing "dog" sends three queries, for "d", "do" and "dog".
                mPresenter.querySearchOrg(s.toString(),true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ivDelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which in turn reloads the unfiltered list
                // from the first page.
                editText.setText("");
            }
        });
    }

    private void initData(){
        // The refresh layout does only pull-to-refresh, which repeats the current keyword from the
        // first page. Paging is handled by the adapter's load-more listener set up in
        // initRecycler.
        easyRefresh.setLoadMoreModel(LoadModel.NONE);
        easyRefresh.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                LogUtils.e("easyRefresh onLoadMore");
            }

            @Override
            public void onRefreshing() {
                mPresenter.querySearchOrg(editText.getText().toString(),true);
            }
        });
    }

    private void initRecycler(){
        orgRecommendAdapter = new OrgRecommendAdapter(new ArrayList<>());
        rvOrgRecommend.setAdapter(orgRecommendAdapter);
        rvOrgRecommend.setLayoutManager(new LinearLayoutManager(context));
        rvOrgRecommend.addItemDecoration(new DefaultItemDecoration(context,1));
        orgRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrgDetailResp orgDetailResp = orgRecommendAdapter.getItem(position);
            String sId = "";
            // sId stays the empty string when the item or its id is empty, but the item itself is
            // still handed to the detail page.
            if(!EmptyUtils.isEmpty(orgDetailResp) && !EmptyUtils.isEmpty(orgDetailResp.getsId())){
               sId = orgDetailResp.getsId();
            }
            WelfareOrgDetailActivity.goToPage(context,sId,orgDetailResp);
        });
        orgRecommendAdapter.setEnableLoadMore(true);
        orgRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page uses the current search text with isRefresh false, so its result
                // is appended.
                mPresenter.querySearchOrg(editText.getEditableText().toString(),false);
            }
        },rvOrgRecommend);
        View view = EmptyViewUtils.getEmptyView(context);
        // The adapter shows this view when it holds no items, for example after a search with no
        // matches.
        orgRecommendAdapter.setEmptyView(view);
    }

    @Override
    public void queryOrgListSuccess(List<OrgDetailResp> list, boolean isRefresh) {
        if(isRefresh){
            orgRecommendAdapter.replaceData(list);
            easyRefresh.refreshComplete();
        }else {
            orgRecommendAdapter.addData(list);
            orgRecommendAdapter.loadMoreComplete();
        }
        if(EmptyUtils.isEmpty(list) || list.size() < 10){
            orgRecommendAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_organization_recommend;
    }

}
