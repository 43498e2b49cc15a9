/*
 * Holds the views of the dialog_choose_poi layout and two bound values: a current district string
 * and a ChoosePoiDialog. It also offers static ways to create the binding. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.dialog_choose_poi, so the
 * caller gets back the concrete subclass the data binding runtime ties to that layout. The setters
 * are abstract: the subclass stores the value, marks it dirty and schedules a rebind. The getters
 * here only return the stored field.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.ChoosePoiDialog;

public abstract class DialogChoosePoiBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final RecyclerView listCity;

  public final RecyclerView listDistrict;

  public final RecyclerView listProvince;

  public final TextView tvComfirmPoi;

  public final TextView tvCurrentPoi;

  public final TextView tvRelocate;

  /**
   * Becomes the text of tvCurrentPoi on the next binding pass; null until setCurrentDistrict is
   * called.
   */
  @Bindable
  protected String mCurrentDistrict;

  /**
   * Gets the clicks of ivBack, tvComfirmPoi and tvRelocate once bound; replacing it rebinds all
   * three listeners.
   */
  @Bindable
  protected ChoosePoiDialog mDialog;

  /**
   * The subclass passes in views it has already found and cast, so each final field is set once
   * here and never reassigned.
   */
  protected DialogChoosePoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView listCity, RecyclerView listDistrict,
      RecyclerView listProvince, TextView tvComfirmPoi, TextView tvCurrentPoi,
      TextView tvRelocate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.listCity = listCity;
    this.listDistrict = listDistrict;
    this.listProvince = listProvince;
    this.tvComfirmPoi = tvComfirmPoi;
    this.tvCurrentPoi = tvCurrentPoi;
    this.tvRelocate = tvRelocate;
  }

  public abstract void setCurrentDistrict(String currentDistrict);

  public String getCurrentDistrict() {
    return mCurrentDistrict;
  }

  public abstract void setDialog(ChoosePoiDialog dialog);

  public ChoosePoiDialog getDialog() {
    return mDialog;
  }

  public static DialogChoosePoiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so this matches the deprecated overload
    // called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoosePoiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (DialogChoosePoiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_poi, root, attachToRoot, bindingComponent);
  }

  public static DialogChoosePoiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoosePoiBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and false, the root is neither attached nor given parent layout params;
    // the caller must place it.
    return (DialogChoosePoiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_poi, null, false, bindingComponent);
  }

  public static DialogChoosePoiBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoosePoiBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view was inflated from dialog_choose_poi.
    return (DialogChoosePoiBinding)bind(bindingComponent, view, R.layout.dialog_choose_poi);
  }
}
