/*
 * Shows a badge share card. On a button press it renders the card to an image file and uploads
 * that file to object storage. It then asks the server for the share text and link and opens a
 * share dialog carrying the uploaded image URL. Badge data, badge name and a welfare value arrive
 * as intent extras read in initData, which must run before initShow uses them. After a completed
 * share, the server is told about it using the badge's id and share type 6, the same type sent in
 * the share-info request.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.dialogs.ShareDialog;
import com.norlarex.chongbao.biz.home.data.req.PetShareInfoReq;
import com.norlarex.chongbao.biz.home.data.req.SaveUserReq;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.personal.data.resp.BadgeResp;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.oss.OssManager;
import com.norlarex.chongbao.tec.oss.OssObjectKeyMananger;
import com.norlarex.chongbao.tec.oss.OssUploadListener;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ThreadUtil;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.widget.ShareLayout;

import java.util.HashMap;

/**
 * 分享徽章
 */
public class SharePictureActivity extends BaseActivity {
    ShareLayout slShare;
    AppCompatButton btnShare;
    TextView tvShareTitle;
    TextView tvUsername;
    TextView tvBadgeName;
    /**
     * goToPage writes these extra keys and initData reads them back, so both sides must use the
     * same constants.
     */
    private static final String INTENT_KEY_BADGE = "intent_key_badge";
    private static final String INTENT_KEY_NAME = "intent_key_name";
    private static final String INTENT_KEY_WELFAREVALUE = "intent_key_welfareValue";
    private BadgeResp badgeResp;
    private String name;
    private int welfareValue;
    /**
     * Set only when an upload succeeds. onGetShareInfo reads it, and that method runs only after
     * such a success.
     */
    private String mFileUrl;

    public static void goToPage(Context context, String name, int welfareValue, BadgeResp badgeResp) {
        Intent intent = new Intent(context, SharePictureActivity.class);
        intent.putExtra(INTENT_KEY_NAME, name);
        intent.putExtra(INTENT_KEY_WELFAREVALUE, welfareValue);
        // The badge is passed as a Parcelable extra and read back with getParcelableExtra.
        intent.putExtra(INTENT_KEY_BADGE, badgeResp);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // initData runs first because initShow reads badgeResp and name.
        initData();
        initListener();
        initShow();
    }

    private void initShow() {
        // Without a badge the labels keep their layout text, but the share button is still wired.
        if (!EmptyUtils.isEmpty(badgeResp)) {
            // The nickname goes through checkStringNull before it is used in both the user line
            // and the caption.
            String nickName = EmptyUtils.checkStringNull(UserInfoManager.getInstance().getRespLogin().getNickName());
            String createTime= TimeStampUtil.stampToDateChinese(badgeResp.getCreateTime());
            tvUsername.setText(String.format(getString(R.string.personal_badge_share_user_format), nickName));
            tvBadgeName.setText(name);
            // Builds the caption as nickname + "在" + formatted creation time + "获得". Example:
            // nickname A and date D give "A在D获得".
            tvShareTitle.setText(nickName+"在"+createTime+"获得");
        }
    }

    private void initListener() {
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap renders and uploads a new file.
                createFile();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        badgeResp = intent.getParcelableExtra(INTENT_KEY_BADGE);
        name = intent.getStringExtra(INTENT_KEY_NAME);
        welfareValue = intent.getIntExtra(INTENT_KEY_WELFAREVALUE, 0);
    }

    private void createFile() {
        // The path returned by the share layout is passed straight to the upload.
        String path = slShare.createShareFile();
        uploadImageFile(path);
    }

    private void uploadImageFile(String path) {
        // The current user id is used both as the uploader and to build the object key.
        String userId = UserDataUtils.getCurrentUser(mActivity);
        OssManager.getInstance().uploadFile(
                this,
                userId,
                OssObjectKeyMananger.makeFindLostImageKey(userId),
                path)
                .addProgressListener((currentSize, totalSize) -> {

                }).addUploadListener(new OssUploadListener() {

            @Override
            public void onStart(String objectKey, OSSAsyncTask ossAsyncTask) {
                LogUtils.d("OssManager onStart ");

            }

            @Override
            public void onSuccess(String objectKey, String url) {
                // Stored before the share-info request so the dialog, built later, can attach this
                // image URL.
                mFileUrl = url;
                PetShareInfoReq req = new PetShareInfoReq();
                req.setId(badgeResp.getsId());
                // Sent here as the string "6", while the report after a completed share sends the
                // int 6.
                req.setShareType("6");
                BizDataRepository.getInstance(SharePictureActivity.this)
                        .getShareInfo(req)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(new HttpResultObserver<PetShareInfoResp>(SharePictureActivity.this) {
                            @Override
                            public void onNext(PetShareInfoResp resp) {
                                // The result arrives on the thread chosen by applySchedulers and
                                // is passed on to build the dialog.
                                onGetShareInfo(resp);
                            }
                        });
            }

            @Override
            public void onFailure(String objectKey, Throwable errorMessage) {
                // On upload failure there is only a toast. No share-info request is made and
                // mFileUrl keeps its earlier value.
                ToastUtil.showToast(mActivity, "上传失败");
            }
        });
    }

    /**
     * 请求分享信息成功
     */
    public void onGetShareInfo(PetShareInfoResp resp) {
        if (resp != null) {
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.newInstance(resp.getTitle(), resp.getShareUrl(), resp.getContent(), mFileUrl, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.showToast("分享成功");
                    // Reports the completed share with the same badge id. The reply is ignored,
                    // since onNext is empty.
                    SaveUserReq sendReq = new SaveUserReq();
                    sendReq.setId(badgeResp.getsId());
                    sendReq.setShareType(6);
                    BizDataRepository.getInstance(SharePictureActivity.this)
                            .saveUserShareInfo(sendReq)
                            .compose(RxUtil.applySchedulers())
                            .subscribe(new HttpResultObserver<Object>(SharePictureActivity.this) {
                                @Override
                                public void onNext(Object bar) {
                                }
                            });
                    // The dismissal is posted to the UI thread, where fragment transactions must
                    // run. dismissAllowingStateLoss also lets it go through after the activity's
                    // state has been saved.
                    ThreadUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            shareDialog.dismissAllowingStateLoss();
                        }
                    });
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtil.showToast("分享失败");
                    ThreadUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            shareDialog.dismissAllowingStateLoss();
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtil.showToast("分享已取消");
                    ThreadUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            shareDialog.dismissAllowingStateLoss();
                        }
                    });
                }
            });
            // "1" is the tag the dialog fragment is added under.
            shareDialog.show(getSupportFragmentManager(), "1");
        }
    }


    /**
     * 以最短边为长度，将原图进行裁剪(居中裁剪)
     */
    public static Bitmap imageCrop(Bitmap bitmap) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();

        int retX, retY;
        int nw, nh;
        if (w > h) {
            nw = h;
            nh = h;
            retX = (w - h) / 2;
            retY = 0;
        } else {
            nw = w;
            nh = w;
            retX = 0;
            retY = (h - w) / 2;
        }

        // A null matrix means the region is copied without scaling.
        return Bitmap.createBitmap(bitmap, retX, retY, nw, nh, null, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_picture;
    }

}
