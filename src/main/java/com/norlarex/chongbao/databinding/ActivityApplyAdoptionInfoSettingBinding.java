/*
 * Exposes the views of the adoption-info setting layout as typed, non-null fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory delegates down a chain of overloads to the library's inflateInternal or bind,
 * passing this layout's resource id and, unless one is given, the default binding component. A
 * concrete subclass locates the views and passes them in through the protected constructor.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.widget.InputField;

/**
 * Abstract because locating the views is left to the subclass; this type only stores the
 * references and provides the entry points.
 */
public abstract class ActivityApplyAdoptionInfoSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final InputField inputAddress;
    @NonNull
    public final InputField inputHasAllergy;
    @NonNull
    public final InputField inputHasKid;
    @NonNull
    public final InputField inputHouseType;
    @NonNull
    public final InputField inputLocation;
    @NonNull
    public final InputField inputMarriageStatus;
    @NonNull
    public final LinearLayout layoutComfirm;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    /**
     * The view parameters are positional, so a subclass must pass them in exactly this order;
     * _localFieldCount is how many observable fields the base class should track.
     */
    protected ActivityApplyAdoptionInfoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCommit
        , ConstraintLayout constraintLayout2
        , InputField inputAddress
        , InputField inputHasAllergy
        , InputField inputHasKid
        , InputField inputHouseType
        , InputField inputLocation
        , InputField inputMarriageStatus
        , LinearLayout layoutComfirm
        , TextView textView
        , TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.constraintLayout2 = constraintLayout2;
        this.inputAddress = inputAddress;
        this.inputHasAllergy = inputHasAllergy;
        this.inputHasKid = inputHasKid;
        this.inputHouseType = inputHouseType;
        this.inputLocation = inputLocation;
        this.inputMarriageStatus = inputMarriageStatus;
        this.layoutComfirm = layoutComfirm;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @NonNull
    public static ActivityApplyAdoptionInfoSettingBinding inflate(@NonNull LayoutInflater inflater
            ) {
        // No parent is given, so the inflated root is not attached and its layout params are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyAdoptionInfoSettingBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the tree to root at once, while false
        // only lets root supply layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplyAdoptionInfoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the layout id passed is the one this binding type is built for.
        return (ActivityApplyAdoptionInfoSettingBinding)inflateInternal(inflater, R.layout.activity_apply_adoption_info_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityApplyAdoptionInfoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityApplyAdoptionInfoSettingBinding)inflateInternal(inflater, R.layout.activity_apply_adoption_info_setting, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout; it creates a binding for that view instead of
     * inflating the layout again.
     */
    public static ActivityApplyAdoptionInfoSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityApplyAdoptionInfoSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityApplyAdoptionInfoSettingBinding)bind(bindingComponent, view, R.layout.activity_apply_adoption_info_setting);
    }
}
