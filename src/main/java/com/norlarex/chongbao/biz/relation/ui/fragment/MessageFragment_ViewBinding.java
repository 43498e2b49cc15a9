/*
 * Connects the messages fragment's seven view fields to views looked up by id in the given source
 * view. Each lookup checks that the view exists and has the expected type, and uses the field name
 * in the failure message. unbind nulls every one of those fields along with the stored target, so
 * the fragment keeps no references to its old views. Because the target reference is cleared on
 * the first call, unbind works only once.
 */
package com.norlarex.chongbao.biz.relation.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.norlarex.chongbao.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    // The target is stored so that unbind can later null the same fields it set here.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.tvSysMessage = Utils.findRequiredViewAsType(source, R.id.tv_sys_message, "field 'tvSysMessage'", TextView.class);
    target.tvBtnContact = Utils.findRequiredViewAsType(source, R.id.tv_btn_contact, "field 'tvBtnContact'", TextView.class);
    target.rlTopContainer = Utils.findRequiredViewAsType(source, R.id.rl_top_container, "field 'rlTopContainer'", RelativeLayout.class);
    target.easyRefresh = Utils.findRequiredViewAsType(source, R.id.easy_refresh, "field 'easyRefresh'", EasyRefreshLayout.class);
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws IllegalStateException instead of being ignored, since the first call
    // has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.barTitle = null;
    target.tvSysMessage = null;
    target.tvBtnContact = null;
    target.rlTopContainer = null;
    target.easyRefresh = null;
    target.rvMessageList = null;
  }
}
