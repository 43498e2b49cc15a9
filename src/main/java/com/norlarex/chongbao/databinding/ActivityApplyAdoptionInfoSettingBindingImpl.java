/*
 * Concrete binding for the adoption-info setting layout that locates its eleven named views once,
 * at construction, and hands them to the abstract parent. The layout binds no variables, so the
 * dirty state is a single bit: invalidateAll sets it and schedules a pass, executeBindings clears
 * it without touching any view, and hasPendingBindings reports whether it is still set.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.norlarex.chongbao.R;

public class ActivityApplyAdoptionInfoSettingBindingImpl extends ActivityApplyAdoptionInfoSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_comfirm, 1);
        sViewsWithIds.put(R.id.btn_commit, 2);
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.input_location, 6);
        sViewsWithIds.put(R.id.input_house_type, 7);
        sViewsWithIds.put(R.id.input_marriage_status, 8);
        sViewsWithIds.put(R.id.input_has_kid, 9);
        sViewsWithIds.put(R.id.input_has_allergy, 10);
        sViewsWithIds.put(R.id.input_address, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityApplyAdoptionInfoSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the root plus the eleven ids; mapBindings fills each slot by searching
        // root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityApplyAdoptionInfoSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order: inputAddress is slot 11
        // but the third view argument. A slot holding the wrong view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (com.norlarex.chongbao.tec.widget.InputField) bindings[11]
            , (com.norlarex.chongbao.tec.widget.InputField) bindings[10]
            , (com.norlarex.chongbao.tec.widget.InputField) bindings[9]
            , (com.norlarex.chongbao.tec.widget.InputField) bindings[7]
            , (com.norlarex.chongbao.tec.widget.InputField) bindings[6]
            , (com.norlarex.chongbao.tec.widget.InputField) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout puts on its root, then setRootTag links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // During construction this overwrites the all-ones initial flags with 0x1, before any pass
        // runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
                // Accepts any id and stores nothing, as the layout declares no variables.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
