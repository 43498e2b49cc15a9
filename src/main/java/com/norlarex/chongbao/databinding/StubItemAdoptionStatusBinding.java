/*
 * Holds the four views of the stub_item_adoption_status layout: a parent ConstraintLayout with an
 * icon, a title and a subtitle. It offers static inflate and bind overloads that all resolve
 * through R.layout.stub_item_adoption_status. No bound variables are declared, so callers fill the
 * views directly through the public fields. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.norlarex.chongbao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;

public abstract class StubItemAdoptionStatusBinding extends ViewDataBinding {
  /**
   * The layout root itself; the subclass passes slot 0 here.
   */
  public final ConstraintLayout itemAdoptionStatusParent;

  public final ImageView ivAdoptionStatusIc;

  public final TextView tvAdoptionStatusSubtitle;

  public final TextView tvAdoptionStatusTitle;

  /**
   * The subclass supplies already cast views, so these final fields are assigned once and never
   * change.
   */
  protected StubItemAdoptionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemAdoptionStatusParent, ImageView ivAdoptionStatusIc,
      TextView tvAdoptionStatusSubtitle, TextView tvAdoptionStatusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAdoptionStatusParent = itemAdoptionStatusParent;
    this.ivAdoptionStatusIc = ivAdoptionStatusIc;
    this.tvAdoptionStatusSubtitle = tvAdoptionStatusSubtitle;
    this.tvAdoptionStatusTitle = tvAdoptionStatusTitle;
  }

  public static StubItemAdoptionStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubItemAdoptionStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The result is cast to this type; the runtime returns the subclass it registers for this
    // layout.
    return (StubItemAdoptionStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stub_item_adoption_status, root, attachToRoot, bindingComponent);
  }

  public static StubItemAdoptionStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubItemAdoptionStatusBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Without a parent, the root is not attached and has no parent layout params.
    return (StubItemAdoptionStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stub_item_adoption_status, null, false, bindingComponent);
  }

  public static StubItemAdoptionStatusBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubItemAdoptionStatusBinding bind(View view,
      Object bindingComponent) {
    // The cast assumes the view was inflated from stub_item_adoption_status.
    return (StubItemAdoptionStatusBinding)bind(bindingComponent, view, R.layout.stub_item_adoption_status);
  }
}
