/*
 * Finds the four views RelatedToMeActivity needs by id and type, assigns them to its annotated
 * fields, and clears them again on unbind. If a view is missing or has the wrong type, the lookup
 * fails with a message naming the field.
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

public class RelatedToMeActivity_ViewBinding implements Unbinder {
  private RelatedToMeActivity target;

  @UiThread
  public RelatedToMeActivity_ViewBinding(RelatedToMeActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedToMeActivity_ViewBinding(RelatedToMeActivity target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.followReturn = Utils.findRequiredViewAsType(source, R.id.follow_return, "field 'followReturn'", ImageView.class);
    target.relatedRecycler = Utils.findRequiredViewAsType(source, R.id.related_recycler, "field 'relatedRecycler'", RecyclerView.class);
    target.relatedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.related_refresh_layout, "field 'relatedRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedToMeActivity target = this.target;
    // A binding can be cleared only once; the target reference is dropped first, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.barTitle = null;
    target.followReturn = null;
    target.relatedRecycler = null;
    target.relatedRefreshLayout = null;
  }
}
