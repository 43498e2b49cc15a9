/*
 * Shows a paged list of items related to the current user, loaded through
 * RelatedToMeActivityPresenter. init requests the first batch, then sets up the adapter, the
 * refresh layout and the click handlers. The presenter answers through relatedToMeListSuccess,
 * which replaces the list on pull-to-refresh and appends to it otherwise. Row actions send follow
 * or unfollow requests to the presenter, open OthersHomePageActivity with the tapped user id, or
 * open a detail screen for some item types.
 */
package com.norlarex.chongbao.biz.relation.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.activities.ApplicantListActivity;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.relation.adapter.RelatedToMeAdapter;
import com.norlarex.chongbao.biz.relation.data.resp.RelatedToMeBean;
import com.norlarex.chongbao.biz.relation.presenter.RelatedToMeActivityPresenter;
import com.norlarex.chongbao.biz.relation.view.RelatedToMeActivityView;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟我相关页面
 */
public class RelatedToMeActivity extends BaseActivity<RelatedToMeActivityView, RelatedToMeActivityPresenter> implements RelatedToMeActivityView, View.OnClickListener {

    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.follow_return)
    ImageView followReturn;
    @BindView(R.id.related_recycler)
    RecyclerView relatedRecycler;
    @BindView(R.id.related_refresh_layout)
    EasyRefreshLayout relatedRefreshLayout;

    /**
     * Created in initListener with an empty list that grows through relatedToMeListSuccess.
     */
    private RelatedToMeAdapter relatedToMeAdapter;


    @Override
    protected void init() {
        initData();
        initListener();
        initShow();
    }

    private void initData() {
        // false selects append mode, so the first batch is added to the adapter's empty list
        // instead of going through setNewData.
        mPresenter.queryRelatedToMeList(false);
        barTitle.setText(getString(R.string.activity_title_related));
    }

    private void initListener() {
        relatedToMeAdapter = new RelatedToMeAdapter(new ArrayList<>());
        relatedRecycler.setLayoutManager(new LinearLayoutManager(this));
        relatedRecycler.setAdapter(relatedToMeAdapter);
        relatedRecycler.addItemDecoration(new DefaultItemDecoration(mActivity, RecyclerView.VERTICAL));
        // Paging is driven by the adapter's load-more footer on relatedRecycler; each trigger asks
        // the presenter for the next batch in append mode.
        relatedToMeAdapter.setOnLoadMoreListener(() -> mPresenter.queryRelatedToMeList(false), relatedRecycler);
        // LoadModel.NONE turns off the refresh layout's own pull-up loading, which is why
        // onLoadMore below is empty and paging comes only from the adapter.
        relatedRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        relatedRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                // true makes relatedToMeListSuccess replace the list and close the refresh
                // indicator.
                mPresenter.queryRelatedToMeList(true);
            }
        });
        //关注/取消关注
        relatedToMeAdapter.setOnFollowClickListener((isFollow, userId) -> {
            // The adapter supplies isFollow. true follows userId and false cancels the follow; the
            // result returns through followUserSuccess or cancelFollowSuccess.
            if(isFollow){
                mPresenter.followUser(userId);
            }else{
                mPresenter.cancelFollow(userId);
            }
        });
        //头像事件
        relatedToMeAdapter.setOnUserAvatarClickListener(userId -> OthersHomePageActivity.goToPage(mActivity,userId));
        //item点击
        relatedToMeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem can return null for a position with no data behind it, so such clicks are
            // ignored.
            RelatedToMeBean relatedToMeBean = relatedToMeAdapter.getItem(position);
            if(relatedToMeBean==null){
                return;
            }
            int type = relatedToMeBean.getType();
            String smId = relatedToMeBean.getSmId();
            // Types 13 and 15 both open FindOrLostActivity with the item's smId and the constant
            // 4. Type 14 opens the applicant list with smId under TRENDS_ID. Every other type does
            // nothing.
            switch (type){
                case 13:
                case 15:
                    FindOrLostActivity.goToPage(this, smId, 4);
                    break;
                case 14:
                    Intent adoptionApplicantListIntent = new Intent(this, ApplicantListActivity.class);
                    //动态id
                    adoptionApplicantListIntent.putExtra("TRENDS_ID", smId);
                    startActivity(adoptionApplicantListIntent);
                    break;
                default:
                    break;
            }
        });
        //空数据
        View relationMeEmptyView = EmptyViewUtils.getRelationMeEmptyView(mActivity);
        // The adapter shows this view while its list is empty, for example when the first request
        // returns no rows.
        relatedToMeAdapter.setEmptyView(relationMeEmptyView);
        //设置关闭
        followReturn.setOnClickListener(this);
    }


    private void initShow() {
    }

    @Override
    public void relatedToMeListSuccess(List<RelatedToMeBean> relatedToMeBeans, boolean isRefresh) {
        // A refresh swaps in the new data and stops the pull indicator; any other call appends the
        // batch and returns the load-more footer to idle.
        if(isRefresh){
            relatedToMeAdapter.setNewData(relatedToMeBeans);
            relatedRefreshLayout.refreshComplete();
        }else {
            relatedToMeAdapter.addData(relatedToMeBeans);
            relatedToMeAdapter.loadMoreComplete();
        }
        // An empty batch or one under 10 items is treated as the last page. For example, 7 rows
        // leads to loadMoreEnd, so reaching the bottom no longer calls the presenter, while
        // exactly 10 rows keeps paging open.
        if(EmptyUtils.isEmpty(relatedToMeBeans) || relatedToMeBeans.size() < 10){
            relatedToMeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void followUserSuccess() {
        ToastUtil.showToast("关注成功");
    }

    @Override
    public void cancelFollowSuccess() {
        ToastUtil.showToast("取消关注");
    }

    @Override
    public void stopRefresh() {
        // Lets the presenter close the pull-to-refresh indicator without delivering any data.
        relatedRefreshLayout.refreshComplete();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_related_to_me;
    }

    @Override
    protected RelatedToMeActivityPresenter createPresenter() {
        return new RelatedToMeActivityPresenter();
    }

    @Override
    public void onClick(View v) {
        // follow_return is the only view registered with this listener, and tapping it closes the
        // screen.
        switch (v.getId()) {
            case R.id.follow_return:
                finish();
                break;
        }
    }
}
