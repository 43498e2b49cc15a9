/*
 * Wires the stub_item_adoption_status views without binding any data, since there are no variables
 * and executeBindings only consumes the dirty mask. Its single flag, 0x1, is set by invalidateAll
 * and cleared by the next binding pass, and hasPendingBindings reports it.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.norlarex.chongbao.R;

public class StubItemAdoptionStatusBindingImpl extends StubItemAdoptionStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon, title and subtitle are found by id at slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_adoption_status_ic, 1);
        sViewsWithIds.put(R.id.tv_adoption_status_title, 2);
        sViewsWithIds.put(R.id.tv_adoption_status_subtitle, 3);
    }

    public StubItemAdoptionStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StubItemAdoptionStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title is slot 2 and the subtitle slot 3, so their order here is swapped relative to
        // the slots.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is cleared; the other three views were found by id.
        this.itemAdoptionStatusParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables, this returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask is the only effect, so hasPendingBindings turns false after a
            // pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no fields to observe, nothing here ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
