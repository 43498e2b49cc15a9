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

import com.norlarex.chongbao.R;

/**
 * Asks to confirm unbinding the smart device. Confirm calls OnUnbindListener and closes; cancel
 * only closes. Shown through DialogFragmentUtils.showEquipmentUnbindDialog.
 */
public class EquipmentUnbindDialog extends DialogFragment implements View.OnClickListener {

    private OnUnbindListener onUnbindListener;

    public static EquipmentUnbindDialog newInstance() {
        return new EquipmentUnbindDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout carries the question itself, so the dialog has no title row.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_equipment_unbind, container, false);
        view.findViewById(R.id.tv_unbind_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_unbind_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resetWindow();
    }

    /**
     * Centred, with a transparent window background so the layout's own background shows.
     */
    private void resetWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_unbind_confirm && onUnbindListener != null) {
            onUnbindListener.unbind();
        }
        dismiss();
    }

    /**
     * The listener is a plain field, so a dialog recreated by the system has none.
     */
    public void setOnUnbindListener(OnUnbindListener onUnbindListener) {
        this.onUnbindListener = onUnbindListener;
    }

    public interface OnUnbindListener {
        /**
         * The user confirmed the unbinding.
         */
        void unbind();
    }
}
