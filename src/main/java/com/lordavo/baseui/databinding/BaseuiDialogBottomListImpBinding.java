/*
 * Exposes the bottom list dialog's RecyclerView and button, along with a bindable negative-button
 * label and click listener whose setters a concrete subclass implements. The static inflate and
 * bind methods create the binding from its layout resource or recover it from an existing view.
 */
package com.lordavo.baseui.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lordavo.baseui.R;

public abstract class BaseuiDialogBottomListImpBinding extends ViewDataBinding {
  /**
   * Exposed for callers to configure directly; neither bindable value refers to it.
   */
  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final Button uiButton;

  @Bindable
  protected String mNegativeText;

  /**
   * Listener for the single button; the setter accepts null.
   */
  @Bindable
  protected View.OnClickListener mBtnNegativeClick;

  /**
   * Receives the list and button already located and cast by the subclass.
   */
  protected BaseuiDialogBottomListImpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dialogList, Button uiButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogList = dialogList;
    this.uiButton = uiButton;
  }

  public abstract void setNegativeText(@Nullable String negativeText);

  @Nullable
  public String getNegativeText() {
    return mNegativeText;
  }

  /**
   * Abstract, so only the subclass decides when a new listener reaches the button.
   */
  public abstract void setBtnNegativeClick(@Nullable View.OnClickListener btnNegativeClick);

  @Nullable
  public View.OnClickListener getBtnNegativeClick() {
    return mBtnNegativeClick;
  }

  @NonNull
  public static BaseuiDialogBottomListImpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseuiDialogBottomListImpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the bottom list layout resource and returns its binding, attaching it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<BaseuiDialogBottomListImpBinding>inflateInternal(inflater, R.layout.baseui_dialog_bottom_list_imp, root, attachToRoot, component);
  }

  @NonNull
  public static BaseuiDialogBottomListImpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseuiDialogBottomListImpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<BaseuiDialogBottomListImpBinding>inflateInternal(inflater, R.layout.baseui_dialog_bottom_list_imp, null, false, component);
  }

  public static BaseuiDialogBottomListImpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseuiDialogBottomListImpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Recovers the binding of a view inflated from this layout and casts it to this type.
    return (BaseuiDialogBottomListImpBinding)bind(component, view, R.layout.baseui_dialog_bottom_list_imp);
  }
}
