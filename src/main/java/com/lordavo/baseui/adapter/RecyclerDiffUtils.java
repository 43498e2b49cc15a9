package com.lordavo.baseui.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * @Description: RecyclerView 差异比较工具类
 */
public class RecyclerDiffUtils {

    /**
     * 比较新旧数据获取差异替换
     * @param oldData 旧数据列表
     * @param newData 新数据列表
     * @param adapter 刷新数据的adapter
     */
    public static <T> void diff(List<T> oldData, List<T> newData, RecyclerView.Adapter adapter, CommonDiffCallback<T> callback) {
        // 给比较工具类设置数据
        callback.setOldData(oldData);
        // The diff is computed before oldData is cleared, because the callback reads that same
        // list object.
        callback.setNewData(newData);

        // 比较工具类计算差异
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);

        // 更新集合
        oldData.clear();
        // A null newData leaves the list empty; oldData must be non-null and mutable.
        if (newData != null) {
            oldData.addAll(newData);
        }
        // 更新回调给adapter
        result.dispatchUpdatesTo(adapter);
    }
}
