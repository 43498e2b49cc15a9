/*
 * Bottom dialog with two action buttons and a cancel button, built from dialog_layout_buttons.
 * onCreateView finds the three views and sets their click listeners, then onActivityCreated puts
 * the window at the bottom, full width, on a transparent background. Tapping an action button
 * passes that button's view id to the registered OnBtnsClickListener and closes the dialog; cancel
 * closes it with no callback.
 */
package com.norlarex.chongbao.biz.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlarex.chongbao.R;

/**
 * @description: 弹出选择dialog
 */
public class SelectDialog extends DialogFragment implements View.OnClickListener{

    private TextView tv_btn_cancel;
    private TextView tv_btn_1;
    private TextView tv_btn_2;
    /**
     * Must be set before either action button is tapped, because onClick calls it without a null
     * check; cancel works without it.
     */
    public OnBtnsClickListener onBtnsClickListener;


    public static SelectDialog newInstance() {
        SelectDialog selectDialog = new SelectDialog();

        return selectDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_buttons, container, false);
        // initView must run before initListener, which sets listeners on the views that initView
        // finds.
        initView(view);
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resetWindow();
    }

    /**
     * 重置window
     */
    private void resetWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // The transparent background leaves only the inflated layout visible, unlike the white
            // background the other dialogs in this package use.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.BOTTOM;
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;

            window.setAttributes(attr);
        }
    }

    private void initListener(){
        tv_btn_1.setOnClickListener(this);
        tv_btn_2.setOnClickListener(this);
        tv_btn_cancel.setOnClickListener(this);
    }
    private void initView(View view) {
        tv_btn_cancel = view.findViewById(R.id.tv_btn_cancel);
        tv_btn_1 = view.findViewById(R.id.tv_btn_1);
        tv_btn_2 = view.findViewById(R.id.tv_btn_2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_btn_1:
                // The callback gets R.id.tv_btn_1 or R.id.tv_btn_2, so callers compare the id with
                // those constants.
                onBtnsClickListener.btnClick(R.id.tv_btn_1);
                SelectDialog.this.dismiss();
                break;
            case R.id.tv_btn_2:
                onBtnsClickListener.btnClick(R.id.tv_btn_2);
                SelectDialog.this.dismiss();
                break;
            case R.id.tv_btn_cancel:
                SelectDialog.this.dismiss();
                break;
        }
    }

    public interface OnBtnsClickListener{
        /**
         * 按钮点击回调
         * @param id
         */
        void btnClick(int id);
    }

    public OnBtnsClickListener getOnBtnsClickListener() {
        return onBtnsClickListener;
    }

    public void setOnBtnsClickListener(OnBtnsClickListener onBtnsClickListener) {
        this.onBtnsClickListener = onBtnsClickListener;
    }
}
