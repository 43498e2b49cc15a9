/*
 * Holds the alert dialog layout's views together with five bindable values: title, message, the
 * two button labels and a custom-view flag. A concrete subclass implements the setters and pushes
 * the values onto the views, while the getters here only read the stored fields. Instances come
 * from the static inflate and bind methods, which resolve the alert layout resource and give the
 * subclass constructor the views it unpacks.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordavo.baseui.R;

public abstract class BaseuiDialogAlertImpBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutCustomView;

  @NonNull
  public final TextView tvAlertDialogMsg;

  @NonNull
  public final TextView tvAlertDialogTitle;

  @NonNull
  public final TextView tvBtnNeg;

  @NonNull
  public final TextView tvBtnPos;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mPosText;

  @Bindable
  protected String mNegText;

  /**
   * Kept boxed so it can be null; the getter returns exactly what the last setter stored, null
   * included.
   */
  @Bindable
  protected Boolean mIsCustomView;

  /**
   * The views arrive already located and cast by the subclass, and _localFieldCount passes through
   * to the base class as its count of observed fields.
   */
  protected BaseuiDialogAlertImpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutCustomView, TextView tvAlertDialogMsg, TextView tvAlertDialogTitle,
      TextView tvBtnNeg, TextView tvBtnPos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCustomView = layoutCustomView;
    this.tvAlertDialogMsg = tvAlertDialogMsg;
    this.tvAlertDialogTitle = tvAlertDialogTitle;
    this.tvBtnNeg = tvBtnNeg;
    this.tvBtnPos = tvBtnPos;
  }

  /**
   * Abstract so the subclass can mark the title changed and schedule a rebind; the getter below
   * only reads the stored value and triggers nothing.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setPosText(@Nullable String posText);

  @Nullable
  public String getPosText() {
    return mPosText;
  }

  public abstract void setNegText(@Nullable String negText);

  @Nullable
  public String getNegText() {
    return mNegText;
  }

  public abstract void setIsCustomView(@Nullable Boolean isCustomView);

  @Nullable
  public Boolean getIsCustomView() {
    return mIsCustomView;
  }

  @NonNull
  public static BaseuiDialogAlertImpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseuiDialogAlertImpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the alert layout resource and returns its binding, passing the
    // given component through unchanged.
    return ViewDataBinding.<BaseuiDialogAlertImpBinding>inflateInternal(inflater, R.layout.baseui_dialog_alert_imp, root, attachToRoot, component);
  }

  @NonNull
  public static BaseuiDialogAlertImpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseuiDialogAlertImpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<BaseuiDialogAlertImpBinding>inflateInternal(inflater, R.layout.baseui_dialog_alert_imp, null, false, component);
  }

  public static BaseuiDialogAlertImpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseuiDialogAlertImpBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from the alert layout and casts it to this
    // type.
    return (BaseuiDialogAlertImpBinding)bind(component, view, R.layout.baseui_dialog_alert_imp);
  }
}
