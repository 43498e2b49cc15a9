/*
 * Exposes the toolbar layout's views, including a ViewStubProxy, plus two bindable values: a
 * ToolbarOption and a title click listener, whose setters a concrete subclass implements. The
 * getters return only what those setters stored. The static inflate and bind methods build the
 * binding from the toolbar layout resource or recover it from an existing view.
 */
package com.lordavo.baseui.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordavo.baseui.R;
import com.lordavo.baseui.toolbar.ToolbarOption;

public abstract class BaseuiToolbarBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View baseTlbHolder;

  @NonNull
  public final TextView baseTlbLeft;

  @NonNull
  public final TextView baseTlbMiddle;

  @NonNull
  public final ConstraintLayout baseTlbParent;

  @NonNull
  public final TextView baseTlbRight;

  /**
   * Wraps a ViewStub, so the stubbed layout's views are reached through this proxy once the stub
   * is inflated.
   */
  @NonNull
  public final ViewStubProxy baseTlbStub;

  /**
   * The getter returns this field as the subclass setter stored it.
   */
  @Bindable
  protected ToolbarOption mTbo;

  @Bindable
  protected View.OnClickListener mOnTitleClick;

  /**
   * Receives the six views already located by the subclass and assigns each to its final field.
   */
  protected BaseuiToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseTlbHolder, TextView baseTlbLeft, TextView baseTlbMiddle,
      ConstraintLayout baseTlbParent, TextView baseTlbRight, ViewStubProxy baseTlbStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTlbHolder = baseTlbHolder;
    this.baseTlbLeft = baseTlbLeft;
    this.baseTlbMiddle = baseTlbMiddle;
    this.baseTlbParent = baseTlbParent;
    this.baseTlbRight = baseTlbRight;
    this.baseTlbStub = baseTlbStub;
  }

  /**
   * Abstract, so the subclass decides how a new ToolbarOption reaches the views.
   */
  public abstract void setTbo(@Nullable ToolbarOption tbo);

  @Nullable
  public ToolbarOption getTbo() {
    return mTbo;
  }

  /**
   * Listener for title clicks; the setter accepts null.
   */
  public abstract void setOnTitleClick(@Nullable View.OnClickListener onTitleClick);

  @Nullable
  public View.OnClickListener getOnTitleClick() {
    return mOnTitleClick;
  }

  @NonNull
  public static BaseuiToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseuiToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the toolbar layout resource and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<BaseuiToolbarBinding>inflateInternal(inflater, R.layout.baseui_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static BaseuiToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseuiToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the toolbar view comes back detached.
    return ViewDataBinding.<BaseuiToolbarBinding>inflateInternal(inflater, R.layout.baseui_toolbar, null, false, component);
  }

  public static BaseuiToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseuiToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from the toolbar layout and casts it to this type.
    return (BaseuiToolbarBinding)bind(component, view, R.layout.baseui_toolbar);
  }
}
