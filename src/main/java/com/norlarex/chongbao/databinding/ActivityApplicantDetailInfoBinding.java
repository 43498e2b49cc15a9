/*
 * Declares the view fields and the single infoBean variable for the applicant detail layout, and
 * offers static inflate and bind entry points that return an instance of a subclass. Each overload
 * without a component argument forwards to the one that takes DataBindingUtil's default component.
 * That overload passes this layout's resource to ViewDataBinding.inflateInternal, or to
 * ViewDataBinding.bind for the bind overloads. The constructor only stores the views it is handed,
 * so the subclass that calls it decides which mapped view lands in which field. setInfoBean is
 * abstract, so that subclass also decides how a new bean leads to a rebind.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.beans.ApplicantInfoBean;

public abstract class ActivityApplicantDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline applyInfoBaseGuide;

  @NonNull
  public final TextView applyInfoBaseLeft;

  @NonNull
  public final TextView applyInfoBaseRight;

  @NonNull
  public final Guideline applyInfoExtraGuide;

  @NonNull
  public final TextView applyInfoExtraLeft;

  @NonNull
  public final TextView applyInfoExtraRight;

  @NonNull
  public final TextView applyInfoName;

  @NonNull
  public final ImageView applyInfoProfile;

  @NonNull
  public final TextView applyInfoTime;

  @NonNull
  public final TextView applyInfoTitleBaseInfo;

  @NonNull
  public final TextView applyInfoTitleExtraInfo;

  @NonNull
  public final TextView infoConfirmBtn;

  @NonNull
  public final RelativeLayout infoConfirmBtnParent;

  @Bindable
  protected ApplicantInfoBean mInfoBean;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it tracks no
   * observable objects by field.
   */
  protected ActivityApplicantDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline applyInfoBaseGuide, TextView applyInfoBaseLeft,
      TextView applyInfoBaseRight, Guideline applyInfoExtraGuide, TextView applyInfoExtraLeft,
      TextView applyInfoExtraRight, TextView applyInfoName, ImageView applyInfoProfile,
      TextView applyInfoTime, TextView applyInfoTitleBaseInfo, TextView applyInfoTitleExtraInfo,
      TextView infoConfirmBtn, RelativeLayout infoConfirmBtnParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyInfoBaseGuide = applyInfoBaseGuide;
    this.applyInfoBaseLeft = applyInfoBaseLeft;
    this.applyInfoBaseRight = applyInfoBaseRight;
    this.applyInfoExtraGuide = applyInfoExtraGuide;
    this.applyInfoExtraLeft = applyInfoExtraLeft;
    this.applyInfoExtraRight = applyInfoExtraRight;
    this.applyInfoName = applyInfoName;
    this.applyInfoProfile = applyInfoProfile;
    this.applyInfoTime = applyInfoTime;
    this.applyInfoTitleBaseInfo = applyInfoTitleBaseInfo;
    this.applyInfoTitleExtraInfo = applyInfoTitleExtraInfo;
    this.infoConfirmBtn = infoConfirmBtn;
    this.infoConfirmBtnParent = infoConfirmBtnParent;
  }

  public abstract void setInfoBean(@Nullable ApplicantInfoBean infoBean);

  @Nullable
  public ApplicantInfoBean getInfoBean() {
    // Returns whatever the last setInfoBean stored, which is null until a bean is set.
    return mInfoBean;
  }

  @NonNull
  public static ActivityApplicantDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload with the default component, so both inflate paths end
    // in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup,
   *    boolean, DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityApplicantDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params and the inflated view is not added to it.
    return ViewDataBinding.<ActivityApplicantDetailInfoBinding>inflateInternal(inflater, R.layout.activity_applicant_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplicantDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   *    DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityApplicantDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no parent layout params.
    return ViewDataBinding.<ActivityApplicantDetailInfoBinding>inflateInternal(inflater, R.layout.activity_applicant_detail_info, null, false, component);
  }

  public static ActivityApplicantDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)}
   *    instead.
   */
  @Deprecated
  public static ActivityApplicantDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated against this layout's resource id and casts the result
    // to this type.
    return (ActivityApplicantDetailInfoBinding)bind(component, view, R.layout.activity_applicant_detail_info);
  }
}
