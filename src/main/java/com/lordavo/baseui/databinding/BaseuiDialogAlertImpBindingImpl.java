/*
 * Pushes the alert dialog's five bound values onto its views, tracking changed values as bits in
 * one long so that each rebind touches only the affected views. Each setter stores its value, sets
 * its bit under the object lock, notifies property listeners and requests a rebind.
 * executeBindings later takes a snapshot of the bits, clears them, derives visibilities, and
 * writes text and visibility. The custom-view flag toggles the custom container against the title,
 * message and content layout, and each button hides when its label is judged empty.
 */
package com.lordavo.baseui.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lordavo.baseui.BR;

public class BaseuiDialogAlertImpBindingImpl extends BaseuiDialogAlertImpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout has no included layouts and no views found only by id, so every
        // view is located through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    /**
     * mapBindings walks the view tree and returns an array of 7 slots, one per bound view, which
     * the private constructor unpacks by index.
     */
    public BaseuiDialogAlertImpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BaseuiDialogAlertImpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root ConstraintLayout, 1 content LinearLayout, 2 negative button, 3
        // positive button, 4 custom container, 5 message, 6 title. Zero observed fields, since
        // every variable is a plain value.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes from each view the tag that mapBindings used to find it.
        this.layoutCustomView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvAlertDialogMsg.setTag(null);
        this.tvAlertDialogTitle.setTag(null);
        this.tvBtnNeg.setTag(null);
        this.tvBtnPos.setTag(null);
        // Attaches this binding to the root view so that a later bind on the same root can find
        // it.
        setRootTag(root);
        // Must run last, once every view field is assigned: it sets the invalidate bit, which
        // every mask in executeBindings includes, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x20 alone
                // suffices because masks 0x21, 0x22, 0x24, 0x28 and 0x30 each contain it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll ran after the last executeBindings
            // cleared the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.negText == variableId) {
            setNegText((String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else if (BR.isCustomView == variableId) {
            setIsCustomView((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.posText == variableId) {
            setPosText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNegText(@Nullable String NegText) {
        // Stored before its bit is set and the rebind is requested, so executeBindings reads the
        // new value.
        this.mNegText = NegText;
        synchronized(this) {
            // Bit 0x1 marks the negative label; the setters below use 0x2 for message, 0x4 for the
            // custom-view flag, 0x8 for title and 0x10 for the positive label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.negText);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setIsCustomView(@Nullable Boolean IsCustomView) {
        this.mIsCustomView = IsCustomView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCustomView);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setPosText(@Nullable String PosText) {
        this.mPosText = PosText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.posText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter running during this pass sets
        // fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String negText = mNegText;
        java.lang.String message = mMessage;
        java.lang.Boolean isCustomView = mIsCustomView;
        java.lang.String title = mTitle;
        java.lang.String posText = mPosText;
        int negTextVisibility = 0;
        int posTextVisibility = 0;
        boolean negTextGetVisibilityIsBlankInt1 = false;
        boolean isCustomViewBoolean = false;
        int layoutCustomViewVisibilityViewVISIBLEViewGONE = 0;
        int contentLayoutVisibilityViewGONEViewVISIBLE = 0;
        boolean posTextGetVisibilityIsBlankInt1 = false;

        // 0x21 means the negative label changed or everything was invalidated. For example, after
        // only setTitle, dirtyFlags is 0x8, so this branch is skipped and only the 0x28 branch
        // below runs.
        if ((dirtyFlags & 0x21L) != 0) {

                // read TextUtil.isEmpty(negText)
                negTextGetVisibilityIsBlankInt1 = com.lordavo.baseui.utils.TextUtil.isEmpty(negText);
            if((dirtyFlags & 0x21L) != 0) {
                if(negTextGetVisibilityIsBlankInt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read TextUtil.isEmpty(negText) ? View.GONE : View.VISIBLE
                negTextVisibility = ((negTextGetVisibilityIsBlankInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null Boolean into false, so a null flag shows the content views and
        // hides the custom container.
        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(isCustomView)
                isCustomViewBoolean = android.databinding.ViewDataBinding.safeUnbox(isCustomView);
            if((dirtyFlags & 0x24L) != 0) {
                if(isCustomViewBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read isCustomView ? View.GONE : View.VISIBLE
                contentLayoutVisibilityViewGONEViewVISIBLE = ((isCustomViewBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read safeUnbox(isCustomView) ? View.VISIBLE : View.GONE
                layoutCustomViewVisibilityViewVISIBLEViewGONE = ((isCustomViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same rule as the negative button: an empty positive label gives GONE, and any other
        // label gives VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {

                // read TextUtil.isEmpty(posText)
                posTextGetVisibilityIsBlankInt1 = com.lordavo.baseui.utils.TextUtil.isEmpty(posText);
            if((dirtyFlags & 0x30L) != 0) {
                if(posTextGetVisibilityIsBlankInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read TextUtil.isEmpty(posText) ? View.GONE : View.VISIBLE
                posTextVisibility = ((posTextGetVisibilityIsBlankInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // One flag drives four views in opposite directions: true makes the custom container
        // VISIBLE and the content layout, message and title GONE, and false does the reverse.
        if ((dirtyFlags & 0x24L) != 0) {

            this.layoutCustomView.setVisibility(layoutCustomViewVisibilityViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(contentLayoutVisibilityViewGONEViewVISIBLE);
            this.tvAlertDialogMsg.setVisibility(contentLayoutVisibilityViewGONEViewVISIBLE);
            this.tvAlertDialogTitle.setVisibility(contentLayoutVisibilityViewGONEViewVISIBLE);
        }
        // Text is written even while its view is hidden by the custom-view flag, so switching the
        // flag back shows the current text.
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlertDialogMsg, message);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlertDialogTitle, title);
        }
        // Label and visibility are written together from the same value of negText.
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnNeg, negText);
            this.tvBtnNeg.setVisibility(negTextVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnPos, posText);
            this.tvBtnPos.setVisibility(posTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): negText
        flag 1 (0x2L): message
        flag 2 (0x4L): isCustomView
        flag 3 (0x8L): title
        flag 4 (0x10L): posText
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtil.isEmpty(posText) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtil.isEmpty(posText) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): isCustomView ? View.GONE : View.VISIBLE
        flag 9 (0x200L): isCustomView ? View.GONE : View.VISIBLE
        flag 10 (0x400L): TextUtil.isEmpty(negText) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtil.isEmpty(negText) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): safeUnbox(isCustomView) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): safeUnbox(isCustomView) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
