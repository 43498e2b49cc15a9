/*
 * Stand-in for android.databinding.ViewStubProxy of the data binding runtime library
 * (com.android.databinding:library), which no registry here serves. Written from
 * BaseuiToolbarBindingImpl and the toolbar activity/fragment that use it.
 */
package android.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stands for a ViewStub in a binding. When the stub is inflated, the inflated layout is bound
 * (with the containing binding's component) and the stub is dropped.
 */
public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                DataBindingComponent component = mContainingBinding == null
                        ? null : mContainingBinding.mBindingComponent;
                mViewDataBinding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
                mViewStub = null;
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The stub, or null once it has been inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    /** The binding of the inflated layout, or null before inflation or for a plain layout. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
