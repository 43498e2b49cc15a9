/*
 * Binds a toolbar layout's three text views to a ToolbarOption and one shared click listener,
 * using data binding's dirty-flag scheme. Each setter stores its variable, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and writes into the views only the values whose bits are set. The constructor maps the
 * inflated tree into a seven-slot array, hands the views to the superclass, then invalidates
 * everything so the first pass writes every value. A layout later inflated from the view stub is
 * rebound at the end of each pass.
 */
package com.lordavo.baseui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import com.lordavo.baseui.BR;
import com.lordavo.baseui.R;
import com.lordavo.baseui.utils.ImageUtil;

public class BaseuiToolbarBindingImpl extends BaseuiToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    static {
        // Views with ids but no binding expressions get fixed slots 4 to 6. Slots 0 to 3 hold the
        // root and the three bound text views.
        sViewsWithIds.put(R.id.base_tlb_holder, 4);
        sViewsWithIds.put(R.id.base_tlb_stub, 5);
        sViewsWithIds.put(R.id.base_tlb_parent, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BaseuiToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count for the mapped views: the highest index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BaseuiToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. Since there are none, onFieldChange has nothing
        // to react to and returns false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , new ViewStubProxy((ViewStub) bindings[5])
        );
        this.baseTlbLeft.setTag(null);
        this.baseTlbMiddle.setTag(null);
        this.baseTlbRight.setTag(null);
        // Links a layout that may later be inflated from the stub to this binding, so
        // executeBindings can reach and rebind it.
        this.baseTlbStub.setContainingBinding(this);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the catch-all bit, so the first pass runs every
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in both masks, 0x5 and 0x6. The next pass therefore rewrites the
            // listeners, texts and icons even if no variable changed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so callers can tell the variable isn't part of this layout. A
        // value of the wrong type fails on the cast.
        if (BR.onTitleClick == variableId) {
            setOnTitleClick((android.view.View.OnClickListener) variable);
        } else if (BR.tbo == variableId) {
            setTbo((com.lordavo.baseui.toolbar.ToolbarOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnTitleClick(@Nullable android.view.View.OnClickListener OnTitleClick) {
        this.mOnTitleClick = OnTitleClick;
        synchronized (this) {
            // Bit 0x1 marks only the listener, so the next pass reattaches the listeners but
            // leaves the texts and icons alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onTitleClick);
        super.requestRebind();
    }

    @Override
    public void setTbo(@Nullable com.lordavo.baseui.toolbar.ToolbarOption Tbo) {
        this.mTbo = Tbo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tbo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a setter running during this pass sets a
            // fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onTitleClick = mOnTitleClick;
        com.lordavo.baseui.toolbar.ToolbarOption tbo = mTbo;
        String tlbLeftText = null;
        String tlbMiddleText = null;
        String tlbRightText = null;
        int tlbLeftDrawRight = 0;
        int tlbMiddleIcon = 0;
        int tlbRightDrawLeft = 0;

        // Mask 0x6 covers the tbo bit and the catch-all bit. With a null tbo the locals stay null
        // and 0, so the views get empty text and 0 ids.
        if ((dirtyFlags & 0x6L) != 0) {
            if (tbo != null) {
                tlbLeftText = tbo.getLeftTitle();
                tlbMiddleText = tbo.getMiddleTitle();
                tlbMiddleIcon = tbo.getMiddleIconRes();
                tlbLeftDrawRight = tbo.getLeftIconRes();
                tlbRightDrawLeft = tbo.getRightIconRes();
                tlbRightText = tbo.getRightTitle();
            }
        }
        // Mask 0x5 covers the listener bit and the catch-all bit. All three views get the same
        // listener, and a null one removes their click handling.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTlbLeft.setOnClickListener(onTitleClick);
            this.baseTlbMiddle.setOnClickListener(onTitleClick);
            this.baseTlbRight.setOnClickListener(onTitleClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.baseTlbLeft, tlbLeftText);
            // Only the first of the four drawable arguments carries an id; the other three are
            // always 0.
            ImageUtil.setTextViewDrawable(baseTlbLeft, tlbLeftDrawRight, 0, 0, 0);
            TextViewBindingAdapter.setText(this.baseTlbMiddle, tlbMiddleText);
            ImageUtil.setTextViewDrawable(baseTlbMiddle, tlbMiddleIcon, 0, 0, 0);
            TextViewBindingAdapter.setText(this.baseTlbRight, tlbRightText);
            ImageUtil.setTextViewDrawable(baseTlbRight, tlbRightDrawLeft, 0, 0, 0);
        }
        // Runs after this binding's own views are set, so a stub layout, if one has been inflated,
        // is rebound in the same pass.
        if (baseTlbStub.getBinding() != null) {
            executeBindingsOn(baseTlbStub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): onTitleClick
            flag 1 (0x2L): tbo
            flag 2 (0x4L): null
        flag mapping end*/
}
