/*
 * Lets the user pick one of three welfare-organization types and opens the info screen for the
 * chosen one. The first type is checked on start. Tapping confirm maps the checked radio button to
 * a type number from 1 to 3 and passes it to CreateWelfareOrgInfoActivity. The screen asks the
 * base class for event-bus registration, and it closes itself when an OrgCreateSuccessEvent
 * arrives on the main thread.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.data.event.OrgCreateSuccessEvent;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建组织类别选择
 */

public class CreateWelfareOrgActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.rg_group_property) RadioGroup rgGroupProperty;
  @BindView(R.id.rb_group_type_1) RadioButton rbGroupType1;
  @BindView(R.id.tv_confirm) TextView tvConfirm;
  /**
   * Returning true opts in to event-bus registration, which dealOrgCreateSuccessEvent depends on
   * to receive events.
   */
  @Override protected boolean isRegisterEventBus() {
    return true;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_create_welfare_org;
  }

  @Override protected void init() {
    initShow();
    initListener();
  }

  private void initShow() {
    setBarTitle("创建公益组织");
    rbGroupType1.setChecked(true);
  }

  private void initListener() {
    tvConfirm.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_confirm:
        goToNextPage(mActivity, rgGroupProperty);
        break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void dealOrgCreateSuccessEvent(OrgCreateSuccessEvent event) {
    // Skips finish when the activity is already destroyed by the time the event is delivered.
    if (!isDestroyed()) {
      finish();
    }
  }

  private void goToNextPage(Context context, RadioGroup rgType) {
    int orgType = judgeOrgType(rgType);
    if (EmptyUtils.isEmpty(orgType)) {
      ToastUtil.showToast("请选择公益组织类型");
    } else {
      CreateWelfareOrgInfoActivity.goToPage(context, orgType);
    }
  }

  private int judgeOrgType(RadioGroup rgType) {
    // Defaults to 1, so an unknown id still yields type 1, and so does no checked button, where
    // getCheckedRadioButtonId gives -1. For example, rb_group_type_3 checked gives 3.
    int type = 1;
    switch (rgType.getCheckedRadioButtonId()) {
      case R.id.rb_group_type_1:
        type = 1;
        break;
      case R.id.rb_group_type_2:
        type = 2;
        break;
      case R.id.rb_group_type_3:
        type = 3;
        break;
      default:
        break;
    }
    return type;
  }
}
