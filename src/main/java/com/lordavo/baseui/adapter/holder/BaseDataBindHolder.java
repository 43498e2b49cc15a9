package com.lordavo.baseui.adapter.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder for an item inflated from a data binding layout. The binding is made once,
 * when the holder is created, and reused each time the holder is bound.
 *
 * @param <B> binding class of the item layout
 */
public class BaseDataBindHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final B mBinding;

    /**
     * @param itemView root of the item layout; it must still carry its "layout/&lt;name&gt;_0" tag
     */
    public BaseDataBindHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    public B getBinding() {
        return mBinding;
    }
}
