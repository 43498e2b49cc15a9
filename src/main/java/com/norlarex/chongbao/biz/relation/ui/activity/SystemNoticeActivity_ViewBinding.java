/*
 * Looks up the four views SystemNoticeActivity uses by id and type, assigns them to its fields,
 * and nulls them on unbind. A missing or wrongly typed view makes the lookup fail with a message
 * naming the field.
 */
package com.norlarex.chongbao.biz.relation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.norlarex.chongbao.R;

public class SystemNoticeActivity_ViewBinding implements Unbinder {
  private SystemNoticeActivity target;

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
    // The decor view is the search root, so binding works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.followReturn = Utils.findRequiredViewAsType(source, R.id.follow_return, "field 'followReturn'", ImageView.class);
    target.systemNoticeRecycler = Utils.findRequiredViewAsType(source, R.id.system_notice_recycler, "field 'systemNoticeRecycler'", RecyclerView.class);
    target.systemRefreshLayout = Utils.findRequiredViewAsType(source, R.id.system_refresh_layout, "field 'systemRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeActivity target = this.target;
    // A binding can be cleared only once; the target reference is dropped first, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbind.
    target.barTitle = null;
    target.followReturn = null;
    target.systemNoticeRecycler = null;
    target.systemRefreshLayout = null;
  }
}
