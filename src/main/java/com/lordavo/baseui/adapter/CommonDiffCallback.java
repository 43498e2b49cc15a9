package com.lordavo.baseui.adapter;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * @Description: recyclerView 差异比较对象
 */
public class CommonDiffCallback<T> extends DiffUtil.Callback{

    /**
     * The lists are stored as given, not copied, so they must not change between being set and the
     * diff being computed.
     */
    private List<T> mOldData;
    private List<T> mNewData;

    public CommonDiffCallback() {
    }

    /**
     * 设置旧数据列表
     * @param oldData 旧数据列表
     */
    public void setOldData(List<T> oldData) {
        this.mOldData = oldData;
    }

    /**
     * 设置新数据列表
     * @param newData 新数据列表
     */
    public void setNewData(List<T> newData) {
        this.mNewData = newData;
    }

    /**
     * 获取旧数据列表大小
     * @return 旧数据列表大小
     */
    @Override
    public int getOldListSize() {
        // A null list counts as empty, so a null new list diffs as removal of every old item.
        return mOldData == null ? 0 : mOldData.size();
    }

    /**
     * 获取新数据列表大小
     * @return 新数据列表大小
     */
    @Override
    public int getNewListSize() {
        return mNewData == null ? 0 : mNewData.size();
    }

    /**
     * 判断是不是同一个位置的数据
     * @param oldItemPosition 旧数据位置
     * @param newItemPosition 新数据位置
     * @return 是否是同一个位置数据
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity and content both use equals, so a changed item shows up as a removal plus an
        // insertion, never as an in-place change.
        return diffItem(oldItemPosition, newItemPosition);
    }

    /**
     * 判断同一个位置的数据是否相同
     * 如果areItemsTheSame 返回false
     * 则该方法不会被调用
     * @param oldItemPosition 旧数据位置
     * @param newItemPosition 新数据位置
     * @return 是否是同一个位置数据
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return diffItem(oldItemPosition, newItemPosition);
    }

    /**
     * 判断同一个位置的数据是否相同
     * @param oldItemPosition 旧数据位置
     * @param newItemPosition 新数据位置
     * @return 是否是同一个位置数据
     */
    @SuppressWarnings("all")
    private boolean diffItem(int oldItemPosition, int newItemPosition) {
        int oldSize = getOldListSize();
        int newSize = getNewListSize();

        T oldItem = (oldItemPosition < 0 || oldItemPosition >= oldSize) ? null
                : mOldData.get(oldItemPosition);

        T newItem = (newItemPosition < 0 || newItemPosition >= newSize) ? null
                : mNewData.get(newItemPosition);
        // Null items, whether out of range or null entries, never match, not even each other.
        return oldItem != null && oldItem.equals(newItem);
    }
}
