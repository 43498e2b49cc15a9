/*
 * Binds PersonRelationFragment's five annotated view fields to views in its inflated layout and
 * later clears them. The constructor looks up each id under the source view and casts it to the
 * field's type. unbind nulls every field and the target reference, so the fragment stops holding
 * views after they are destroyed.
 */
package com.norlarex.chongbao.biz.relation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;

public class PersonRelationFragment_ViewBinding implements Unbinder {
  private PersonRelationFragment target;

  @UiThread
  public PersonRelationFragment_ViewBinding(PersonRelationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", FrameLayout.class);
    target.rvPersonRelation = Utils.findRequiredViewAsType(source, R.id.rv_person_relation, "field 'rvPersonRelation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRelationFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.barTitle = null;
    target.ivBarBack = null;
    target.barBack = null;
    target.rvPersonRelation = null;
  }
}
