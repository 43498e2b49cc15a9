/*
 * RecyclerView adapter base for data-bound rows. It inflates a row layout chosen by view type and
 * lets the subclass wrap it in its holder. It wires a row click that reports the item and
 * position. On bind it hands the subclass the holder, its binding and the list element. The list
 * passed in is kept as is and read directly by getItemCount, binding and clicks, so it must be
 * non-null, and callers who change it must notify the adapter.
 */
package com.lordavo.baseui.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordavo.baseui.adapter.holder.BaseDataBindHolder;

import java.util.List;

public abstract class BaseDataBindingAdapter<T, H extends BaseDataBindHolder, B extends ViewDataBinding>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 数据集合
     */
    protected List<T> mData;
    private BaseRecyclerAdapter.OnItemClickListener<T> mOnItemClickListener;

    public BaseDataBindingAdapter(List<T> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a parent, the item root's layout params resolve against the RecyclerView.
        // attachToRoot stays false because the RecyclerView adds the view itself.
        ViewGroup nowParent = itemHasParent() ? parent : null;
        View root = inflater.inflate(getLayoutIdByType(viewType), nowParent, false);
        H holder = createHolder(root, viewType);
        root.setOnClickListener((v) -> {
            // The position is read at click time, not at creation, because holders are recycled
            // across items. It can be -1 (NO_POSITION), for instance after the item is removed.
            // With three items, a stale position of 3 is also rejected by the bounds check.
            int adapterPosition = holder.getAdapterPosition();
            if (mData == null || (adapterPosition < 0 || adapterPosition >= mData.size())) {
                return;
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, mData.get(adapterPosition), adapterPosition);
            }
            onItemClickInner(v, mData.get(adapterPosition), adapterPosition);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These are unchecked casts: createHolder must return an H, a BaseDataBindHolder whose
        // binding is of type B, or a ClassCastException follows.
        BaseDataBindHolder realHolder = ((BaseDataBindHolder) holder);
        ViewDataBinding binding = realHolder.getBinding();
        onBindViewHolder(((H) holder), ((B) binding), mData.get(position), position);
    }

    /**
     * 绑定Holder
     * 表示需要绑定数据类的holder
     * @param holder Holder实例
     * @param bind 绑定数据类
     * @param data 数据集合
     * @param position item位置
     */
    public abstract void onBindViewHolder(H holder, B bind, T data, int position);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 获取Adapter中的数据Data
     * @return
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * 设置点击事件监听器
     * @param listener 点击事件监听回调接口
     */
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 根据布局类型创建具体布局对象
     * @param root 具体的item布局数据对象
     * @param viewType item布局类型
     * @return 对应布局的Holder对象
     */
    protected abstract H createHolder(View root, int viewType);

    /**
     * 根据item类型来获取对应的布局id
     * @param viewType 布局类型
     * @return 布局Id
     */
    @LayoutRes
    protected abstract int getLayoutIdByType(int viewType);

    /**
     * 是否需要传递Parent容器
     * @return
     */
    protected boolean itemHasParent() {
        return true;
    }

    /**
     * 供第三方库使用的点击事件，
     * 以及调用者需要监听另外的点击事件
     * @param v item根布局点击事件view
     * @param bean 点击item的数据源对象
     * @param position 表示点击item下标位置
     */
    protected void onItemClickInner(View v, T bean, int position) {}
}
