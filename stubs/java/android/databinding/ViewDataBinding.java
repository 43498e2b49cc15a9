/*
 * Stand-in for android.databinding.ViewDataBinding of the data binding runtime library
 * (com.android.databinding:library). That AAR is not served by any registry here, so this is a
 * small runtime of our own, written from what the committed *BindingImpl classes call. The
 * annotations, Observable and CallbackRegistry come from the served baseLibrary jar.
 */
package android.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.databinding.library.R;

/**
 * Base of every generated binding. Finds the layout's views by their binding tags and ids, keeps
 * the root-to-binding link, and runs executeBindings() once per batch of changes: either when
 * executePendingBindings() is called or from a message posted to the main thread.
 */
public abstract class ViewDataBinding implements Observable {

    /** The component handed to the binding; kept so bindings made later (ViewStub) get it too. */
    final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

    /**
     * @param localFieldCount number of observable fields the layout reads; every committed
     *        binding passes 0, since none binds to an observable object.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    /**
     * Include tables of a layout. None of the committed layouts binds an included layout (every
     * sIncludes is null), so this carries nothing and mapBindings does not read it.
     */
    public static class IncludedLayouts {
    }

    /** Marks every expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** Called for a change of an observed field; true means the binding marked itself dirty. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Pushes the dirty values into the views and clears the dirty flags. */
    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * Collects the views of the layout rooted at root into an array of numBindings slots: the root
     * by its "layout/&lt;name&gt;_&lt;n&gt;" tag, bound views by their "binding_&lt;n&gt;" tags
     * and the other views by their ids through viewsWithIds. A slot without a matching view stays
     * null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Links the root view to this binding, so DataBindingUtil.getBinding(root) finds it. */
    protected void setRootTag(View root) {
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Schedules one executePendingBindings() on the main thread; further requests before it runs
     * are folded into it. The message is asynchronous so it is not held back behind a pending
     * layout pass, and the views are bound before they are drawn.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        Message message = Message.obtain(mMainHandler, mRebindRunnable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            message.setAsynchronous(true);
        }
        mMainHandler.sendMessage(message);
    }

    /**
     * Runs the pending bindings now. A call made while bindings are running (e.g. from a text
     * watcher fired by executeBindings) is turned into a new scheduled pass.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs the pending bindings of a binding nested in this one (e.g. a ViewStub's). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToRoot,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new CallbackRegistry<>(
                    new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                        @Override
                        public void onNotifyCallback(OnPropertyChangedCallback callback,
                                Observable sender, int fieldId, Void unused) {
                            callback.onPropertyChanged(sender, fieldId);
                        }
                    });
        }
        mCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    /** Tells the registered callbacks that the variable with this BR id was set. */
    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, fieldId, null);
        }
    }
}
