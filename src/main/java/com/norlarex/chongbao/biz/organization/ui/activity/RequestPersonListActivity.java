/*
 * Lists the people asking to join the organization whose id comes from the intent, and lets the
 * viewer accept or reject each one. init reads the id, sets up an empty RecyclerView with
 * RequestPersonsAdapter, and then asks RequestPersonListPresenter for the list. fetchListSuccess
 * swaps the list into the adapter. Accept and reject both go through presenter.updateMemberStatus
 * with the row's position, and updateMemberStatusSuccess uses that position to update and redraw
 * the single row.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnRejectListener;
import com.norlarex.chongbao.biz.dialogs.DialogFragmentUtils;
import com.norlarex.chongbao.biz.organization.adapter.RequestPersonsAdapter;
import com.norlarex.chongbao.biz.organization.data.resp.OrgMemberBean;
import com.norlarex.chongbao.biz.organization.presenter.RequestPersonListPresenter;
import com.norlarex.chongbao.biz.organization.view.IRequestPersonListView;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

import java.util.ArrayList;

public class RequestPersonListActivity extends BaseActivity<IRequestPersonListView, RequestPersonListPresenter> implements IRequestPersonListView {

    Toolbar toolbar;
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    RecyclerView rvRequestPersons;

    /**
     * Taken from the intent in initData. initShow only fetches when it is non-empty.
     */
    private String orgId;
    public static final String INTENT_KEY_ORG_ID = "INTENT_KEY_ORG_ID";
    private RequestPersonsAdapter requestPersonsAdapter;

    public static void goToPage(Context context, String orgId) {
        Intent intent = new Intent(context, RequestPersonListActivity.class);
        intent.putExtra(INTENT_KEY_ORG_ID, orgId);
        context.startActivity(intent);
    }

    @Override
    protected RequestPersonListPresenter createPresenter() {
        return new RequestPersonListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_person_list;
    }

    @Override
    protected void init() {
        initData();
        initRecycler();
        initShow();
    }

    private void initRecycler() {
        // The adapter starts with an empty list so the RecyclerView can be attached before any
        // data arrives. fetchListSuccess replaces this list later.
        requestPersonsAdapter = new RequestPersonsAdapter(new ArrayList<OrgMemberBean>());
        rvRequestPersons.setLayoutManager(new LinearLayoutManager(this));
        rvRequestPersons.setAdapter(requestPersonsAdapter);
        rvRequestPersons.addItemDecoration(new DefaultItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // The adapter reports both accept and reject through this one callback, and the state
        // value decides what happens. With 1, the change is sent at once with an empty reason.
        // With 2, a reject dialog opens first. Any other state is ignored.
        requestPersonsAdapter.setOrgRequestClickListener(new RequestPersonsAdapter.OrgRequestClickListener() {
            @Override
            public void updateMemberStatus(final OrgMemberBean item, final int layoutPosition, int state) {
                if (state == 1) {
                    mPresenter.updateMemberStatus(orgId, item.getSuserId(), "", layoutPosition, state);
                } else if (state == 2) {
                    // For state 2 nothing is sent until the dialog returns a reason. Closing the
                    // dialog without calling reject leaves the row unchanged.
                    DialogFragmentUtils.showRejectJoinFragmentDialog(mActivity, new OnRejectListener() {
                        @Override
                        public void reject(String reason) {
                            // item and layoutPosition are captured at click time. The reason typed
                            // in the dialog is passed through as entered.
                            mPresenter.updateMemberStatus(orgId, item.getSuserId(), reason, layoutPosition, 2);
                        }
                    });
                }
            }
        });
    }

    private void initData() {
        orgId = getIntent().getStringExtra(INTENT_KEY_ORG_ID);
    }

    private void initShow() {
        setBarTitle("入会申请");
        // When the id is missing, the presenter is never called and the list stays empty. The user
        // sees "组织id获取失败!" instead.
        if (!EmptyUtils.isEmpty(orgId)) {
            mPresenter.fetchRequestPersonList(orgId);
        } else {
            showError("组织id获取失败!");
        }
    }

    @Override
    public void fetchListSuccess(ArrayList<OrgMemberBean> beans) {
        // The fetched list replaces the current contents; it is not appended to them.
        requestPersonsAdapter.replaceData(beans);
    }

    @Override
    public void updateMemberStatusSuccess(int layoutPosition, int state) {
        // layoutPosition was recorded when the row was clicked, and here it indexes the adapter's
        // current data. The list must not have been replaced or reordered between the click and
        // this response. For example, a click on row 3 sets the state of whatever item is now at
        // index 3.
        requestPersonsAdapter.getData().get(layoutPosition).setState(state);
        // Only the changed row is rebound, so the rest of the list keeps its scroll position and
        // views.
        requestPersonsAdapter.notifyItemChanged(layoutPosition);
    }

}
