/*
 * Shows a paged list of moments in a RecyclerView and lets the user upvote a moment, follow its
 * poster, open the moment, or open the poster's home page. init calls initData, which sets the
 * title and sends the first query, and then initListener, which builds the adapter and wires its
 * callbacks. Query results come back to queryFollowDataSuccess, which either replaces or appends
 * the adapter data depending on the refresh flag. Upvote and follow requests go through the
 * presenter, and their success callbacks update the affected items in the adapter in place.
 */
package com.norlarex.chongbao.biz.relation.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnActionListener;
import com.norlarex.chongbao.biz.callback.OnFollowBtnClickListener;
import com.norlarex.chongbao.biz.callback.OnUserAvatarClickListener;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;
import com.norlarex.chongbao.biz.relation.adapter.FollowDetailsAdapter;
import com.norlarex.chongbao.biz.relation.data.resp.FollowDetailsResp;
import com.norlarex.chongbao.biz.relation.data.resp.MomentInfoList;
import com.norlarex.chongbao.biz.relation.presenter.FollowDetailsActivityPresenter;
import com.norlarex.chongbao.biz.relation.view.IFollowDetailsActivityView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.EmptyViewUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的人页面
 */

public class FollowDetailsActivity
        extends BaseActivity<IFollowDetailsActivityView, FollowDetailsActivityPresenter>
        implements IFollowDetailsActivityView,
        View.OnClickListener {

    /**
     * View fields are assigned from the layout by FollowDetailsActivity_ViewBinding and are null
     * before binding and after unbind.
     */
    RecyclerView followDetailsRecycler;

    //导航页
    TextView barTitle;
    ImageView followReturn;
    TextView tvBtnContact;
    //适配器
    private FollowDetailsAdapter followDetailsAdapter;
    //用户id
    private String userId;

    @Override
    protected FollowDetailsActivityPresenter createPresenter() {
        return new FollowDetailsActivityPresenter();
    }

    @Override
    protected void init() {
        // initData runs before initListener, so the first query is issued before the adapter and
        // its listeners are created in initListener.
        initData();
        initListener();
        initShow();
    }

    private void initShow() {
    }


    /**
     * 数据处理
     */
    private void initData() {
        userId = UserDataUtils.getCurrentUser(this);
        // The first query is sent only when a current user id exists, and it passes true so that
        // its result replaces the list; location is sent as text through String.valueOf.
        if (!EmptyUtils.isEmpty(userId)) {
            mPresenter.queryFollowDetailsList(userId, true,String.valueOf(UserDataUtils.getLat(this)), String.valueOf(UserDataUtils.getLng(this)));
        }
        // The title is set whether or not the query was sent.
        barTitle.setText(getString(R.string.other_homepage_follow));

    }


    private void initListener() {
        //实例化适配器
        followDetailsAdapter = new FollowDetailsAdapter(new ArrayList<>());
        //初始化RecyclerView
        followDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so the empty view set at the end of initListener
        // shows until data arrives.
        followDetailsRecycler.setAdapter(followDetailsAdapter);
        //加载更多
        followDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false marks an append request; location is read again on each load-more, so a
                // page may use a newer position than the first one.
                mPresenter.queryFollowDetailsList(
                        userId, false, String.valueOf(UserDataUtils.getLat(FollowDetailsActivity.this)), String.valueOf(UserDataUtils.getLng(FollowDetailsActivity.this)));
            }
        }, followDetailsRecycler);
        //点赞，评论，分享按钮
        followDetailsAdapter.setOnActionListener(new OnActionListener() {
            @Override
            public void thumbUp(int itemPosition) {
                // The moment id, poster id and row position go to the presenter so that
                // momentThumbsUpSuccess can update the same row.
                String sId = followDetailsAdapter.getItem(itemPosition).getsId();
                String sUserId = followDetailsAdapter.getItem(itemPosition).getsUserId();
                mPresenter.giveMomentThumbsUp(sId,sUserId,itemPosition);
            }

            @Override
            public void comment(int itemPosition) {
            }

            @Override
            public void share(int itemPosition) {
            }
        });

        //关注
        followDetailsAdapter.setOnFollowBtnClickListener(new OnFollowBtnClickListener() {
            @Override
            public void onFollowClick(int position) {
                // This local userId shadows the field: it is the poster's id, not the current
                // user's.
                String userId = followDetailsAdapter.getItem(position).getsUserId();
                mPresenter.followUser(userId, position);
            }
        });

        //点击item跳转
        followDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MomentInfoList momentInfoList = followDetailsAdapter.getItem(position);
                // Tapping an empty item does nothing.
                if (EmptyUtils.isEmpty(momentInfoList)) {
                    return;
                }
                // Type 1 opens the event detail page; any other type opens FindOrLostActivity with
                // the type passed through.
                if (momentInfoList.getType() == 1) {
                    EventDetailActivity.goToPage(FollowDetailsActivity.this, momentInfoList.getsBusinessId());
                } else {
                    FindOrLostActivity.goToPage(mActivity, momentInfoList.getsBusinessId(), momentInfoList.getType());
                }
            }
        });

        //跳转到他人主页
        followDetailsAdapter.setOnUserAvatarClickListener(new OnUserAvatarClickListener() {
            @Override
            public void avatarClick(String userId) {
                // OthersHomePageActivity.goToPage returns without navigating when the id equals
                // the logged-in user's id.
                OthersHomePageActivity.goToPage(mActivity, userId);
            }
        });

        //空布局
        View messageEmptyView = EmptyViewUtils.getMessageEmptyView(mActivity);
        followDetailsAdapter.setEmptyView(messageEmptyView);
        followReturn.setOnClickListener(this);
    }


    /**
     * 关注列表加载成功
     *
     * @param data
     * @param isRefresh
     */
    @Override
    public void queryFollowDataSuccess(FollowDetailsResp data, boolean isRefresh) {

        List<MomentInfoList> momentInfoLists = data.getUserMomentLogList();
        // A null or empty page becomes a new empty list, so setNewData and addData never receive
        // null.
        if (EmptyUtils.isEmpty(momentInfoLists)) {
            momentInfoLists = new ArrayList<>();
        }
        //加载完一页
        followDetailsAdapter.loadMoreComplete();
        //少于十条没得更新
        if (EmptyUtils.isEmpty(momentInfoLists) ||momentInfoLists.size() < 10) {
            followDetailsAdapter.loadMoreEnd();
        }
        // On a refresh, earlier pages are discarded; otherwise, the page is appended after them.
        if (isRefresh) {
            followDetailsAdapter.setNewData(momentInfoLists);
        } else {
            followDetailsAdapter.addData(momentInfoLists);
        }
    }


    /**
     * 点赞成功
     *
     * @param itemPosition
     */
    @Override
    public void momentThumbsUpSuccess(int itemPosition) {
        ToastUtil.showToast("点赞成功");
        // Any exception from the item lookup or update is logged and not rethrown.
        try {
            MomentInfoList item = followDetailsAdapter.getItem(itemPosition);
            if (!EmptyUtils.isEmpty(item)) {
                int upvoteCount = item.getUpvoteCount();
                // The count is raised locally by one, for example from 4 to 5, without reloading
                // the list.
                item.setUpvoteCount(upvoteCount + 1);
                // The "praise" payload lets the adapter rebind only part of the row.
                followDetailsAdapter.notifyItemChanged(itemPosition, "praise");
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * 关注成功
     *
     * @param userId
     * @param position
     */
    @Override
    public void followUserSuccess(String userId, int position) {
        ToastUtil.showToast("关注成功!");

        List<MomentInfoList> momentInfoList = followDetailsAdapter.getData();
        // Every loaded moment whose poster id matches case-insensitively is updated, not only the
        // tapped position, so several rows can change.
        for (MomentInfoList moment : momentInfoList) {

            if (moment.getsUserId().equalsIgnoreCase(userId)) {
                moment.setFollowStatus(0);
            }
        }
        // A full notify is used because the matching rows can be anywhere in the list.
        followDetailsAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_details;
    }

    @Override
    public void onClick(View v) {
        // Only the return icon is registered with this listener.
        if (v.getId() == R.id.follow_return) {
            finish();
        }
    }
}
