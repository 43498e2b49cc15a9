/*
 * Exposes the refresh layout and the recycler view of the applied adoptions layout, and provides
 * static inflate and bind entry points for it. The overloads without a component forward to the
 * ones taking DataBindingUtil's default component. Those pass the layout resource to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. There are no bindable variables, so the
 * binding only gives typed access to the two views.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlarex.chongbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAppliedAdoptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appliedAdoptionRecycler;

  @NonNull
  public final SmartRefreshLayout appliedAdoptionRefresh;

  /**
   * Only stores the two views; the subclass decides which mapped slot goes to which field.
   */
  protected ActivityAppliedAdoptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appliedAdoptionRecycler,
      SmartRefreshLayout appliedAdoptionRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedAdoptionRecycler = appliedAdoptionRecycler;
    this.appliedAdoptionRefresh = appliedAdoptionRefresh;
  }

  @NonNull
  public static ActivityAppliedAdoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so both inflate paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup,
   *    boolean, DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityAppliedAdoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityAppliedAdoptionBinding>inflateInternal(inflater, R.layout.activity_applied_adoption, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppliedAdoptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   *    DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityAppliedAdoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<ActivityAppliedAdoptionBinding>inflateInternal(inflater, R.layout.activity_applied_adoption, null, false, component);
  }

  public static ActivityAppliedAdoptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)}
   *    instead.
   */
  @Deprecated
  public static ActivityAppliedAdoptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated against this layout's resource id and casts the result
    // to this type.
    return (ActivityAppliedAdoptionBinding)bind(component, view, R.layout.activity_applied_adoption);
  }
}
