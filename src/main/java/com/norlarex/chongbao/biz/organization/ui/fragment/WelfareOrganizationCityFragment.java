/*
 * Lists the welfare organizations in the user's city, paging through CityWelfareOrgPresenter. init
 * first asks for location permission. Only when it is granted does initData find a city code and
 * start the first query, and initRecycler set up the adapter with paging and item clicks. Without
 * the permission the host activity is closed. The city code comes from stored user data, or from a
 * one-shot location fix when that is empty, and is kept in cityCode for later pages.
 */
package com.norlarex.chongbao.biz.organization.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.location.service.LocationServiceManager;
import com.norlarex.chongbao.biz.organization.adapter.OrgRecommendAdapter;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.presenter.CityWelfareOrgPresenter;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;
import com.norlarex.chongbao.biz.organization.view.ICityWelfareOrgView;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseLazyFragment;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.PermissionUtil;
import com.norlarex.chongbao.tec.utils.StringHelper;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class WelfareOrganizationCityFragment extends BaseLazyFragment<ICityWelfareOrgView,CityWelfareOrgPresenter> implements ICityWelfareOrgView {
    /**
     * Set by WelfareOrganizationCityFragment_ViewBinding and nulled by its unbind.
     */
    RecyclerView rvCityOrg;
    private OrgRecommendAdapter orgCityAdapter;
    /**
     * Filled by initData from stored user data or from the location result. Load-more requests
     * reuse it.
     */
    private String cityCode;

    public static WelfareOrganizationCityFragment newInstance() {
        WelfareOrganizationCityFragment fragment = new WelfareOrganizationCityFragment();
        return fragment;
    }

    @Override
    protected CityWelfareOrgPresenter createPresenter() {
        return new CityWelfareOrgPresenter();
    }

    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        // Nothing is loaded until the permission request answers.
        initPermissions();
    }

    @Override
    protected void fetchData() {

    }

    private void initRecycler(){
        orgCityAdapter = new OrgRecommendAdapter(new ArrayList<>());
        rvCityOrg.setAdapter(orgCityAdapter);
        rvCityOrg.setLayoutManager(new LinearLayoutManager(context));
        rvCityOrg.addItemDecoration(new DefaultItemDecoration(context,1));
        orgCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgDetailResp orgDetailResp = orgCityAdapter.getItem(position);
                String sId = EmptyUtils.checkStringNull(orgDetailResp.getsId());
                WelfareOrgDetailActivity.goToPage(context,sId,orgDetailResp);
            }
        });
        orgCityAdapter.setEnableLoadMore(true);
        orgCityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page for the same city with isRefresh false, so the result is
                // appended.
                mPresenter.queryUserCityOrgList(cityCode,false);
            }
        },rvCityOrg);
        View view = EmptyViewUtils.getEmptyView(context);
        orgCityAdapter.setEmptyView(view);
    }

    private void initData(){
        cityCode = UserDataUtils.getCityCode(getContext());
        // With no stored city code, a single location request is made with cached results allowed.
        // Its listener stores the located code and only then issues the first query. With a stored
        // code, the query starts at once.
        if(StringHelper.isEmpty(cityCode)){
            LocationServiceManager.getInstance().createClient(context)
            .withOption()               //builder模式构建Option并返回Option
            .setOnceLocation(true)      //参数：设置单次定位
            .setLocationCacheEnable(true)               //允许SDK返回历史定位信息
            .build().setLocationListener(locationBean -> {
                cityCode = locationBean.getCityCode();
                mPresenter.queryUserCityOrgList(cityCode,true);
            }).startLocation();
        }else {
            mPresenter.queryUserCityOrgList(cityCode,true);
        }
    }

    private void initPermissions(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(PermissionUtil.LOCATION_PERMISSIONS).subscribe(aBoolean -> {
            // True only when every requested location permission is granted.
            if(aBoolean){
                initData();
                initRecycler();
            }else {
                ToastUtil.showToast(getActivity(),"定位权限获取失败！");
                getActivity().finish();
            }
        });
    }

    @Override
    public void queryCityOrgListSuccess(List<OrgDetailResp> list, boolean isRefresh) {
        if(isRefresh) {
            orgCityAdapter.setNewData(list);
        }else {
            orgCityAdapter.addData(list);
            orgCityAdapter.loadMoreComplete();
        }
        if(EmptyUtils.isEmpty(list) || list.size() < 10){
            orgCityAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare_organizaiton_city;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared location manager that initData may have started.
        LocationServiceManager.getInstance().onDestroy();
    }
}
