/*
 * Concrete binding for the apply adoption form that keeps the next button's enabled state and the
 * checkbox's checked state equal to the isAgree variable. setIsAgree sets a dirty bit and asks for
 * a rebind. executeBindings then takes the bits under the lock, unboxes isAgree with null read as
 * false, and writes that one value to both views. phone and activity are accepted through
 * setVariable and stored, but no view update depends on them.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.activities.ApplyAdoptionActivity;
import com.norlarex.chongbao.tec.widget.InputField;

public class ActivityApplyAdoptionBindingImpl extends ActivityApplyAdoptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id occupy slots 3 to 10; slots 0 to 2 hold the root, the next
        // button and the checkbox, which receive bound values.
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.tv_agreement_prefix, 4);
        sViewsWithIds.put(R.id.tv_adoption_agreement, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.input_phone, 8);
        sViewsWithIds.put(R.id.input_name, 9);
        sViewsWithIds.put(R.id.input_sex, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityApplyAdoptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10 used by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityApplyAdoptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (CheckBox) bindings[2]
            , (InputField) bindings[9]
            , (InputField) bindings[8]
            , (InputField) bindings[10]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the binding tags on the two views that executeBindings writes to.
        this.btnNext.setTag(null);
        this.checkbox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x8 set, which passes the 0x9 mask, so the first pass applies isAgree as
        // false even if it was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are checked in turn; any id other than these three leaves variableSet false.
        boolean variableSet = true;
        // 21: isAgree, 23: phone, 12: activity
        if (21 == variableId) {
            setIsAgree((Boolean) variable);
        }
        else if (23 == variableId) {
            setPhone((String) variable);
        }
        else if (12 == variableId) {
            setActivity((ApplyAdoptionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAgree(@Nullable Boolean IsAgree) {
        this.mIsAgree = IsAgree;
        synchronized(this) {
            // Bit 0x1 marks isAgree; under mask 0x9, either this bit or the full-invalidation bit
            // 0x8 triggers the view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mPhone = Phone;
    }
    @Override
    public void setActivity(@Nullable ApplyAdoptionActivity Activity) {
        // Stored the same way as phone, with no flag and no rebind.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step, so a setIsAgree call made meanwhile
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        Boolean isAgree = mIsAgree;
        boolean safeUnboxIsAgree = false;

        // Example: a null isAgree gives false, so the button is disabled and the checkbox
        // unchecked; Boolean.TRUE enables the button and checks the box.
        if ((dirtyFlags & 0x9L) != 0) {


            // read ViewDataBinding.safeUnbox(isAgree)
            safeUnboxIsAgree = ViewDataBinding.safeUnbox(isAgree);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnNext.setEnabled(safeUnboxIsAgree);
            // Both views take the same unboxed value, so the checkbox state always matches whether
            // the button is enabled.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, safeUnboxIsAgree);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAgree
        flag 1 (0x2L): phone
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
