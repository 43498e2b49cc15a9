/*
 * Lets the user send a join request with a message to the organization whose id arrives in the
 * intent. init reads the id, wires the confirm button and sets the title. A tap on the confirm
 * button hands the id and the text to RequestJoinOrgPresenter. When the presenter reports success,
 * the activity posts a RequestJoinOrgEvent, shows a toast and closes.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.event.RequestJoinOrgEvent;
import com.norlarex.chongbao.biz.organization.presenter.RequestJoinOrgPresenter;
import com.norlarex.chongbao.biz.organization.view.IRequestJoinOrgView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 向组织发起加入请求
 */

public class RequestJoinOrgActivity extends BaseActivity<IRequestJoinOrgView, RequestJoinOrgPresenter> implements IRequestJoinOrgView, View.OnClickListener {

    Toolbar toolbar;
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    TextView tvRequestMessageTitle;
    EditText etRequestMessage;
    TextView tvBtnConfirm;

    /**
     * Read once in initData. It is null when the activity is started without the INTENT_KEY_ORG_ID
     * extra, and it is passed on unchecked.
     */
    private String orgId;
    public static final String INTENT_KEY_ORG_ID = "INTENT_KEY_ORG_ID";

    public static void goToPage(Context context, String orgId) {
        Intent intent = new Intent(context, RequestJoinOrgActivity.class);
        intent.putExtra(INTENT_KEY_ORG_ID, orgId);
        context.startActivity(intent);
    }

    @Override
    protected RequestJoinOrgPresenter createPresenter() {
        return new RequestJoinOrgPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_join_org;
    }

    @Override
    protected void init() {
        // initData runs first so that orgId is set before any click can reach requestJoinOrg.
        initData();
        initListener();
        initShow();
    }

    private void initData() {
        orgId = getIntent().getStringExtra(INTENT_KEY_ORG_ID);
    }

    private void initShow() {
        setBarTitle("申请加入");
    }

    private void initListener() {
        tvBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_btn_confirm is registered with this listener, so any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_btn_confirm:
                requestJoinOrg();
                break;
        }
    }

    /**
     * 请求加入组织
     */
    private void requestJoinOrg() {
        // The message is sent as typed, and an empty string is allowed. No length or emptiness
        // check is made here.
        String requestMessage = etRequestMessage.getEditableText().toString();
        mPresenter.requestJoinOrganization(orgId, requestMessage, 2);
    }

    @Override
    public void requestJoinOrgSuccess() {
        // The event goes out on the default EventBus before finish, so any subscribed screen can
        // refresh its join state once this activity closes.
        EventBus.getDefault().post(new RequestJoinOrgEvent());
        ToastUtil.showToast("请求加入组织成功！");
        tvBtnConfirm.setText("审核中...");
        tvBtnConfirm.setBackgroundColor(mActivity.getResources().getColor(R.color.btn_bg_gray));
        finish();
    }

}
