/*
 * Binds the five views of a RequestPersonListActivity, including the rv_request_persons list, into
 * the activity's fields, and clears them in unbind. The single-argument constructor searches the
 * window's decor view. findRequiredViewAsType throws if a view is missing or has the wrong class.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class RequestPersonListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which makes any further unbind call
   * throw.
   */
  private RequestPersonListActivity target;

  public RequestPersonListActivity_ViewBinding(RequestPersonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestPersonListActivity_ViewBinding(RequestPersonListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.rvRequestPersons = Utils.findRequiredViewAsType(source, R.id.rv_request_persons, "field 'rvRequestPersons'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RequestPersonListActivity target = this.target;
    // Stops a double unbind from silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.rvRequestPersons = null;
  }
}
