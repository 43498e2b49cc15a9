/*
 * Applies the bottom list dialog's click listener to its button, tracking changes as bits in one
 * long. The listener setter stores the value, sets bit 0x1, notifies listeners and requests a
 * rebind. executeBindings copies and clears the bits, then sets the listener when bit 0x1 or the
 * invalidate bit 0x4 is present. The label setter only stores its value.
 */
package com.lordavo.baseui.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lordavo.baseui.BR;
import com.lordavo.baseui.R;

public class BaseuiDialogBottomListImpBindingImpl extends BaseuiDialogBottomListImpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView carries no bound attribute, so mapBindings finds it by its id and
        // places it in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_list, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BaseuiDialogBottomListImpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root LinearLayout, 1 button, 2 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BaseuiDialogBottomListImpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only views found by tag have their tag cleared; the list was found by id.
        this.rootLayout.setTag(null);
        this.uiButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass applies the listener even if none was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and mask 0x5 in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Unknown ids return false; BR.negative_text routes to a setter that only stores the
        // value.
        if (BR.btnNegativeClick == variableId) {
            setBtnNegativeClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.negative_text == variableId) {
            setNegativeText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBtnNegativeClick(@Nullable android.view.View.OnClickListener BtnNegativeClick) {
        this.mBtnNegativeClick = BtnNegativeClick;
        synchronized(this) {
            // Set under the lock so it cannot interleave with the copy-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.btnNegativeClick);
        super.requestRebind();
    }
    @Override
    public void setNegativeText(@Nullable String NegativeText) {
        this.mNegativeText = NegativeText;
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener btnNegativeClick = mBtnNegativeClick;

        // For example, after setBtnNegativeClick(null), dirtyFlags is 0x1, the mask matches, and
        // the button's listener is replaced with null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.uiButton.setOnClickListener(btnNegativeClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnNegativeClick
        flag 1 (0x2L): negative_text
        flag 2 (0x4L): null
    flag mapping end*/
}
