/*
 * Shows one user's relation list as a paged RecyclerView: one relation type selects the follow
 * title and empty text, and any other type selects the fans title and empty text. init runs
 * initData, initRecycler, initListener and initShow in that order, because the adapter and empty
 * view depend on the relation type and isMe read from the arguments. The presenter fetches pages
 * into querySuccess, which appends rows and stops load-more on a short page. Follow and unfollow
 * taps go through the presenter. Their success callbacks patch the row's follow status in place
 * and post a FollowUserEvent on EventBus.
 */
package com.norlarex.chongbao.biz.relation.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.personal.data.event.FollowUserEvent;
import com.norlarex.chongbao.biz.relation.adapter.RelationShipAdapter;
import com.norlarex.chongbao.biz.relation.data.entity.RelationShipEntity;
import com.norlarex.chongbao.biz.relation.data.resp.FollowInfoListBean;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.biz.relation.presenter.PersonRelationFragmentPresenter;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.biz.relation.view.IPersonRelationFragmentView;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseFragment;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注，粉丝 fragment
 */
public class PersonRelationFragment extends BaseFragment<IPersonRelationFragmentView, PersonRelationFragmentPresenter> implements IPersonRelationFragmentView, View.OnClickListener {

    /**
     * Argument keys shared by newInstance, which writes them, and initData, which reads them back
     * from the fragment's arguments bundle.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String INTENT_KEY_USER_ID = "intent_key_user_id";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.barBack)
    FrameLayout barBack;
    @BindView(R.id.rv_person_relation)
    RecyclerView rvPersonRelation;

    /**
     * Relation type: 100 selects the follow title, empty text and row click target, and any other
     * value the fans variants; it stays 100 only when the fragment has no arguments.
     */
    private int relationShip = 100;
    private RelationShipAdapter relationShipAdapter;
    private List<RelationShipEntity> datas;
    private String userId;
    /**
     * Set once in initData and handed to the adapter at construction, so it must be decided before
     * initRecycler runs.
     */
    private boolean isMe = false;

    /**
     * Stores the relation type and user id in the arguments bundle, which Android keeps across
     * fragment recreation, instead of in fields.
     */
    public static PersonRelationFragment newInstance(int relationShip, String userId) {
        PersonRelationFragment relationFragment = new PersonRelationFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, relationShip);
        args.putString(INTENT_KEY_USER_ID, userId);
        relationFragment.setArguments(args);
        return relationFragment;
    }

    @Override
    protected PersonRelationFragmentPresenter createPresenter() {
        return new PersonRelationFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_person;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        initData();
        initRecycler();
        initListener();
        initShow();
    }

    /**
     * Only the back bar is registered; tapping it finishes the host activity instead of popping
     * the fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.barBack:
                getActivity().finish();
                break;
        }
    }

    private void initListener() {
        barBack.setOnClickListener(this);
    }

    private void initRecycler() {
        relationShipAdapter = new RelationShipAdapter(new ArrayList<RelationShipEntity>(), isMe);
        rvPersonRelation.setAdapter(relationShipAdapter);
        rvPersonRelation.setLayoutManager(new LinearLayoutManager(context));
        rvPersonRelation.addItemDecoration(new DefaultItemDecoration(context, 1));
        // A zero change duration makes notifyItemChanged in followSuccess and cancelFollowSuccess
        // redraw the row at once, without the cross-fade.
        rvPersonRelation.getItemAnimator().setChangeDuration(0);

        //关注，请求关注/取消关注
        relationShipAdapter.setOnFollowClickListener(new RelationShipAdapter.OnFollowClickListener() {
            @Override
            public void requestFollow(String userId, int position) {
                mPresenter.requestFollow(userId, position);
            }

            @Override
            public void requestCancelFollow(String userId, int position) {
                mPresenter.cancelFollow(userId, position);
            }
        });

        // The adapter must be bound before disableLoadMoreIfNotFullPage, which measures the bound
        // RecyclerView to decide whether the first page fills the screen.
        relationShipAdapter.bindToRecyclerView(rvPersonRelation);
        relationShipAdapter.disableLoadMoreIfNotFullPage();
        relationShipAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                mPresenter.queryList(relationShip, userId);
            }
        });

        //条目点击事件
        relationShipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RelationShipEntity item = relationShipAdapter.getItem(position);
                int relationType = item.getRelationType();
                FollowInfoListBean followInfoListBean = item.getFollowInfoListBean();
                // On a type-100 row the other party is the followed user (beFollowUserId); on any
                // other row it is the follower (followUserId). For example, tapping a row in the
                // follow list opens the profile of the person being followed.
                String otherUserId = relationType == 100 ? followInfoListBean.getBeFollowUserId() : followInfoListBean.getFollowUserId();
                OthersHomePageActivity.goToPage(context, otherUserId);
            }
        });

        //缺省布局
        final View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_follow_fans_view, null);
        TextView tvEmptyTitle = emptyView.findViewById(R.id.tv_empty_title);
        // The empty view is created here, so relationShip must already hold the argument value;
        // the text is chosen once and does not change later.
        if (relationShip == 100) {
            tvEmptyTitle.setText(R.string.relation_follow_list_empty_text);
        } else {
            tvEmptyTitle.setText(R.string.relation_fans_list_empty_text);
        }

        relationShipAdapter.setEmptyView(emptyView);
    }

    private void initData() {
        Bundle args = getArguments();
        if (!EmptyUtils.isEmpty(args)) {
            // If the arguments exist but lack the type key, the type becomes 0, which takes the
            // fans branch everywhere.
            relationShip = args.getInt(KEY_TYPE, 0);
            userId = args.getString(INTENT_KEY_USER_ID);
            // isMe is true only when the listed user's id equals the logged-in user's id held by
            // UserInfoManager.
            if (userId.equals(UserInfoManager.getInstance().getRespLogin().getsId())) {
                isMe = true;
            }
        }
        datas = new ArrayList<>();
    }

    private void initShow() {
        String title = getString(relationShip == 100 ? R.string.relation_follow_str : R.string.relation_fans_str);
        barTitle.setText(title);
        // Resets the presenter's page counter before the first query, so a reused presenter starts
        // from page 1.
        mPresenter.currPage = 1;
        mPresenter.queryList(relationShip, userId);

        relationShipAdapter.addData(datas);
    }

    /**
     * Rows are appended, never replaced. A page of fewer than 10 rows is taken as the last: for 7
     * rows, all 7 are added, then loadMoreEnd stops further requests. A null or empty result only
     * ends load-more, leaving the empty view to show if no rows exist.
     */
    @Override
    public void querySuccess(List<RelationShipEntity> records) {
        if (!EmptyUtils.isEmpty(records)) {
            relationShipAdapter.addData(records);
            relationShipAdapter.loadMoreComplete();
            if (records.size() < 10) {
                //数据没有加载满一页
                relationShipAdapter.loadMoreEnd();
            }
        } else {
            relationShipAdapter.loadMoreEnd();
        }
    }

    /**
     * The position is the one passed to requestFollow. The new follow status comes from the server
     * response, and the event lets EventBus subscribers elsewhere refresh their follow state.
     */
    @Override
    public void followSuccess(int position, FollowRelationResp resp) {
        LogUtils.e("关注成功！");
        relationShipAdapter.getItem(position).getFollowInfoListBean().setFollowStatus(resp.getFollowStatus());
        relationShipAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new FollowUserEvent());     //关注成功后发送通知
    }

    /**
     * Unlike followSuccess, this has no response to read, so the row's status is set to the fixed
     * value 1 before the row is redrawn and the same event is posted.
     */
    @Override
    public void cancelFollowSuccess(int position) {
        LogUtils.e("取关成功！");
        relationShipAdapter.getData().get(position).getFollowInfoListBean().setFollowStatus(1);
        relationShipAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new FollowUserEvent());     //取关成功后发送通知
    }

}
