/*
 * Bottom-anchored dialog that lists items in a vertical RecyclerView, half the screen high,
 * sliding in and out. initView reads list and listener when it builds the adapter, so setList must
 * come before the view is created. The wrapper can be set at any time, because setWrapper forwards
 * it to an existing adapter. Choosing a row reports its position and item and then dismisses. The
 * negative button only dismisses.
 */
package com.lordavo.baseui.fragment.imp;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;

import com.lordavo.baseui.R;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.lordavo.baseui.databinding.BaseuiDialogBottomListImpBinding;
import com.lordavo.baseui.fragment.BaseDialogFragment;
import com.lordavo.baseui.utils.ScreenUtil;

import java.util.List;

public class BottomListDialogFragment<T> extends BaseDialogFragment<BaseuiDialogBottomListImpBinding> {
    public interface IOnItemChoseListener<T> {
        void onItemChose(int pos, T item);
    }

    private IOnItemChoseListener<T> listener;
    private List<T> list;
    private BottomListDialogAdapter.IDescriptionWrapper<T> mWrapper;

    BottomListDialogAdapter<T> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.baseui_dialog_bottom_list_imp;
    }

    @Override
    protected void initView() {
        mBinding.setBtnNegativeClick(v -> dismiss());
        mBinding.dialogList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.dialogList.addItemDecoration(new DefaultItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.ui_shape_default_diver));
        // The adapter keeps the list given here. A later call to setList does not reach it.
        adapter = new BottomListDialogAdapter<>(list);
        adapter.setOnItemClickListener((view, item, pos) -> {
            if (listener != null) {
                listener.onItemChose(pos, item);
            }
            dismiss();
        });
        // Applies a wrapper that was set before the view existed.
        adapter.setWrapper(mWrapper);
        mBinding.dialogList.setAdapter(adapter);
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setOnChoseListener(IOnItemChoseListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected int getHeight() {
        // For example, a 1920 px tall screen gives 960 px; integer division drops any remainder.
        return ScreenUtil.getInstance().screenHeight / 2;
    }

    @Override
    protected int getEnterAnimation() {
        return R.anim.baseui_anim_translate_vertical_reverse_in;
    }

    @Override
    protected int getExitAnimation() {
        return R.anim.baseui_anim_translate_vertical_reverse_out;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void setWrapper(BottomListDialogAdapter.IDescriptionWrapper<T> mWrapper) {
        this.mWrapper = mWrapper;
        // adapter is null until initView runs. Until then the wrapper waits in the field and is
        // applied there.
        if (adapter != null) {
            adapter.setWrapper(mWrapper);
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
