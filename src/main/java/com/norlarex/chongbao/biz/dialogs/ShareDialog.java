/*
 * Shows a full-width panel pinned to the bottom of the screen with four share targets: WeChat
 * chat, WeChat Moments, QQ and Sina Weibo. onCreateView inflates the layout, sizes the dialog
 * window and binds the four TextViews, then calls setDatas to attach click handlers, so the views
 * must be bound before setDatas runs. Each handler first checks the installed package list through
 * one of the static availability checks. If the app is present, it hands the instance's title,
 * shareurl, text, imageUrl and listener fields to ShareUtil; otherwise it shows a toast.
 */
package com.norlarex.chongbao.biz.dialogs;

import android.app.ActionBar;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseApplication;
import com.norlarex.chongbao.tec.utils.ShareUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.List;

public class ShareDialog extends DialogFragment {
    private TextView dialogShareWechat;
    private TextView dialogShareQq;
    private TextView dialogShareSina;
    private TextView dialogShareWeichatFriend;
    String shareurl;
    String text;
    String imageUrl ;
    String title;
    /**
     * Passed unchanged to each of the four ShareUtil calls in setDatas, so the share result is
     * reported to whoever supplied it.
     */
    PlatformActionListener listener;


    public ShareDialog newInstance(String title, String shareurl, String text, String imageUrl,PlatformActionListener listener){
        ShareDialog fragment = new ShareDialog();
        this.title = title;
        this.shareurl = shareurl;
        this.text = text;
        this.imageUrl = imageUrl;
        this.listener = listener;
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens after onCreate; STYLE_NO_FRAME with a fullscreen no-title theme drops the
        // default dialog frame.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping outside the panel dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        // The window is stretched to full width, its height follows the content, and it is
        // anchored bottom-centre; setAttributes must be called for the edited params to take
        // effect.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ActionBar.LayoutParams.MATCH_PARENT;
        lp.height = ActionBar.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setAttributes(lp);

        dialogShareWechat = view.findViewById(R.id.dialog_share_wechat);
        dialogShareQq = view.findViewById(R.id.dialog_share_qq);
        dialogShareSina = view.findViewById(R.id.dialog_share_sina);
        dialogShareWeichatFriend = view.findViewById(R.id.dialog_share_wechat_friend);
        // Runs only after all four views are found, because setDatas dereferences each one.
        setDatas();
        return view;
    }

    /**
     * 判断QQ是否可用
     */
    public static boolean isQQClientAvailable() {
        // Walks every installed package and returns true at the first name matching either QQ
        // package, compared case-insensitively; a null list or no match gives false.
        final PackageManager packageManager = BaseApplication.getInstance().getApplicationContext().getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    public static boolean isWeChatClientAvailable() {
        // Same scan as the QQ check, but against a single package name compared exactly, so case
        // matters.
        final PackageManager packageManager = BaseApplication.getInstance().getApplicationContext().getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    public static boolean isSinNaAvailable() {
        // Same scan again, against the Weibo client package.
        final PackageManager packageManager = BaseApplication.getInstance().getApplicationContext().getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setDatas() {
        // Installation is checked at tap time rather than when the dialog opens, so an app added
        // or removed while the dialog is showing is seen on the next tap.
        dialogShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWeChatClientAvailable()) {
                    ShareUtil.shareWechat(title, shareurl, text, imageUrl,listener);

                } else {
                    ToastUtil.showToast("未安装微信");
                }
            }
        });
        dialogShareWeichatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moments sharing uses the same WeChat package check as the chat button.
                if (isWeChatClientAvailable()) {
                    ShareUtil.shareWechatMoments(title, shareurl, text, imageUrl,listener);


                } else {
                    ToastUtil.showToast("未安装微信");
                }
            }
        });

        dialogShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isQQClientAvailable()) {

                    ShareUtil.shareQQ(title, shareurl, text, imageUrl,listener);
                } else {
                    ToastUtil.showToast("未安装QQ");
                }
            }
        });
        dialogShareSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSinNaAvailable()) {

                    ShareUtil.shareWeibo(title, shareurl, text, imageUrl, listener);
                } else {
                    ToastUtil.showToast("未安装sina微博");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



}
