/*
 * Shows the current user's QR code together with the avatar and nickname passed in the launching
 * intent, and saves a shareable image of it when the top-right text is tapped. init runs initShow
 * before initListener, so the QR bitmap, avatar and name are in place before the save action is
 * wired. The first QR encodes the user id read from UserDataUtils. getQRCodeSuccess can later
 * replace it with one encoding a url. Saving is handed to the ShareLayout, and the path it returns
 * is shown in a toast and logged.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.presenter.UserQRCodeActivityPresenter;
import com.norlarex.chongbao.biz.personal.view.UserQRCodeActivityView;
import com.norlarex.chongbao.biz.relation.QRCodeUtil;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.lordavo.baseui.utils.ScreenUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.widget.ShareLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserQRCodeActivity extends BaseActivity<UserQRCodeActivityView, UserQRCodeActivityPresenter> implements UserQRCodeActivityView {
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.barBack)
    FrameLayout barBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_alert_scan_qrcode)
    TextView tvAlertScanQrcode;
    @BindView(R.id.rl_qrcode_container)
    RelativeLayout rlQrcodeContainer;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_alert_scan_name)
    TextView tvAlertScanName;
    @BindView(R.id.sl_share)
    ShareLayout slShare;

    /**
     * Set once in initShow from UserDataUtils and used only as the first QR payload.
     */
    private String userId;
    private String headPic;
    private String nickname;

    @Override
    protected UserQRCodeActivityPresenter createPresenter() {
        return new UserQRCodeActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_qrcode;
    }

    @Override
    protected void init() {
        initShow();
        initListener();
    }

    private void initListener() {
        tvRight.setOnClickListener(view -> {
            createFile();
        });
    }

    private void initShow() {
        userId = UserDataUtils.getCurrentUser(this);
        Intent intent = getIntent();
        headPic = intent.getStringExtra("headPic");
        nickname = intent.getStringExtra("nickname");
        tvRight.setText("保存到相册");

        // Without an avatar url, the CircleImageView keeps whatever image the layout gave it.
        if (!EmptyUtils.isEmpty(headPic)) {
            Glide.with(this).load(headPic).into(civAvatar);
        }

        if (!EmptyUtils.isEmpty(nickname)) {
            tvAlertScanName.setText(nickname);
        } else {
            // GONE takes the name row out of the layout instead of leaving an empty gap.
            tvAlertScanName.setVisibility(View.GONE);
        }

        // Width and height are both 180 dp converted to pixels, so the code is square; at a screen
        // density of 3 that is 540 by 540 px.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(userId, ScreenUtil.getInstance().dip2px(180), ScreenUtil.getInstance().dip2px(180));
        ivQrcode.setImageBitmap(bitmap);

    }

    @Override
    public void getQRCodeSuccess(String url) {
        // An empty url keeps the user-id QR already shown instead of blanking the image.
        if (!EmptyUtils.isEmpty(url)) {
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, ScreenUtil.getInstance().dip2px(180), ScreenUtil.getInstance().dip2px(180));
            ivQrcode.setImageBitmap(bitmap);
        }

    }

    private void createFile() {
        // The path string comes straight from ShareLayout and is shown in the toast and the error
        // log exactly as returned.
        String shareFile = slShare.createQRCodeShareFile();
        ToastUtil.showToast(mActivity, "二维码图片保存地址:" + shareFile);
        LogUtils.e("shareFile:" + shareFile);

    }
}
