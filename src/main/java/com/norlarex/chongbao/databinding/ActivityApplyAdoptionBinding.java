/*
 * Declares the views of the apply adoption form (three input fields, a checkbox, a next button and
 * agreement texts) together with three bindable variables: isAgree, activity and phone. The
 * getters return the protected fields. The setters are abstract, so the subclass decides which of
 * them flag the binding for rebind. Static inflate and bind overloads without a component forward
 * to those taking DataBindingUtil's default component, which pass this layout's resource to
 * ViewDataBinding.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.activities.ApplyAdoptionActivity;
import com.norlarex.chongbao.tec.widget.InputField;

public abstract class ActivityApplyAdoptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final InputField inputName;

  @NonNull
  public final InputField inputPhone;

  @NonNull
  public final InputField inputSex;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAdoptionAgreement;

  @NonNull
  public final TextView tvAgreementPrefix;

  /**
   * Boxed, so it can be null; the subclass reads null as false before applying it.
   */
  @Bindable
  protected Boolean mIsAgree;

  /**
   * The subclass setter only stores this value, and no view update reads it.
   */
  @Bindable
  protected ApplyAdoptionActivity mActivity;

  /**
   * Like the activity, it is stored by the subclass setter without any view update depending on
   * it.
   */
  @Bindable
  protected String mPhone;

  /**
   * Field order follows these parameters, not the layout; the subclass fills each parameter from
   * its mapped slot.
   */
  protected ActivityApplyAdoptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, CheckBox checkbox, InputField inputName,
      InputField inputPhone, InputField inputSex, LinearLayout linearLayout, TextView textView,
      TextView textView2, TextView tvAdoptionAgreement, TextView tvAgreementPrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkbox = checkbox;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputSex = inputSex;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvAdoptionAgreement = tvAdoptionAgreement;
    this.tvAgreementPrefix = tvAgreementPrefix;
  }

  public abstract void setIsAgree(@Nullable Boolean isAgree);

  @Nullable
  public Boolean getIsAgree() {
    // Null until setIsAgree has been called.
    return mIsAgree;
  }

  public abstract void setActivity(@Nullable ApplyAdoptionActivity activity);

  @Nullable
  public ApplyAdoptionActivity getActivity() {
    return mActivity;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  @NonNull
  public static ActivityApplyAdoptionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityApplyAdoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityApplyAdoptionBinding>inflateInternal(inflater, R.layout.activity_apply_adoption, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyAdoptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   *    DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyAdoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<ActivityApplyAdoptionBinding>inflateInternal(inflater, R.layout.activity_apply_adoption, null, false, component);
  }

  public static ActivityApplyAdoptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)}
   *    instead.
   */
  @Deprecated
  public static ActivityApplyAdoptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated against this layout's resource id and casts the result
    // to this type.
    return (ActivityApplyAdoptionBinding)bind(component, view, R.layout.activity_apply_adoption);
  }
}
