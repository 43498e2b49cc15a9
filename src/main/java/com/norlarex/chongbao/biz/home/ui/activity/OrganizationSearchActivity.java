/*
 * Runs a keyword search screen whose content kind is fixed by the integer "type" extra: 1 for
 * public welfare activities, 2 for organizations, 3 for lost or found pets and 4 for pet
 * adoptions, as the search hints show. init reads the intent, builds the list and adapter for that
 * one type, wires the search box and the pull-to-refresh layout, and then fills in any passed
 * keyword. Every query goes through the presenter's organizationSearchDetail with the shared
 * currPage and pageSize. The presenter answers through one of four success callbacks, which
 * replace or append rows depending on currPage. EventBus events from detail screens patch the row
 * last opened, held in weiBoPosition, or set the follow flags of matching users.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.Jzvd;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.adapter.FindOrLostSearchAdapter;
import com.norlarex.chongbao.biz.home.adapter.OrganizationSearchAdapter;
import com.norlarex.chongbao.biz.home.adapter.PetAdoptionSearchListAdapter;
import com.norlarex.chongbao.biz.home.adapter.PublicWelfareAdapter;
import com.norlarex.chongbao.biz.home.data.event.ActivityShareEvent;
import com.norlarex.chongbao.biz.home.data.event.LostOrFindFollowedEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoCommentEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoFollowedEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoShareEvent;
import com.norlarex.chongbao.biz.home.data.resp.PublicWelfareSearchBean;
import com.norlarex.chongbao.biz.home.data.resp.ResultBean;
import com.norlarex.chongbao.biz.home.presenter.OrganizationSearchPresenter;
import com.norlarex.chongbao.biz.home.view.IOrganizationSearchView;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;
import com.norlarex.chongbao.biz.relation.data.resp.FindOrLostSearchBean;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.StringHelper;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IOrganizationSearchView so the presenter can push results, deletions and follow
 * outcomes back to this screen. Only the list and adapter for the current type are created; those
 * of the other types stay null for the whole lifetime.
 */
public class OrganizationSearchActivity extends BaseActivity<IOrganizationSearchView, OrganizationSearchPresenter> implements IOrganizationSearchView {


    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.et_organizaiton_search)
    EditText etOrganizaitonSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_organization)
    RecyclerView rvOrganization;
    @BindView(R.id.search_refresh_layout)
    EasyRefreshLayout searchRefreshLayout;

    /**
     * Page sent with each query. A new search, a refresh or a share event resets it to 1, and
     * load-more increments it before sending. The success callbacks read it to choose between
     * replacing and appending, so it must still describe the request in flight when the answer
     * arrives.
     */
    private int currPage = 1;
    /**
     * Fixed at 10 rows per request for every type.
     */
    private int pageSize = 10;


    /**
     * Chosen once from the intent and never changed, so every switch and every type check below
     * always takes the same branch.
     */
    private int type;

    /**
     * Initial query from the caller; initShow copies it into the search box.
     */
    private String keyWord = "";
    private String searchContent = "";
    /**
     * Empty-state view shared with whichever adapter is built. It stays hidden until a search is
     * issued, so an untouched screen shows a blank list rather than a no-results message.
     */
    private View mEmptyView;

    /**
     * Result lists, one per type. initRecycler creates only the one that matches type.
     */
    private List<PublicWelfareSearchBean> publicWelfareSearchBeans;
    private List<OrgDetailResp> mOrgSearchBean;
    private PetAdoptionSearchListAdapter mAdoptionSearchListAdapter;
    private OrganizationSearchAdapter orgRecommendAdapter;
    private List<FindOrLostSearchBean> findOrLostSearchBean;
    private List<ResultBean> petAdoptionBeans;

    /**
     * Adapter position of the last row opened in types 3 and 4. Comment, delete and share events
     * from the detail screen are applied to this row.
     */
    private int weiBoPosition;
    private PublicWelfareAdapter publicWelfareAdapter;
    private FindOrLostSearchAdapter findOrLostSearchAdapter;

    @Override
    protected OrganizationSearchPresenter createPresenter() {
        return new OrganizationSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_organization;

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The order matters. type must be read before initRecycler picks an adapter, and mEmptyView
     * must exist before the listeners toggle it. initShow runs last so that its setText reaches
     * the text watcher and starts the first search.
     */
    @Override
    protected void init() {
        initData();
        initRecycler();
        initListener();
        initShow();
    }


    private void initData() {
        Intent intent = getIntent();
        // A missing "type" extra falls back to 2, the organization search.
        type = intent.getIntExtra("type", 2);
        keyWord = intent.getStringExtra("keyWord");
    }

    private void initShow() {
        // Because the text watcher is already attached, setting the text here searches the passed
        // keyword at once, with no press of the search key.
        if (!StringHelper.isEmpty(keyWord)) {
            etOrganizaitonSearch.setText(keyWord);
        }
    }

    private void initListener() {
        etOrganizaitonSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action leaves its default behaviour in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currPage = 1;
                    if (!TextUtils.isEmpty(etOrganizaitonSearch.getText().toString().trim())) {
                        searchContent = etOrganizaitonSearch.getText().toString().trim();
                        // Making the empty view visible lets the adapter show the no-results state
                        // if this query returns nothing.
                        mEmptyView.setVisibility(View.VISIBLE);
                        mPresenter.organizationSearchDetail(searchContent, type, pageSize, currPage);
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                        // A box that is blank or holds only spaces sends no query and shows a
                        // "please enter search content" toast.
                        ToastUtil.showToast("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
        etOrganizaitonSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit restarts at page 1, so each change of non-blank text sends a fresh
                // first-page query.
                currPage = 1;
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mPresenter.organizationSearchDetail(charSequence.toString(), type, pageSize, currPage);
                } else {
                    // Clearing the box hides the empty view and empties the current type's list,
                    // which returns the screen to blank without a request.
                    mEmptyView.setVisibility(View.GONE);
                    switch (type) {
                        case 2:
                            if (mOrgSearchBean != null) {
                                mOrgSearchBean.clear();
                                orgRecommendAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            if (publicWelfareSearchBeans != null) {
                                publicWelfareSearchBeans.clear();
                                publicWelfareAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            if (findOrLostSearchBean != null) {
                                findOrLostSearchBean.clear();
                                findOrLostSearchAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            if (petAdoptionBeans != null) {
                                petAdoptionBeans.clear();
                                mAdoptionSearchListAdapter.notifyDataSetChanged();
                            }
                            break;

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds only the adapter for the current type, with its hint, click navigation and empty
     * view. For a type outside 1 to 4 the list gets no adapter, but the refresh layout below is
     * still wired.
     */
    private void initRecycler() {
        mEmptyView = EmptyViewUtils.getSearchEmptyView(this);
        mEmptyView.setVisibility(View.GONE);
        switch (type) {
            case 1:
                if (publicWelfareSearchBeans == null) {
                    publicWelfareSearchBeans = new ArrayList<>();
                }
                etOrganizaitonSearch.setHint("搜索公益活动");
                publicWelfareAdapter = new PublicWelfareAdapter(publicWelfareSearchBeans);
                rvOrganization.setLayoutManager(new LinearLayoutManager(this));
                rvOrganization.setAdapter(publicWelfareAdapter);
                // Opens the event detail for the clicked row's sId.
                publicWelfareAdapter.setOnItemClickListener((adapter, view, position) -> {
                    PublicWelfareSearchBean publicWelfareSearchBean = publicWelfareAdapter.getData().get(position);
                    EventDetailActivity.goToPage(this, publicWelfareSearchBean.getsId());
                });
                publicWelfareAdapter.setEmptyView(mEmptyView);
                break;
            case 2:
                if (mOrgSearchBean == null) {
                    mOrgSearchBean = new ArrayList<>();
                }
                etOrganizaitonSearch.setHint("搜索公益组织");
                orgRecommendAdapter = new OrganizationSearchAdapter(mOrgSearchBean);
                rvOrganization.setLayoutManager(new LinearLayoutManager(this));
                rvOrganization.setAdapter(orgRecommendAdapter);
                orgRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
                    OrgDetailResp item = orgRecommendAdapter.getItem(position);
                    // Falls back to an empty id when the row or its sId is empty; the row object
                    // itself is also passed to the detail screen.
                    String orgId = EmptyUtils.isEmpty(item) ? "" : (EmptyUtils.isEmpty(item.getsId()) ? "" : item.getsId());
                    WelfareOrgDetailActivity.goToPage(this, orgId, item);
                });
                orgRecommendAdapter.setEmptyView(mEmptyView);
                break;
            case 3:
                if (findOrLostSearchBean == null) {
                    findOrLostSearchBean = new ArrayList<>();
                }
                etOrganizaitonSearch.setHint("搜索走丢、拾得宠物");
                findOrLostSearchAdapter = new FindOrLostSearchAdapter(findOrLostSearchBean);
                rvOrganization.setLayoutManager(new LinearLayoutManager(this));
                rvOrganization.setAdapter(findOrLostSearchAdapter);
                // The delete request carries the row position, and the presenter hands it back
                // through onDeleteFindOrLost, which removes that row.
                findOrLostSearchAdapter.setOnClickDeleteListener(new PetAdoptionSearchListAdapter.OnClickDeleteInfoListener() {
                    @Override
                    public void onClickDelete(String id, int position) {
                        mPresenter.deleteFindOrLostInfo(id, position);
                    }
                });
                findOrLostSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Remembered so that later comment, delete and share events update this
                        // row.
                        weiBoPosition = position;
                        FindOrLostSearchBean item = findOrLostSearchAdapter.getItem(position);
                        String infoId = EmptyUtils.isEmpty(item) ? "" : (EmptyUtils.isEmpty(item.getsId()) ? "" : item.getsId());
                        FindOrLostActivity.goToPage(OrganizationSearchActivity.this, infoId, item.getType());
                    }
                });
                findOrLostSearchAdapter.setEmptyView(mEmptyView);
                break;
            case 4:
                if (petAdoptionBeans == null) {
                    petAdoptionBeans = new ArrayList<>();
                }
                etOrganizaitonSearch.setHint("搜索宠物领养");
                mAdoptionSearchListAdapter = new PetAdoptionSearchListAdapter(this, R.layout.item_layout_petadoption_pet_publish, petAdoptionBeans);
                rvOrganization.setLayoutManager(new LinearLayoutManager(this));
                rvOrganization.setAdapter(mAdoptionSearchListAdapter);
                mAdoptionSearchListAdapter.setOnClickDeleteListener(new PetAdoptionSearchListAdapter.OnClickDeleteInfoListener() {
                    @Override
                    public void onClickDelete(String id, int position) {
                        mPresenter.deleteAdoptionInfo(id, position);
                    }
                });
                mAdoptionSearchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        weiBoPosition = position;
                        ResultBean item = mAdoptionSearchListAdapter.getItem(position);
                        String infoId = EmptyUtils.isEmpty(item) ? "" : (EmptyUtils.isEmpty(item.getId()) ? "" : item.getId());
                        // Adoption rows open the same FindOrLostActivity, with a fixed 4 as the
                        // third argument instead of a value taken from the row.
                        FindOrLostActivity.goToPage(OrganizationSearchActivity.this, infoId, 4);
                    }
                });
                mAdoptionSearchListAdapter.setEmptyView(mEmptyView);
                break;
        }

        searchRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        searchRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Load-more advances only when the box has text; otherwise the spinner is stopped
                // at once. For example, with "cat" showing page 1, a pull-up sets currPage to 2
                // and requests page 2 for "cat".
                if (!StringHelper.isEmpty(etOrganizaitonSearch.getText().toString().trim())) {
                    currPage++;
                    mPresenter.organizationSearchDetail(etOrganizaitonSearch.getText().toString().trim(), type, pageSize, currPage);
                } else {
                    searchRefreshLayout.loadMoreComplete();
                }
            }

            @Override
            public void onRefreshing() {
                // A pull-down restarts at page 1 with the current text, so the callback replaces
                // the rows instead of appending.
                if (!StringHelper.isEmpty(etOrganizaitonSearch.getText().toString().trim())) {
                    currPage = 1;
                    mPresenter.organizationSearchDetail(etOrganizaitonSearch.getText().toString().trim(), type, pageSize, currPage);
                } else {
                    searchRefreshLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * 公益活动搜索结果
     *
     * @param data 每页获取的数据
     */
    @Override
    public void PublicWelfareSearchSuccess(List<PublicWelfareSearchBean> data) {
        // At currPage 1 the old rows are dropped before the new ones are added, so a new query
        // replaces the results. On later pages an empty answer leaves the list unchanged and shows
        // a "no more" toast. Both the refresh and load-more spinners are stopped, since either one
        // may have started this request.
        if (currPage == 1) {
            publicWelfareSearchBeans.clear();
            if (!EmptyUtils.isEmpty(data)) {
                publicWelfareAdapter.addData(data);
            }
        } else {
            if (!EmptyUtils.isEmpty(data)) {
                publicWelfareAdapter.addData(data);
            } else {
                ToastUtil.showToast("没有更多");
            }
        }
        publicWelfareAdapter.notifyDataSetChanged();
        searchRefreshLayout.refreshComplete();
        searchRefreshLayout.loadMoreComplete();
    }

    /**
     * 查询公益组织 信息成功
     *
     * @param data
     */
    @Override
    public void queryOrgListSuccess(List<OrgDetailResp> data) {
        // Applies the same replace-or-append rule to organization results, e.g. page 1 with 10
        // rows shows 10 and page 2 with 10 more shows 20.
        if (currPage == 1) {
            mOrgSearchBean.clear();
            if (!EmptyUtils.isEmpty(data)) {
                orgRecommendAdapter.addData(data);
            }
        } else {
            if (!EmptyUtils.isEmpty(data)) {
                orgRecommendAdapter.addData(data);
            } else {
                ToastUtil.showToast("没有更多");
            }
        }
        orgRecommendAdapter.notifyDataSetChanged();
        searchRefreshLayout.refreshComplete();
        searchRefreshLayout.loadMoreComplete();
    }

    /**
     * 走丢、拾得
     *
     * @param data
     */
    @Override
    public void findOrLostSearchSuccess(List<FindOrLostSearchBean> data) {
        // Applies the same replace-or-append rule to lost and found results.
        if (currPage == 1) {
            findOrLostSearchBean.clear();
            if (!EmptyUtils.isEmpty(data)) {
                findOrLostSearchAdapter.addData(data);
            }
        } else {
            if (!EmptyUtils.isEmpty(data)) {
                findOrLostSearchAdapter.addData(data);
            } else {
                ToastUtil.showToast("没有更多");
            }
        }
        findOrLostSearchAdapter.notifyDataSetChanged();
        searchRefreshLayout.refreshComplete();
        searchRefreshLayout.loadMoreComplete();
    }

    /**
     * 宠物领养
     *
     * @param data
     */
    @Override
    public void petAdoptionSearchSuccess(List<ResultBean> data) {
        // Applies the same replace-or-append rule to adoption results.
        if (currPage == 1) {
            petAdoptionBeans.clear();
            if (!EmptyUtils.isEmpty(data)) {
                mAdoptionSearchListAdapter.addData(data);
            }
        } else {
            if (!EmptyUtils.isEmpty(data)) {
                mAdoptionSearchListAdapter.addData(data);
            } else {
                ToastUtil.showToast("没有更多");
            }
        }
        mAdoptionSearchListAdapter.notifyDataSetChanged();
        searchRefreshLayout.refreshComplete();
        searchRefreshLayout.loadMoreComplete();
    }

    /**
     * 删除领养信息
     *
     * @param position
     */
    @Override
    public void onDeleteAdoption(int position) {
        // Removes the row at the position that the row's delete listener gave to
        // deleteAdoptionInfo.
        mAdoptionSearchListAdapter.remove(position);

    }

    /**
     * 走丢、拾得 删除
     *
     * @param position
     */
    @Override
    public void onDeleteFindOrLost(int position) {
        findOrLostSearchAdapter.remove(position);
    }


    /**
     * The follow result is broadcast so this screen's dealWeiBoFollowedEvent handler and any other subscriber
     * update their rows.
     */
    @Override
    public void onFollowedAdoptionUser(String userId, int position) {
        EventBus.getDefault().post(new WeiBoFollowedEvent(userId, true));
    }

    @Override
    public void onFollowedFindOrLostUser(String userId, int position) {
        // Broadcasts the lost or found follow so that dealLostOrFindFollowedEvent and any other
        // subscriber mark that user's rows.
        EventBus.getDefault().post(new LostOrFindFollowedEvent(userId, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoCommentEvent(WeiBoCommentEvent event) {
        // Comment events update only the row remembered in weiBoPosition; types 1 and 2 ignore
        // them.
        if (type == 3) findOrLostSearchAdapter.updateCommentStatus(weiBoPosition, event);
        else if (type == 4) mAdoptionSearchListAdapter.updateCommentStatus(weiBoPosition, event);
    }

    /**
     * 删除动态
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoDeleteEvent(WeiBoDeleteEvent event) {
        // Delete events are likewise applied to the remembered row, and only for types 3 and 4.
        if (type == 3) findOrLostSearchAdapter.updatedeleteStatus(weiBoPosition, event);
        else if (type == 4) mAdoptionSearchListAdapter.updatedeleteStatus(weiBoPosition, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoFollowedEvent(WeiBoFollowedEvent event) {
        // The toast appears for every received event, even when this screen has no adoption
        // adapter and returns straight after.
        Toast.makeText(this, "关注成功!", Toast.LENGTH_SHORT).show();
        if (mAdoptionSearchListAdapter == null) return;
        // Every row whose userId matches, ignoring case, gets follow status 0, so several posts by
        // one user all update together.
        for (ResultBean data : mAdoptionSearchListAdapter.getData()) {
            if (data.getUserId().equalsIgnoreCase(event.getUserId())) {
                data.setFollowStatus(0);
            }
        }
        mAdoptionSearchListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealLostOrFindFollowedEvent(LostOrFindFollowedEvent event) {
        // Same toast-then-mark rule as the adoption follow handler, applied to lost and found
        // rows.
        Toast.makeText(this, "关注成功!", Toast.LENGTH_SHORT).show();
        if (findOrLostSearchAdapter == null) return;
        for (FindOrLostSearchBean data : findOrLostSearchAdapter.getData()) {
            if (data.getUserId().equalsIgnoreCase(event.getUserId())) {
                data.setFollowStatus(0);
            }
        }
        findOrLostSearchAdapter.notifyDataSetChanged();
    }

    /**
     * 更新转发状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoShareEvent(WeiBoShareEvent event) {
        // Share counts are updated on the remembered row, only for types 3 and 4.
        if (type == 3) findOrLostSearchAdapter.updateShareCount(weiBoPosition, event);
        else if (type == 4) mAdoptionSearchListAdapter.updateShareCount(weiBoPosition, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealShareUpdateEvent(ActivityShareEvent event) {
        // An activity share reloads page 1 for the current box text; with an empty box it only
        // stops the refresh spinner.
        if (!StringHelper.isEmpty(etOrganizaitonSearch.getText().toString().trim())) {
            currPage = 1;
            mPresenter.organizationSearchDetail(etOrganizaitonSearch.getText().toString().trim(), type, pageSize, currPage);
        } else {
            searchRefreshLayout.refreshComplete();
        }
    }

    @OnClick({R.id.iv_bar_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Both the back arrow and cancel close the screen.
        switch (view.getId()) {
            case R.id.iv_bar_back:
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first; the activity closes only when the player
        // does not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video once the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
