/*
 * Shows the posts returned by MyPostPresenter in a two-column staggered grid, with pull-to-refresh
 * and paged loading, and lets the user like posts or open them according to their audit status. A
 * refresh asks the presenter for the first page with true, and reaching the list's end asks for
 * the next page with false; the presenter answers through getQueryPetTrendsDetail. A like goes out
 * through the presenter, comes back as onGiveThumbsUp, is posted as a LikeEvent on EventBus and is
 * handled by this activity's own subscriber. A new intent or a WeiBoDeleteEvent reloads the list
 * from the first page.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.ui.activity.CreatePetEventActivity;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.personal.adapter.MyPostAdapter;
import com.norlarex.chongbao.biz.personal.data.resp.MyPostResp;
import com.norlarex.chongbao.biz.personal.presenter.MyPostPresenter;
import com.norlarex.chongbao.biz.personal.view.IMyPostView;
import com.norlarex.chongbao.biz.widget.StaggeredDividerItemDecoration;
import com.norlarex.chongbao.event.LikeEvent;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.StrUtils;
import com.norlarex.chongbao.tec.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * I have posted
 */
public class MyPostActivity extends BaseActivity<IMyPostView, MyPostPresenter> implements IMyPostView {
    //=================UI=======================
    @BindView(R.id.barTitle)
    TextView barTitleLayout;
    @BindView(R.id.my_post_return)
    ImageView myPostBack;
    @BindView(R.id.my_post_refresh_layout)
    EasyRefreshLayout myPostRefreshLayout;
    @BindView(R.id.my_post_recycler)
    RecyclerView myPostRv;
    //=================Data=======================
    private String userId = "";
    private MyPostAdapter myPostAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initData();
        initRecycler();
        initListener();
    }

    private void initData() {
        barTitleLayout.setText("我的发布");
        // userId is reread on every initData call, including the calls from onNewIntent and from
        // the delete event.
        userId = UserDataUtils.getCurrentUser(this);
        mPresenter.getQueryPetTrendsDetail(true);
    }

    private void initListener() {
        myPostBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //不自动加载更多
        myPostRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        myPostRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                mPresenter.getQueryPetTrendsDetail(true);
            }
        });
    }

    private void initRecycler() {
        myPostAdapter = new MyPostAdapter(new ArrayList<>());
        // Two columns with vertical scrolling; the item decoration adds 8.0 spacing for the same
        // column count of 2.
        myPostRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        myPostRv.setAdapter(myPostAdapter);
        View emptyView = EmptyViewUtils.getEmptyView(this);
        myPostAdapter.setEmptyView(emptyView);
        //加载更多
        myPostAdapter.setEnableLoadMore(true);
        myPostRv.addItemDecoration(new StaggeredDividerItemDecoration(this, 8.0F, 2));
        myPostAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getQueryPetTrendsDetail(false);
            }
        }, myPostRv);

        myPostAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyPostResp.ResultBean bean = (MyPostResp.ResultBean) myPostAdapter.getData().get(position);
                String id = bean.getId();
                switch (view.getId()) {
                    //点赞
                    case R.id.tv_like_number:
                        // Taps that arrive too quickly are dropped, so a double tap does not send
                        // two like requests. The view's selected state is passed as it is, letting
                        // the presenter tell liking from unliking.
                        if (ViewUtils.isFastDoubleClick()) return;
                        boolean selected = view.isSelected();
                        mPresenter.giveThumbsUp(id, selected);
                        break;
                }
            }
        });

        myPostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyPostResp.ResultBean bean = (MyPostResp.ResultBean) myPostAdapter.getData().get(position);
                int auditStatus = bean.getAuditStatus();
                // Status 0 and 3 reopen the post in the editor with its bean, and status 2 opens
                // the detail page by id and type. Any other status, such as 1, does nothing.
                switch (auditStatus) {
                    //进入发帖页面
                    case 0:
                    case 3:
                        CreatePetEventActivity.goToPage(mActivity, bean);
                        break;
                    //进入详情页面
                    case 2:
                        FindOrLostActivity.goToPage(mActivity, bean.getId(), bean.getType());
                        break;
                }

            }
        });


    }

    @Override
    protected MyPostPresenter createPresenter() {
        return new MyPostPresenter();
    }

    @Override
    public void getQueryPetTrendsDetail(MyPostResp myPostResp, boolean isRefresh) {
        // A refresh replaces the adapter's data and ends the pull animation; a page load appends
        // and ends the load-more spinner.
        List<MyPostResp.ResultBean> result = myPostResp.getResult();

        if (isRefresh) {
            myPostRefreshLayout.refreshComplete();
            myPostAdapter.setNewData(result);
        } else {
            myPostAdapter.addData(result);
            myPostAdapter.loadMoreComplete();
        }

        // Fewer than 10 items marks the last page: a page of 7 stops further load-more requests,
        // while a full page of 10 leaves them on. An empty result also ends loading.
        if (EmptyUtils.isEmpty(result) || result.size() < 10) {
            myPostAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onGiveThumbsUp(boolean selected, String businessId) {
        // Posting an event, rather than updating the adapter here, lets every LikeEvent
        // subscriber, including onEventCollect below, update from the same event.
        EventBus.getDefault().post(new LikeEvent(selected, businessId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCollect(LikeEvent event) {
        // Ignores events without a business id or that arrive before the adapter exists. Otherwise
        // it updates the matching item's like state and shows a toast for like or unlike.
        if (event == null) return;

        String bussinessId = event.getBussinessId();
        boolean like = event.isLike();
        if (StrUtils.isEmpty(bussinessId) || myPostAdapter == null) return;

        myPostAdapter.likeRefresh(bussinessId, like);
        if (like) {
            Toast.makeText(mActivity, "点赞成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mActivity, "取消点赞", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When the instance is launched again, it rereads the current user and reloads the first page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
    }

    /**
     * Any deleted post triggers a full reload from the first page, whichever post it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoDeleteEvent(WeiBoDeleteEvent event) {
        initData();
    }

}
