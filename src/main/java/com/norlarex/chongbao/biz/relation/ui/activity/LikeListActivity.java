/*
 * Lists the results of getListMySupport in pages, with pull-to-refresh from EasyRefreshLayout and
 * load-more from the adapter. init sets the title and requests the first page, then builds the
 * adapter, then wires the return button and the refresh events. Each response arrives in
 * getListMySupport(result, isRefresh), which replaces or appends rows and stops paging when a page
 * holds fewer than 10 entries.
 */
package com.norlarex.chongbao.biz.relation.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.relation.adapter.LikeListAdapter;
import com.norlarex.chongbao.biz.relation.data.resp.MyLikeListResp;
import com.norlarex.chongbao.biz.relation.presenter.LikeListPresenter;
import com.norlarex.chongbao.biz.relation.view.ILikeListView;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LikeListActivity
        extends BaseActivity<ILikeListView, LikeListPresenter>
        implements ILikeListView {
    //导航栏标题
    TextView barTitle;
    /**
     * Bound by LikeListActivity_ViewBinding; null before binding.
     */
    ImageView ivLikeListReturn;
    EasyRefreshLayout likeListRefreshLayout;
    RecyclerView likeListRv;
  //点赞列表适配器
  private LikeListAdapter likeListAdapter;
    @Override
    protected void init() {
      // The first request is sent before initRecycler creates the adapter that its result fills.
      initData();
      initRecycler();
      initListener();
    }
    private void initData() {
      barTitle.setText("点赞");
      // true requests a refresh, so the result replaces the list.
      mPresenter.getListMySupport(true);
    }
  private void initRecycler() {
    likeListAdapter = new LikeListAdapter(new ArrayList<>());
    likeListRv.setLayoutManager(new LinearLayoutManager(this));
    likeListRv.setAdapter(likeListAdapter);
    //空布局
    View likeListEmptyView = EmptyViewUtils.getLikeListEmptyView(mActivity);
    likeListAdapter.setEmptyView(likeListEmptyView);
    // A vertical divider is drawn between rows.
    likeListRv.addItemDecoration(new DefaultItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
    //加载更多
    likeListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // false requests the next page to append.
        mPresenter.getListMySupport(false);
      }
    }, likeListRv);

  }
    @Override
    protected LikeListPresenter createPresenter() {
        return new LikeListPresenter();
    }

    private void initListener() {
      //返回按钮
      ivLikeListReturn.setOnClickListener(view -> finish());
      //下拉刷新监听
      likeListRefreshLayout.setLoadMoreModel(LoadModel.NONE);
      likeListRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
        @Override
        public void onLoadMore() {
        }
        @Override
        public void onRefreshing() {
          // A pull-down reloads from the first page.
          mPresenter.getListMySupport(true);
        }
      });
    }
  @Override
  public void getListMySupport(MyLikeListResp result, boolean isRefresh) {
      List<MyLikeListResp.ResultsBean> lists = result.getResults();
      // A refresh stops the pull spinner and replaces the rows; an appended page instead closes
      // the adapter's load-more state.
      if (isRefresh){
        likeListRefreshLayout.refreshComplete();
        likeListAdapter.setNewData(lists);
      }else {
        likeListAdapter.addData(lists);
        likeListAdapter.loadMoreComplete();
      }
      // For example, 6 results end paging, while 10 leave load-more open.
      if (lists.size() <10){
        likeListAdapter.loadMoreEnd();
      }
  }

  @Override
    protected int getLayoutId() {
        return R.layout.activity_like_list;
    }

}
