/*
 * Binds a current district string and a ChoosePoiDialog to the dialog_choose_poi views, using a
 * bit mask of dirty flags. Each setter stores its value, sets its bit (0x1 for the district, 0x2
 * for the dialog) and requests a rebind. executeBindings then copies and clears the mask under the
 * object lock and updates only the views whose inputs changed. invalidateAll sets 0x4, a bit
 * inside both masks that executeBindings tests, so a full pass refreshes the text and all three
 * click listeners. The constructor ends with invalidateAll so the first pass binds everything.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.norlarex.chongbao.R;

public class DialogChoosePoiBindingImpl extends DialogChoosePoiBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three lists are looked up by resource id, at slots 5, 6 and 7; slots 1 to 4 are
        // views located through their layout tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_province, 5);
        sViewsWithIds.put(R.id.list_city, 6);
        sViewsWithIds.put(R.id.list_district, 7);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Created once and reused across rebinds; setValue swaps the dialog it forwards to instead of
     * allocating a new listener.
     */
    private OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;

    public DialogChoosePoiBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The eight slots cover the root, four tagged views and three lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogChoosePoiBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: listCity is slot 6, listDistrict 7, listProvince 5,
        // tvComfirmPoi 4, tvCurrentPoi 2 and tvRelocate 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags on the tagged views so they are no longer left as view tags after
        // mapping.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComfirmPoi.setTag(null);
        this.tvCurrentPoi.setTag(null);
        this.tvRelocate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already selects every block in
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false, so a caller setting variables by id can tell that this layout
        // has no such variable.
        boolean variableSet = true;
        // 16: currentDistrict
        if (16 == variableId) {
            setCurrentDistrict((String) variable);
        }
        // 19: dialog
        else if (19 == variableId) {
            setDialog((com.norlarex.chongbao.biz.adoption.ChoosePoiDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentDistrict(String CurrentDistrict) {
        this.mCurrentDistrict = CurrentDistrict;
        synchronized(this) {
            // The flag is set under the lock that executeBindings uses for its copy-and-clear, so
            // a change made after that copy stays marked for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setDialog(com.norlarex.chongbao.biz.adoption.ChoosePoiDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentDistrict = mCurrentDistrict;
        com.norlarex.chongbao.biz.adoption.ChoosePoiDialog dialog = mDialog;
        // Stays null when the dialog is null, so the three views then get a null listener and stop
        // forwarding clicks.
        android.view.View.OnClickListener dialogOnClickAndroidViewViewOnClickListener = null;
        java.lang.String currentDistrictTvCurrentPoiJavaLangObjectNull = null;

        // Example: after only setCurrentDistrict the mask is 0x1. Since 0x1 & 0x5 is nonzero the
        // text is read, but 0x1 & 0x6 is zero, so the listeners are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {



                // read currentDistrict
                currentDistrictTvCurrentPoiJavaLangObjectNull = (currentDistrict);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // The shared listener is created or updated only for a non-null dialog; setValue
                // then returns the listener itself.
                if (dialog != null) {
                    // read dialog::onClick
                    dialogOnClickAndroidViewViewOnClickListener = (((mDialogOnClickAndroidViewViewOnClickListener == null) ? (mDialogOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnClickAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivBack.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvComfirmPoi.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvRelocate.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null district is passed straight through as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentPoi, currentDistrictTvCurrentPoiJavaLangObjectNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick reads this without a null check; the binding attaches the listener only after
         * setValue has received a non-null dialog.
         */
        private com.norlarex.chongbao.biz.adoption.ChoosePoiDialog value;
        public OnClickListenerImpl setValue(com.norlarex.chongbao.biz.adoption.ChoosePoiDialog value) {
            this.value = value;
            // Returning null for a null dialog lets the result go straight to setOnClickListener
            // to clear clicks.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // All three bound views share this listener, so the view argument is the only thing
            // that tells their clicks apart.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentDistrict
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
