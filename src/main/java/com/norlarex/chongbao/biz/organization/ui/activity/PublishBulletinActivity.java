/*
 * Edits and submits the text of a bulletin for either an organization (type 301) or an activity
 * (type 302). goToPage passes the bulletin id, type and current content as extras. init reads them
 * and stops with a toast when the type is missing; otherwise it fills the editor and wires the
 * confirm button. Confirm sends non-empty text to the presenter method for the type, and on
 * success updateAfficheSuccess posts the matching EventBus event and closes the screen.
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
import com.norlarex.chongbao.biz.organization.data.event.ActivityAfficheUpdateEvent;
import com.norlarex.chongbao.biz.organization.data.event.OrganizationAfficheUpdateEvent;
import com.norlarex.chongbao.biz.organization.presenter.EventPublishBulletinPresenter;
import com.norlarex.chongbao.biz.organization.view.IEventPublishBulletinView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PublishBulletinActivity extends BaseActivity<IEventPublishBulletinView, EventPublishBulletinPresenter> implements IEventPublishBulletinView, View.OnClickListener {

    public static final String INTENT_KEY_ID = "intent_key_id";

    public static final String INTENT_KEY_BULLETIN_TYPE = "intent_key_bulletin_type";
    public static final String INTENT_KEY_BULLETIN_CONTENT = "intent_key_bulletin_content";

    /**
     * Neither type may be 0, since initData reads the type with default 0 and init treats 0 as
     * missing.
     */
    public static final int BULLETIN_TYPE_ORGANIZATION = 301;
    public static final int BULLETIN_TYPE_ACTIVITY = 302;

    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    Toolbar toolbar;
    //发布内容
    EditText etContent;
    //确认按钮
    TextView tvBtnConfirm;
    /**
     * 公告内容
     */
    private String bulletinContent;
    /**
     * 公告ID
     */
    private String bulletinId;
    /**
     * 组织、活动类型
     */
    private int bulletinType;

    public static void goToPage(Context context, String bulletinId, int bulletinType, String bulletinContent) {
        Intent intent = new Intent(context, PublishBulletinActivity.class);
        intent.putExtra(INTENT_KEY_ID, bulletinId);
        intent.putExtra(INTENT_KEY_BULLETIN_TYPE, bulletinType);
        intent.putExtra(INTENT_KEY_BULLETIN_CONTENT, bulletinContent);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initData();
        // With type 0 no listener is attached and the editor is not filled, so the confirm button
        // does nothing.
        if (bulletinType == 0) {
            ToastUtil.showToast("发生异常,请重试。");
            return;
        }
        initListener();
        initShow();
    }

    @Override
    protected EventPublishBulletinPresenter createPresenter() {
        return new EventPublishBulletinPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_publish_bulletin;
    }


    private void initData() {
        bulletinType = getIntent().getIntExtra(INTENT_KEY_BULLETIN_TYPE, 0);
        bulletinId = getIntent().getStringExtra(INTENT_KEY_ID);
        bulletinContent = getIntent().getStringExtra(INTENT_KEY_BULLETIN_CONTENT);
    }

    private void initListener() {
        tvBtnConfirm.setOnClickListener(this);
    }

    private void initShow() {
        setBarTitle("发布公告");
        //内容
        etContent.setText(EmptyUtils.checkStringNull(bulletinContent));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_confirm:
                comfirmUpdate();
                break;
        }
    }

    private void comfirmUpdate() {
        String content = etContent.getEditableText().toString();
        // Whatever isEmpty reports as empty becomes "" so the single equals check below rejects
        // it.
        if (EmptyUtils.isEmpty(content)) {
            content = "";
        }
        if (content.equals("")) {
            ToastUtil.showToast("请输入内容!");
            return;
        }
        // A type other than 301 or 302 sends nothing to the presenter.
        if (bulletinType == BULLETIN_TYPE_ACTIVITY) {
            mPresenter.updateActivityBulletin(bulletinId, content);
        } else if (bulletinType == BULLETIN_TYPE_ORGANIZATION) {
            mPresenter.updateOrganizationBulletin(bulletinId, content);
        }
    }

    @Override
    public void updateAfficheSuccess() {
        if (bulletinType == BULLETIN_TYPE_ACTIVITY) {
            // The activity event carries the id and the text read again from the editor at success
            // time; the organization event carries no data.
            EventBus.getDefault().post(new ActivityAfficheUpdateEvent(bulletinId, etContent.getEditableText().toString()));
        } else if (bulletinType == BULLETIN_TYPE_ORGANIZATION) {
            EventBus.getDefault().post(new OrganizationAfficheUpdateEvent());
        }
        finish();
    }

}
