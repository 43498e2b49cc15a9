/*
 * Holds the four views of an item_applicant row and the ApplicantListResp.ResultsBean the row
 * shows. It creates or attaches the binding through static inflate and bind overloads that all
 * pass R.layout.item_applicant to the data binding runtime. The concrete subclass implements
 * setAub, which stores the bean and schedules a rebind; getAub only returns the stored field,
 * which is null until set. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.norlarex.chongbao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.resps.ApplicantListResp;

public abstract class ItemApplicantBinding extends ViewDataBinding {
  public final TextView appliedAdoptionName;

  public final ImageView appliedAdoptionProfile;

  public final TextView appliedAdoptionStatus;

  public final TextView appliedAdoptionTime;

  /**
   * The source of the row's name, head picture and creation time; the status view is not filled
   * from it.
   */
  @Bindable
  protected ApplicantListResp.ResultsBean mAub;

  protected ItemApplicantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appliedAdoptionName, ImageView appliedAdoptionProfile,
      TextView appliedAdoptionStatus, TextView appliedAdoptionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedAdoptionName = appliedAdoptionName;
    this.appliedAdoptionProfile = appliedAdoptionProfile;
    this.appliedAdoptionStatus = appliedAdoptionStatus;
    this.appliedAdoptionTime = appliedAdoptionTime;
  }

  public abstract void setAub(ApplicantListResp.ResultsBean aub);

  public ApplicantListResp.ResultsBean getAub() {
    return mAub;
  }

  public static ItemApplicantBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row gets layout params from the parent but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplicantBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ItemApplicantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_applicant, root, attachToRoot, bindingComponent);
  }

  public static ItemApplicantBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplicantBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Without a parent, the row is not attached and has no parent layout params.
    return (ItemApplicantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_applicant, null, false, bindingComponent);
  }

  public static ItemApplicantBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplicantBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view was inflated from item_applicant.
    return (ItemApplicantBinding)bind(bindingComponent, view, R.layout.item_applicant);
  }
}
