package com.lordavo.baseui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: RecyclerView的Adapter封装
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 数据集合
     */
    protected List<T> mData;

    /**
     * 列表点击事件监听器
     */
    private OnItemClickListener<T> mOnItemClickListener;

    /**
     * recyclerView 差异比较工具类
     */
    private CommonDiffCallback<T> mDiffCallback = new CommonDiffCallback<>();

    /**
     * Default list is a mutable ArrayList because notifyRefresh and notifyAddMore change it in
     * place.
     */
    public BaseRecyclerAdapter() {
        mData = new ArrayList<>();
    }

    /**
     * The given list is kept as is and later cleared and appended to, so it must be mutable and
     * non-null; other holders of it see those changes.
     */
    public BaseRecyclerAdapter(List<T> data) {
        this.mData = data;
    }

    /**
     * 创建Holder
     * @param parent Holder的父容器
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup nowParent = itemHasParent() ? parent : null;
        View root = inflater.inflate(getLayoutIdByType(viewType), nowParent, false);
        RecyclerView.ViewHolder holder = createHolder(root, viewType);
        // Same click handling as in BaseDataBindingAdapter: the position is read at click time and
        // checked before indexing mData.
        root.setOnClickListener((v) -> {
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

    /**
     * 绑定Holder
     * 表示非局部刷新
     * @param holder RecyclerView.ViewHolder 具体的Holder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, mData.get(position), position);
    }

    /**
     * bindViewHolder
     * 子类重写去实现绑定
     * @param holder RecyclerView.ViewHolder 具体的Holder
     * @param t Holder对应的数据
     * @param position 位置
     */
    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, T t, int position);

    /**
     * 重写父类但未让子类重写，提供局部刷新使用
     * @param holder RecyclerView.ViewHolder 具体的Holder
     * @param position 位置
     * @param payloads 局部刷新数据集合
     */
    @CallSuper
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads go to the typed bind; its default falls back to the full two-argument bind.
        onBindViewHolder(holder, mData.get(position), position, payloads);
    }

    /**
     * bindViewHolder
     * @param holder RecyclerView.ViewHolder 具体的Holder
     * @param t Holder对应的数据
     * @param position 位置
     * @param payloads 局部刷新数据集合
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, T t, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 获取数据列表
     * @return 数据列表
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * 设置点击事件监听器
     * @param listener 点击事件监听器
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 下拉刷新，Adapter对应的数据更新方法
     * @param newData 要刷新的数据集合
     */
    public void notifyRefresh(List<T> newData) {
        // 通过工具类计算，进行差异化更新
        RecyclerDiffUtils.diff(mData, newData, this, mDiffCallback);
    }

    /**
     * 上拉加载更多，Adapter对应的数据更新方法
     * @param newData 要刷新的数据集合
     */
    public void notifyAddMore(List<T> newData) {
        // 数据为空直接返回
        if (newData == null || newData.isEmpty()) {
            // Null or empty input is a no-op and sends no notification.
            return;
        }

        // The size before appending is the start of the inserted range: 10 items plus 5 new gives
        // notifyItemRangeInserted(10, 5).
        int curSize = mData.size();
        mData.addAll(newData);

        // 通知插入的数据范围，Adapter更新数据
        notifyItemRangeInserted(curSize, newData.size());
    }

    /**
     * item点击事件监听接口
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        /**
         * 点击事件回调
         * @param v item根布局点击事件view
         * @param data item对应的数据对象
         * @param position 表示点击item下标位置
         */
        void onItemClick(View v, T data, int position);
    }

    /**
     * 根据布局类型创建具体布局对象
     * @param root 具体的item布局数据对象
     * @param viewType item布局类型
     * @return 对应布局的Holder对象
     */
    protected abstract RecyclerView.ViewHolder createHolder(View root, int viewType);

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
