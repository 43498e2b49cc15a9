/*
 * Keeps the change-phone dialog's views and bindable state in step in both directions. Most
 * setters store a value, set its dirty bit, notify observers and request a rebind; executeBindings
 * then copies the dirty values into views, testing masks that pair each value's bit with 0x80, the
 * bit invalidateAll sets, so a full invalidation refreshes everything. Text watchers on
 * btnGetCode, editText and editText2 write typed text back through the setters, and clicks go to
 * the current ChangePhoneDialog: chanPhoneComfirm, close, or getCode with the latest new phone
 * number.
 */
package com.norlarex.chongbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.adoption.ChangePhoneDialog;
import com.lordavo.baseui.utils.PhoneNumUtil;

public class DialogChangePhoneBindingImpl extends DialogChangePhoneBinding implements com.norlarex.chongbao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views without expressions are looked up by id; slots 1 to 6 hold views
        // carrying expressions, which mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    // listeners
    @Nullable
    private OnClickListenerImpl mDialogChanPhoneComfirmAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mDialogCloseAndroidViewViewOnClickListener;
    /**
     * Fixed listener for btnGetCode that reads the dialog at click time, so unlike the two above
     * it never has to be rebound.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener btnGetCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mGetCodeText
            //         is setGetCodeText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(btnGetCode);
            // localize variables for thread safety
            // viewmodel.mGetCodeText
            java.lang.String viewmodelMGetCodeText = mGetCodeText;
            // viewmodel
            com.norlarex.chongbao.databinding.DialogChangePhoneBinding viewmodel = DialogChangePhoneBindingImpl.this;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setGetCodeText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for editText into mNewPhone (bit 0x8), so mNewPhone follows what the user
     * types and the code-request click can send it.
     */
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mNewPhone
            //         is setNewPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewmodel.mNewPhone
            java.lang.String viewmodelMNewPhone = mNewPhone;
            // viewmodel
            com.norlarex.chongbao.databinding.DialogChangePhoneBinding viewmodel = DialogChangePhoneBindingImpl.this;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setNewPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for editText2 into mCode (bit 0x1).
     */
    private android.databinding.InverseBindingListener editText2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mCode
            //         is setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            // localize variables for thread safety
            // viewmodel.mCode
            java.lang.String viewmodelMCode = mCode;
            // viewmodel
            com.norlarex.chongbao.databinding.DialogChangePhoneBinding viewmodel = DialogChangePhoneBindingImpl.this;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public DialogChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root at 0, expression views at 1 to 6, and the id-mapped views at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast in the parent's parameter order, not slot order: btnComfirm is slot 2 and
        // btnGetCode slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Each view carrying expressions, and the root, has its binding tag cleared once
        // mapBindings has consumed it.
        this.btnComfirm.setTag(null);
        this.btnGetCode.setTag(null);
        this.editText.setTag(null);
        this.editText2.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // imageView is kept here rather than in the parent; it only receives the close listener.
        this.imageView = (android.widget.ImageView) bindings[6];
        this.imageView.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlarex.chongbao.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, and every mask in executeBindings includes it, so the next
                // pass rewrites all views and reinstalls the listeners and watchers that are set
                // only on full invalidation.
                mDirtyFlags = 0x80L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
        // false so the caller learns the variable is not in this layout; a value of the wrong type
        // fails at its cast with ClassCastException.
        if (11 == variableId) {
            setCode((String) variable);
        }
        else if (17 == variableId) {
            setGetCodeText((String) variable);
        }
        else if (13 == variableId) {
            setOldPhone((String) variable);
        }
        else if (20 == variableId) {
            setNewPhone((String) variable);
        }
        else if (19 == variableId) {
            setDialog((com.norlarex.chongbao.biz.adoption.ChangePhoneDialog) variable);
        }
        else if (22 == variableId) {
            setView((android.view.View) variable);
        }
        else if (14 == variableId) {
            setIsCoolDown((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter but setView stores the value, sets its bit under the lock, notifies, then
     * requests a rebind. The pass is deferred, so setters called back to back share one
     * executeBindings with their bits ORed: setCode then setNewPhone leaves 0x1 | 0x8 = 0x9.
     */
    @Override
    public void setCode(@Nullable String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setGetCodeText(@Nullable String GetCodeText) {
        this.mGetCodeText = GetCodeText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setOldPhone(@Nullable String OldPhone) {
        this.mOldPhone = OldPhone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setNewPhone(@Nullable String NewPhone) {
        this.mNewPhone = NewPhone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.norlarex.chongbao.biz.adoption.ChangePhoneDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the value: no bit is set, no notification or pass follows, and
        // executeBindings never reads mView.
        this.mView = View;
    }
    @Override
    public void setIsCoolDown(@Nullable Boolean IsCoolDown) {
        this.mIsCoolDown = IsCoolDown;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are swapped out under the lock so a setter running during this pass marks them
        // again for the next one; values are copied into locals once so every view in the pass
        // sees one snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String code = mCode;
        java.lang.String getCodeText = mGetCodeText;
        java.lang.String oldPhone = mOldPhone;
        java.lang.String newPhone = mNewPhone;
        com.norlarex.chongbao.biz.adoption.ChangePhoneDialog dialog = mDialog;
        java.lang.Boolean isCoolDown = mIsCoolDown;
        java.lang.String textView3Text = null;
        OnClickListenerImpl dialogChanPhoneComfirmAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dialogCloseAndroidViewViewOnClickListener = null;
        boolean isCoolDownInv = false;

        // 0x84 = 0x80 | 0x4: oldPhone changed or everything was invalidated.
        if ((dirtyFlags & 0x84L) != 0) {
                // read label + masked oldPhone
                textView3Text = "\u5f53\u524d\u624b\u673a\u53f7\u4e3a:" + PhoneNumUtil.setPhoneMosaic(oldPhone);
        }
        // With a null dialog both listener locals stay null, so the later setOnClickListener calls
        // remove the confirm and close clicks: setDialog(null) sets 0x10, which matches 0x90,
        // skips this block and clears both.
        if ((dirtyFlags & 0x90L) != 0 && dialog != null) {
            // read dialog::chanPhoneComfirm
            if (mDialogChanPhoneComfirmAndroidViewViewOnClickListener == null) {
                mDialogChanPhoneComfirmAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // The cached listener is repointed to the new dialog, so the previous dialog stops
            // receiving these clicks.
            dialogChanPhoneComfirmAndroidViewViewOnClickListener = mDialogChanPhoneComfirmAndroidViewViewOnClickListener.setValue(dialog);
            // read dialog::close
            if (mDialogCloseAndroidViewViewOnClickListener == null) {
                mDialogCloseAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            dialogCloseAndroidViewViewOnClickListener = mDialogCloseAndroidViewViewOnClickListener.setValue(dialog);
        }
        // 0xc0 pairs isCoolDown (0x40) with 0x80. safeUnbox turns null into false, so null or
        // FALSE gives true and an enabled button, while TRUE disables it.
        if ((dirtyFlags & 0xc0L) != 0) {
                // read !isCoolDown
                isCoolDownInv = !ViewDataBinding.safeUnbox(isCoolDown);
        }

        if ((dirtyFlags & 0x90L) != 0) {
            this.btnComfirm.setOnClickListener(dialogChanPhoneComfirmAndroidViewViewOnClickListener);
            this.imageView.setOnClickListener(dialogCloseAndroidViewViewOnClickListener);
        }
        // These do not depend on any variable, so they are installed only on full invalidation;
        // each watcher calls its inverse listener above after a text change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnGetCode.setOnClickListener(mCallback1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btnGetCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btnGetCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
        }
        // 0x82: getCodeText changed or full invalidation.
        if ((dirtyFlags & 0x82L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetCode, getCodeText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.btnGetCode.setEnabled(isCoolDownInv);
        }
        // 0x88 for newPhone here and 0x81 below for code; each write reaches the watcher only when
        // the text actually differs.
        if ((dirtyFlags & 0x88L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, newPhone);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, code);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, textView3Text);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ChangePhoneDialog value;
        /**
         * Returns null for a null dialog so the result can be installed directly and clears the
         * click; otherwise returns this, now pointing at the given dialog.
         */
        public OnClickListenerImpl1 setValue(ChangePhoneDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls close on the dialog set last, passing the clicked view.
            this.value.close(arg0);
        }
    }
    /**
     * Same shape for btnComfirm, calling chanPhoneComfirm.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChangePhoneDialog value;
        public OnClickListenerImpl setValue(ChangePhoneDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.chanPhoneComfirm(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // newPhone
        java.lang.String newPhone = mNewPhone;
        // dialog
        com.norlarex.chongbao.biz.adoption.ChangePhoneDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = (dialog) != (null);
        // sourceId is not checked because mCallback1, id 1, is the only callback built here.
        // mNewPhone and mDialog are read at click time, so getCode receives the number as
        // currently typed; with no dialog set the click does nothing.
        if (dialogJavaLangObjectNull) {
            dialog.getCode(newPhone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark anything dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): code
        flag 1 (0x2L): getCodeText
        flag 2 (0x4L): oldPhone
        flag 3 (0x8L): newPhone
        flag 4 (0x10L): dialog
        flag 6 (0x40L): isCoolDown
        flag 7 (0x80L): null
    flag mapping end*/
}
