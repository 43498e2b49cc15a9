/*
 * Declares the views and the seven bindable values of the change-phone dialog layout, plus static
 * factories that inflate the layout or bind an existing view of it. Setters are abstract and
 * getters read the backing fields directly, so a subclass decides how a change reaches the views.
 * These fields are the dialog's state: code, old and new phone numbers, button label, cool-down
 * flag and the ChangePhoneDialog that handles clicks; factories without a component argument fall
 * back to the default binding component.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.ChangePhoneDialog;

public abstract class DialogChangePhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnComfirm;
    @NonNull
    public final Button btnGetCode;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView3;
    @Bindable
    protected String mCode;
    /**
     * Text shown on btnGetCode; the subclass also writes that button's text back here whenever it
     * changes.
     */
    @Bindable
    protected String mGetCodeText;
    /**
     * Shown in textView3 only after PhoneNumUtil.setPhoneMosaic has processed it.
     */
    @Bindable
    protected String mOldPhone;
    @Bindable
    protected String mNewPhone;
    @Bindable
    protected ChangePhoneDialog mDialog;
    @Bindable
    protected View mView;
    /**
     * A null here is treated as false when btnGetCode's enabled state is computed, which leaves
     * the button enabled.
     */
    @Bindable
    protected Boolean mIsCoolDown;
    protected DialogChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnComfirm
        , Button btnGetCode
        , ConstraintLayout constraintLayout
        , EditText editText
        , EditText editText2
        , TextView textView
        , TextView textView3
    ) {
        // Views are passed positionally, so a subclass must keep this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComfirm = btnComfirm;
        this.btnGetCode = btnGetCode;
        this.constraintLayout = constraintLayout;
        this.editText = editText;
        this.editText2 = editText2;
        this.textView = textView;
        this.textView3 = textView3;
    }
    /**
     * Setters are abstract so the subclass can record a dirty bit and schedule a rebind; getters
     * just return the field and trigger nothing.
     */
    public abstract void setCode(@Nullable String Code);
    @Nullable
    public String getCode() {
        return mCode;
    }
    public abstract void setGetCodeText(@Nullable String GetCodeText);
    @Nullable
    public String getGetCodeText() {
        return mGetCodeText;
    }
    public abstract void setOldPhone(@Nullable String OldPhone);
    @Nullable
    public String getOldPhone() {
        return mOldPhone;
    }
    public abstract void setNewPhone(@Nullable String NewPhone);
    @Nullable
    public String getNewPhone() {
        return mNewPhone;
    }
    public abstract void setDialog(@Nullable ChangePhoneDialog Dialog);
    @Nullable
    public ChangePhoneDialog getDialog() {
        return mDialog;
    }
    /**
     * The subclass's setView only stores the value, unlike the other setters.
     */
    public abstract void setView(@Nullable View View);
    @Nullable
    public View getView() {
        return mView;
    }
    public abstract void setIsCoolDown(@Nullable Boolean IsCoolDown);
    @Nullable
    public Boolean getIsCoolDown() {
        return mIsCoolDown;
    }

    @NonNull
    public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater
            ) {
        // Chains to the overload below with the default binding component, inflating with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogChangePhoneBinding)inflateInternal(inflater, R.layout.dialog_change_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogChangePhoneBinding)inflateInternal(inflater, R.layout.dialog_change_phone, null, false, bindingComponent);
    }
    public static DialogChangePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChangePhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Creates a binding for a view already inflated from dialog_change_phone instead of
        // inflating it again.
        return (DialogChangePhoneBinding)bind(bindingComponent, view, R.layout.dialog_change_phone);
    }
}
