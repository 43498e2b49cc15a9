/*
 * Binds MyPostActivity's title, back button, refresh layout and recycler view by id, and clears
 * them on unbind. The one-argument constructor looks them up under the activity's decor view. Each
 * required lookup fails with the quoted field name if the id is missing or the view's type
 * differs. A second unbind throws IllegalStateException because the target is cleared first.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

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

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target, View source) {
    this.target = target;

    target.barTitleLayout = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitleLayout'", TextView.class);
    target.myPostBack = Utils.findRequiredViewAsType(source, R.id.my_post_return, "field 'myPostBack'", ImageView.class);
    // The view under this id is cast to EasyRefreshLayout, so the layout must use that view class
    // here.
    target.myPostRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_post_refresh_layout, "field 'myPostRefreshLayout'", EasyRefreshLayout.class);
    target.myPostRv = Utils.findRequiredViewAsType(source, R.id.my_post_recycler, "field 'myPostRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitleLayout = null;
    target.myPostBack = null;
    target.myPostRefreshLayout = null;
    target.myPostRv = null;
  }
}
