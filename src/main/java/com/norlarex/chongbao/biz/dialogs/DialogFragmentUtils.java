/*
 * Static helpers that create a dialog fragment, attach the caller's listener or values and show it
 * through the activity's support FragmentManager. Each call creates and shows a new instance.
 */
package com.norlarex.chongbao.biz.dialogs;

import android.support.v7.app.AppCompatActivity;

import com.norlarex.chongbao.biz.callback.OnRejectListener;

/**
 * @description: 打开弹窗的类
 */
public class DialogFragmentUtils {

    /**
     * 显示一个可选择的dialog
     * @param appCompatActivity
     */
    public static void showSelectDialog(AppCompatActivity appCompatActivity,
                                        SelectDialog.OnBtnsClickListener onBtnsClickListener){
        SelectDialog selectDialog = SelectDialog.newInstance();
        // The listener is set before show, so it is in place before any button can be tapped.
        selectDialog.setOnBtnsClickListener(onBtnsClickListener);
        selectDialog.show(appCompatActivity.getSupportFragmentManager(),"y");
    }

    /**
     * 显示活动评论
     * @param appCompatActivity
     */
    public static void showCommentDialog(AppCompatActivity appCompatActivity, String actId, String num) {
        // actId and num are passed on unchanged; num must be an integer string because the
        // fragment parses it.
        ActivityCommentsFragment commentsFragment = ActivityCommentsFragment.newInstance(actId,num);
        commentsFragment.show(appCompatActivity.getSupportFragmentManager(), "y");
    }

    /**
     * 显示拒绝原因
     * @param appCompatActivity
     */
    public static void showRejectJoinFragmentDialog(AppCompatActivity appCompatActivity, OnRejectListener onRejectListener) {
        RejectJoinFragment rejectJoinFragment = RejectJoinFragment.newInstance();
        rejectJoinFragment.setOnRejectListener(onRejectListener);
        // This dialog uses its own tag, while the selection, comment and unbind dialogs all use
        // "y", so looking up "y" cannot tell those three apart.
        rejectJoinFragment.show(appCompatActivity.getSupportFragmentManager(), "rejectJoinFragment");
    }

    public static void showEquipmentUnbindDialog(AppCompatActivity appCompatActivity,EquipmentUnbindDialog.OnUnbindListener onUnbindListener){
        EquipmentUnbindDialog equipmentUnbindDialog =EquipmentUnbindDialog.newInstance();
        equipmentUnbindDialog.setOnUnbindListener(onUnbindListener);
        equipmentUnbindDialog.show(appCompatActivity.getSupportFragmentManager(),"y");
    }
}
