/*
 * Shows ten placeholder follow entries in a vertical RecyclerView under a title bar. The base
 * fragment's init hook runs three steps in order: it creates the backing list, attaches an adapter
 * that starts empty, then sets the title and appends the placeholder entries to the adapter. No
 * presenter is involved, so nothing is loaded from outside the fragment.
 */
package com.norlarex.chongbao.biz.relation.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.relation.adapter.FollowMomentsAdapter;
import com.norlarex.chongbao.biz.relation.data.entity.FollowEntity;
import com.norlarex.chongbao.tec.base.BaseFragment;
import com.norlarex.chongbao.tec.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 * <p>A simple {@link Fragment} subclass.
 */
public class FollowMomentsFragment extends BaseFragment {
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rv_follow)
    RecyclerView rvFollow;

    /**
     * Backing list that mockData fills and initShow hands to the adapter; it is null until
     * initData creates it.
     */
    private List<FollowEntity> data;
    private FollowMomentsAdapter followMomentsAdapter;

    public static FollowMomentsFragment newInstance() {
        return new FollowMomentsFragment();
    }

    public FollowMomentsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied; the list is filled locally.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void init(View mRootView, Bundle savedInstanceState) {
        // Order matters: initShow calls addData on the adapter made by initRecycler and fills the
        // list made by initData, so running it earlier would dereference a null field.
        initData();
        initRecycler();
        initShow();
    }

    private void initRecycler() {
        // The adapter starts with its own empty list; rows arrive later through addData in
        // initShow.
        followMomentsAdapter = new FollowMomentsAdapter(new ArrayList<>());
        rvFollow.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFollow.setAdapter(followMomentsAdapter);
    }

    private void initShow() {
        barTitle.setText("关注");
        mockData();
        followMomentsAdapter.addData(data);
    }

    /**
     * Appends ten empty FollowEntity objects, one row each, so the adapter ends up with ten
     * placeholder rows.
     */
    private void mockData() {
        data.add(new FollowEntity());
        data.add(new FollowEntity());
        data.add(new FollowEntity());
        data.add(new FollowEntity());
        data.add(new FollowEntity());
        data.add(new FollowEntity());
        data.add(new FollowEntity());
        data.add(new FollowEntity());
        data.add(new FollowEntity());
        data.add(new FollowEntity());
    }

    private void initData() {
        data = new ArrayList<>();

    }


}
