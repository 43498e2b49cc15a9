/*
 * Exposes the single TextView of a bottom list row and a bindable item string whose setter a
 * concrete subclass implements; inflate and bind create the binding from the row layout or recover
 * it from an existing view.
 */
package com.lordavo.baseui.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordavo.baseui.R;

public abstract class BaseuiDialogBottomListItemImpBinding extends ViewDataBinding {
  /**
   * The row's only view, whose text follows mItem.
   */
  @NonNull
  public final TextView tvListItem;

  /**
   * Stored by the subclass setter; the getter returns it unchanged, null included.
   */
  @Bindable
  protected String mItem;

  /**
   * Receives the TextView already located by the subclass.
   */
  protected BaseuiDialogBottomListItemImpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvListItem = tvListItem;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static BaseuiDialogBottomListItemImpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseuiDialogBottomListItemImpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout resource, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<BaseuiDialogBottomListItemImpBinding>inflateInternal(inflater, R.layout.baseui_dialog_bottom_list_item_imp, root, attachToRoot, component);
  }

  @NonNull
  public static BaseuiDialogBottomListItemImpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseuiDialogBottomListItemImpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the row view is returned detached.
    return ViewDataBinding.<BaseuiDialogBottomListItemImpBinding>inflateInternal(inflater, R.layout.baseui_dialog_bottom_list_item_imp, null, false, component);
  }

  public static BaseuiDialogBottomListItemImpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseuiDialogBottomListItemImpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Recovers the binding already attached to a row view and casts it to this type.
    return (BaseuiDialogBottomListItemImpBinding)bind(component, view, R.layout.baseui_dialog_bottom_list_item_imp);
  }
}
