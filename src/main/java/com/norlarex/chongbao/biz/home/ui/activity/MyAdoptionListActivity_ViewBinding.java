/*
 * Looks up the title text, list and refresh layout of MyAdoptionListActivity under the given root,
 * assigns them to its fields and fails if any id is missing. unbind sets the fields back to null
 * and refuses a second call.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.norlarex.chongbao.R;

public class MyAdoptionListActivity_ViewBinding implements Unbinder {
  private MyAdoptionListActivity target;

  public MyAdoptionListActivity_ViewBinding(MyAdoptionListActivity target) {
    // The decor view is the root, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public MyAdoptionListActivity_ViewBinding(MyAdoptionListActivity target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAdoptionListActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here before it touches any
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.recyclerview = null;
    target.easylayout = null;
  }
}
