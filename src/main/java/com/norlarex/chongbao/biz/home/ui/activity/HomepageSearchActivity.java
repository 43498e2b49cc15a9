/*
 * Drives a search screen. While the box is empty it shows category shortcuts; any non-empty text
 * hides them and sends the text to the presenter on each change. Results appear in a multi-type
 * list whose adapter is given the presenter's mSearchEntityList, and searchSuccess refreshes it
 * without passing data. Shortcuts and "more" clicks open OrganizationSearchActivity with a type
 * code from 1 to 4 and the trimmed keyword. Item clicks open event, organization or find/lost
 * detail screens.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.adapter.HomePageSearchMultiAdapter;
import com.norlarex.chongbao.biz.home.data.entity.HomePageSearchEntity;
import com.norlarex.chongbao.biz.home.presenter.HomepageSearchPresenter;
import com.norlarex.chongbao.biz.home.view.IHomepageSearchView;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.StringHelper;

public class HomepageSearchActivity extends BaseActivity<IHomepageSearchView, HomepageSearchPresenter> implements IHomepageSearchView {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.rl_organization)
    RelativeLayout rlOrganization;
    @BindView(R.id.rl_find_or_lost)
    RelativeLayout rlFindOrLost;
    @BindView(R.id.rl_adoption)
    RelativeLayout rlAdoption;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * 活动
     */
    private int PUBLICWELFARE = 1;
    /**
     * 福利机构
     */
    private int ORGANIZATION = 2;
    /**
     * 走失宠物
     */
    private int PETLOSSSEARCH = 3;
    /**
     * 收养宠物
     */
    private int PETADOPTION = 4;

    /**
     * Created once in initView and shared with the recycler for the activity's lifetime.
     */
    private HomePageSearchMultiAdapter mSearchMultiAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_search;
    }

    @Override
    protected void init() {
        // initView must run first, so the adapter exists before typing can trigger a search and
        // searchSuccess.
        initView();
        initData();
    }

    private void initData() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on the untrimmed text, so spaces alone still hide the shortcuts and
                // start a search. Each change sends a new request.
                if (StringHelper.isEmpty(s.toString())) {
                    recycler.setVisibility(View.GONE);
                    llSearchType.setVisibility(View.VISIBLE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    llSearchType.setVisibility(View.GONE);
                    mPresenter.homepageSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // The immersive layout helper is applied only below Lollipop.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setImmerseLayout(R.color.colorPrimary);
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        if (mSearchMultiAdapter == null) {
            // searchSuccess only calls notifyDataSetChanged, so the list shown is the presenter's
            // own mSearchEntityList.
            mSearchMultiAdapter = new HomePageSearchMultiAdapter(mPresenter.mSearchEntityList);
        }
        mSearchMultiAdapter.setOnHomePageSearchListener(new HomePageSearchMultiAdapter.OnHomePageSearchListener() {
            @Override
            public void onClickMore(int position) {
                // Positions 1 to 4 map to the category codes; any other position does nothing.
                if (position == 1) {
                    startSearchActivity(PUBLICWELFARE);
                } else if (position == 2) {
                    startSearchActivity(ORGANIZATION);
                } else if (position == 3) {
                    startSearchActivity(PETLOSSSEARCH);
                } else if (position == 4) {
                    startSearchActivity(PETADOPTION);
                }
            }

            @Override
            public void onClickItem(int type, HomePageSearchEntity entity) {
                // Each type reads its own bean from the entity. Found/lost items pass their own
                // type, while adoption items always pass 4.
                if (type == 1){//活动
                    EventDetailActivity.goToPage(HomepageSearchActivity.this, entity.getActivityInfoListBean().getSId());
                } else if (type == 2) {//福利机构
                    WelfareOrgDetailActivity.goToPage(HomepageSearchActivity.this, entity.getOrganizationListBean().getsId(), entity.getOrganizationListBean());
                } else if (type == 3) {//寻回走失
                    FindOrLostActivity.goToPage(HomepageSearchActivity.this, entity.getFindOrLostListBean().getId(), entity.getFindOrLostListBean().getType());
                } else if (type == 4) {//领养宠物
                    FindOrLostActivity.goToPage(HomepageSearchActivity.this, entity.getAdoptInfoListBean().getId(), 4);
                }

            }
        });
        recycler.setAdapter(mSearchMultiAdapter);
        // The adapter is given the search empty view for result lists with no entries.
        View emptyView = EmptyViewUtils.getSearchEmptyView(this);
        mSearchMultiAdapter.setEmptyView(emptyView);
    }

    @OnClick({R.id.tv_cancel, R.id.rl_activity, R.id.rl_organization, R.id.rl_find_or_lost, R.id.rl_adoption})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.rl_activity:
                startSearchActivity(PUBLICWELFARE);
                break;
            case R.id.rl_organization:
                startSearchActivity(ORGANIZATION);
                break;
            case R.id.rl_find_or_lost:
                startSearchActivity(PETLOSSSEARCH);
                break;
            case R.id.rl_adoption:
                startSearchActivity(PETADOPTION);
                break;
            default:
                break;
        }
    }

    @Override
    protected HomepageSearchPresenter createPresenter() {
        return new HomepageSearchPresenter();
    }

    @Override
    public void searchSuccess() {
        mSearchMultiAdapter.notifyDataSetChanged();
    }

    /**
     * The keyword is trimmed; for example "  cat " is sent as "cat". From the shortcut area it is
     * usually empty.
     */
    private void startSearchActivity(int type){
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("keyWord", etSearch.getText().toString().trim());
        intent.setClass(this, OrganizationSearchActivity.class);
        startActivity(intent);
    }
}
