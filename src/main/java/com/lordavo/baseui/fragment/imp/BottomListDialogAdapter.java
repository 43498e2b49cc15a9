/*
 * Adapter for the bottom list dialog, using one item layout for every type. Each row shows the
 * wrapper's string for its item, or item.toString() when no wrapper is set. Setting a wrapper
 * calls notifyDataSetChanged so shown rows are redrawn with the new text.
 */
package com.lordavo.baseui.fragment.imp;

import android.view.View;

import com.lordavo.baseui.R;
import com.lordavo.baseui.adapter.BaseDataBindingAdapter;
import com.lordavo.baseui.adapter.holder.BaseDataBindHolder;
import com.lordavo.baseui.databinding.BaseuiDialogBottomListItemImpBinding;

import java.util.List;

public class BottomListDialogAdapter<T> extends BaseDataBindingAdapter<T, BottomListDialogAdapter.BottomListItemHolder, BaseuiDialogBottomListItemImpBinding> {

    private IDescriptionWrapper<T> mWrapper;

    static class BottomListItemHolder extends BaseDataBindHolder<BaseuiDialogBottomListItemImpBinding> {
        public BottomListItemHolder(View itemView) {
            super(itemView);
        }
    }

    public BottomListDialogAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getLayoutIdByType(int type) {
        return R.layout.baseui_dialog_bottom_list_item_imp;
    }

    @Override
    protected BottomListItemHolder createHolder(View itemView, int type) {
        return new BottomListItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BottomListItemHolder holder, BaseuiDialogBottomListItemImpBinding binding, T item, int position) {
        // With no wrapper, a null item throws on toString.
        binding.setItem(mWrapper != null ? mWrapper.wrap(item) : item.toString());
    }

    public interface IDescriptionWrapper<T> {
        public String wrap(T t);
    }

    public void setWrapper(IDescriptionWrapper<T> mWrapper) {
        this.mWrapper = mWrapper;
        // The wrapper is read only during binding, so rows must be redrawn to pick up a new one.
        notifyDataSetChanged();
    }
}
