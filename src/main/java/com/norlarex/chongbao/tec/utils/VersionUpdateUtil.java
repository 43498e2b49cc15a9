/*
 * Shows the app-update dialog in a forced or an optional form from a VersionCheckResp. The dialog
 * displays the response's content text and opens its url through an ACTION_VIEW Intent when the
 * update button is tapped. Both forms reuse one Dialog field: a visible earlier dialog is
 * dismissed before the new one is built, so repeated checks do not stack dialogs. The Context
 * passed in is kept both for building dialogs and for starting the Intent.
 */
package com.norlarex.chongbao.tec.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.resp.VersionCheckResp;

/**
 * App更新管理类
 */
public class VersionUpdateUtil {
    private Dialog mUpdateVersionDl;
    private Context mContext;
    private ProgressDialog mProgressDlg;
    private PopupWindow mUpdateVersionPw;
    /**
     * Checked by both update buttons before they open the link; it starts true.
     */
    private boolean isShowPw = true;

    public VersionUpdateUtil(Context mContext){
        this.mContext = mContext;
        // The progress dialog is set up with a horizontal, determinate bar.
        mProgressDlg = new ProgressDialog(mContext);
        mProgressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDlg.setIndeterminate(false);
    }


    /**
     * 更新app_强制
     *
     * @param data app 版本信息
     */
    public void updateAppForce(final VersionCheckResp data) {
        if (null == mContext) {
            return;
        }
        if (mUpdateVersionDl != null && mUpdateVersionDl.isShowing()) {
            mUpdateVersionDl.dismiss();
        }
        mUpdateVersionDl = new Dialog(mContext,R.style.dialog_style);
        mUpdateVersionDl.getWindow().setContentView(R.layout.popwin_updateapp_force);
        // Not cancelable, so Back cannot close it, and this method adds no dismiss path, even
        // after the link is opened.
        mUpdateVersionDl.setCancelable(false);
        mUpdateVersionDl.show();

        TextView mTxtUpdateVersionName = mUpdateVersionDl.findViewById(R.id.txt_update_version_name);
        TextView tv_updatenow = mUpdateVersionDl.findViewById(R.id.tv_updatenow);
        mTxtUpdateVersionName.setText(data.getContent());
        tv_updatenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowPw) {
                    return;
                }
                // The system picks the app that handles the url, and the dialog stays open behind
                // it.
                Uri uri = Uri.parse(data.getUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(it);
            }
        });
    }



    /**
     * 更新app_一般
     *
     * @param data app 版本信息
     */
    public void updateAppNormal(final VersionCheckResp data) {
        if (null == mContext) {
            return;
        }

        if (mUpdateVersionDl != null && mUpdateVersionDl.isShowing()) {
            mUpdateVersionDl.dismiss();
        }
        mUpdateVersionDl = new Dialog(mContext,R.style.dialog_style);
        mUpdateVersionDl.getWindow().setContentView(R.layout.popwin_updateapp_normal);
        mUpdateVersionDl.setCancelable(true);
        // In this form, Back and taps outside the window both dismiss the dialog.
        mUpdateVersionDl.setCanceledOnTouchOutside(true);
        mUpdateVersionDl.show();

        TextView mTxtUpdateVersionName = mUpdateVersionDl.findViewById(R.id.txt_update_version_name);
        TextView tv_updatenow = mUpdateVersionDl.findViewById(R.id.tv_updatenow);
        final RelativeLayout rl_dialog_content = mUpdateVersionDl.findViewById(R.id.rl_dialog_content);
        LinearLayout ll_dialog_bg = mUpdateVersionDl.findViewById(R.id.ll_dialog_bg);
        mTxtUpdateVersionName.setText(data.getContent());
        // Clicks on the background layout dismiss the dialog.
        ll_dialog_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpdateVersionDl.dismiss();
            }
        });
        // The empty listener makes the content area clickable, so taps inside it are consumed and
        // do not reach the background's dismiss handler.
        rl_dialog_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        } );

        tv_updatenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowPw) {
                    return;
                }
                Uri uri = Uri.parse(data.getUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(it);
            }
        });
    }



}
