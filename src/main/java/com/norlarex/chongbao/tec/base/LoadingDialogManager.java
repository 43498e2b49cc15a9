package com.norlarex.chongbao.tec.base;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Owns the one loading dialog of an Activity: a spinner with a message given as a string
 * resource id.
 */
public class LoadingDialogManager {

    private final Activity mActivity;
    private ProgressDialog mDialog;

    public LoadingDialogManager(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Shows the dialog with the message, or changes the message of the one already showing.
     */
    public void showLoadingDialog(int resId) {
        if (mActivity.isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage(mActivity.getString(resId));
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }
}
