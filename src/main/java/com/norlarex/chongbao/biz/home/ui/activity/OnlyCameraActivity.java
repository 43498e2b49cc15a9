/*
 * Runs a full-screen capture screen where a quick tap on the press control takes a photo and
 * holding it records a video, then hands the chosen file's type and path back to the caller
 * through setResult. The static goToPage overloads request camera permissions first and start the
 * activity only once they are granted. A touch-down sets photo mode and posts LongPressRunnable
 * after 200 ms; if it fires, the mode becomes record, CameraHolder starts recording and a 100 ms
 * tick stream fills the progress bar. On release, handlerUnpressByState branches on mediaMode to
 * take a photo, discard a too-short recording or save it, and the send view then offers retake or
 * confirm. Confirmed photos pass through MyCropReViewActivity and come back in onActivityResult,
 * while videos are returned directly.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnPermissionSuccessListener;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.camera.BitmapUtils;
import com.norlarex.chongbao.tec.camera.CameraHolder;
import com.norlarex.chongbao.tec.camera.SendView;
import com.norlarex.chongbao.tec.camera.VideoProgressBar;
import com.norlarex.chongbao.tec.rx.SchedulerProvider;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.FileHelper;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.PermissionUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 录制摄影界面
 */
public class OnlyCameraActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by initData; when the extra is missing, recording is allowed.
     */
    private static final String INTENT_KEY_CAN_RECORD = "INTENT_KEY_CAN_RECORD";
    /**
     * Put into the intent only by the four-argument goToPage; initData reads it with a default of
     * false.
     */
    private static final String INTENT_KEY_IS_FIRST_GOTO = "INTENT_KEY_IS_FIRST_GOTO";
    /**
     * The view fields below are filled from the layout by OnlyCameraActivity_ViewBinding and set
     * back to null by its unbind.
     */
    SurfaceView mainSurfaceView;
    TextView tvInfo;
    RelativeLayout btnSwitch;
    VideoProgressBar mainProgressBar;
    TextView mainPressControl;
    RelativeLayout btnClose;
    RelativeLayout recordLayout;
    ImageView ivPreview;
    FrameLayout flOverview;
    SendView viewSend;
    AppCompatTextView tvSwitchCamara;
    /**
     * Request code for MyCropReViewActivity; onActivityResult acts on it only when the result is
     * RESULT_OK.
     */
    private final int REQUEST_CROP_REVIEW_CODE = 701;
    /**
     * mediaMode stays idle between presses, is PHOTO from touch-down until the long-press runnable
     * fires, and RECORD after that; handlerUnpressByState and the tick stream both branch on it.
     */
    private final int MEDIA_MODE_IDEL = 0;//空闲模式
    public static final int MEDIA_MODE_PHOTO = 301;//拍摄模式
    public static final int MEDIA_MODE_RECORD = 302;//录制视频模式
    private int mediaMode = MEDIA_MODE_IDEL;
    //201 照片，202 视频
    int mediaType = 201;
    /**
     * One shared instance, so removeCallbacks on release or cancel can drop exactly the pending
     * post.
     */
    private LongPressRunnable longPressRunnable;
    /**
     * Number of 100 ms ticks counted while the camera reports recording; reset to 0 by
     * resetProfressButton and by the tick stream once the mode leaves RECORD.
     */
    private int mProgress;
    /**
     * When false, startRecord falls back to photo mode and stopRecord returns right after stopping
     * the animation.
     */
    private boolean canRecord = true;
    private boolean isFirstGoto = false;
    CameraHolder cameraHolder;
    /**
     * 递增循环
     */
    private Disposable intervalDisposable;
    /**
     * Path of the last capture: the compressed photo file, or cameraHolder's target file for a
     * video; empty before any capture.
     */
    String filePath = "";
    private MaterialDialog mediaSelectDialog1;
    private final int REQUEST_SELECTE_PHOTO_CODE = 200;
    private final int REQUEST_SELECTE_VIDEO_CODE = 201;
    private final int REQUEST_GALLERY_CODE = 700;
    private final int MAX_IMAGE_SIZE = 9;
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * Uses the fixed request code 224, so the caller's onActivityResult must check for that code;
     * the result extras are result_key_media_type and result_key_media_path.
     */
    public static void goToPage(final AppCompatActivity activity, final boolean canRecord) {
        checkPermissions(activity, new OnPermissionSuccessListener() {
            @Override
            public void success() {
                Intent intent = new Intent(activity, OnlyCameraActivity.class);
                intent.putExtra(INTENT_KEY_CAN_RECORD, canRecord);
                activity.startActivityForResult(intent, 224);
            }
        });

    }


    /**
     * Same as the overload above, but with a request code chosen by the caller.
     */
    public static void goToPage(final AppCompatActivity activity, final boolean canRecord, final int requestCode) {
        checkPermissions(activity, new OnPermissionSuccessListener() {
            @Override
            public void success() {
                Intent intent = new Intent(activity, OnlyCameraActivity.class);
                intent.putExtra(INTENT_KEY_CAN_RECORD, canRecord);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * Also passes isFirstGoto in the intent.
     */
    public static void goToPage(final AppCompatActivity activity, final boolean canRecord, final int requestCode, boolean isFirstGoto) {
        checkPermissions(activity, new OnPermissionSuccessListener() {
            @Override
            public void success() {
                Intent intent = new Intent(activity, OnlyCameraActivity.class);
                intent.putExtra(INTENT_KEY_CAN_RECORD, canRecord);
                intent.putExtra(INTENT_KEY_IS_FIRST_GOTO, isFirstGoto);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }


    /**
     * initData runs first because it creates longPressRunnable and reads the extras that the touch
     * and stop logic rely on.
     */
    @Override
    protected void init() {
        initData();
        initCameraHolder();
        initListener();
    }

    /**
     * RxPermissions emits a single boolean that is true only when every permission in
     * CAMERA_PERMISSIONS is granted; on false only a toast is shown and the activity is not
     * started.
     */
    private static void checkPermissions(final AppCompatActivity activity, final OnPermissionSuccessListener listener) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(PermissionUtil.CAMERA_PERMISSIONS).subscribe(grant -> {
            if (grant) {
                listener.success();
            } else {
                ToastUtil.showToast("拍照权限获取失败！");
            }
        });
    }

    private void initData() {
        longPressRunnable = new LongPressRunnable();
        canRecord = getIntent().getBooleanExtra(INTENT_KEY_CAN_RECORD, true);
        isFirstGoto = getIntent().getBooleanExtra(INTENT_KEY_IS_FIRST_GOTO, false);
    }

    private void initListener() {
        btnClose.setOnClickListener(this);
        // Retake: reset the progress bar, bring the capture controls back, then delete the
        // capture, a photo by filePath or a video through cameraHolder.
        viewSend.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetProfressButton();
                takeMediaPre();
                //删除照片或者是视频
                if (mediaType == 201) {
                    FileHelper.deleteTargetFile(new File(filePath));
                    ivPreview.setVisibility(View.GONE);
                } else if (mediaType == 202) {
                    cameraHolder.deleteTargetFile();
                    ivPreview.setVisibility(View.GONE);
                }
            }
        });
        // Confirm: a photo goes to MyCropReViewActivity as a one-item list starting at index 0,
        // and its answer arrives in onActivityResult; a video is returned to the caller and the
        // activity finishes.
        viewSend.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeMediaPre();
                ArrayList<String> pictures = new ArrayList<>();
                pictures.add(filePath);
                if (mediaType == 201) {
                    Intent intent = new Intent(mActivity, MyCropReViewActivity.class);
                    intent.putStringArrayListExtra("pictures", pictures);
                    intent.putExtra("pictureIndex", 0);
                    mActivity.startActivityForResult(intent, REQUEST_CROP_REVIEW_CODE);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("result_key_media_type", mediaType);
                    mIntent.putExtra("result_key_media_path", filePath);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            }
        });
        tvSwitchCamara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraHolder.switchCamera();
            }
        });
        mainPressControl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (v.getId()) {
                    case R.id.main_press_control:
                        // DOWN returns true so this view keeps getting the matching UP or CANCEL;
                        // the 200 ms delay separates a tap from a hold, e.g. a release at 150 ms
                        // removes the runnable while the mode is still PHOTO, so a photo is taken.
                        if (action == MotionEvent.ACTION_DOWN) {
                            //按下拍照，长按开始录制
                            mediaMode = MEDIA_MODE_PHOTO;
                            mainPressControl.postDelayed(longPressRunnable, 200);
                            startAnim();
                            return true;
                        } else if (action == MotionEvent.ACTION_UP) {
                            handlerUnpressByState();
                        } else if (action == MotionEvent.ACTION_CANCEL) {
                            mainPressControl.removeCallbacks(longPressRunnable);
                            stopAnim();
                            if (mediaMode == MEDIA_MODE_RECORD) {
                                cameraHolder.stopRecordUnSave();
                            }
                            cancelRecord();
                        }
                        break;
                }
                // UP and CANCEL fall through to here and are not reported as consumed.
                return false;
            }
        });
    }

    /**
     * 处理不同状态
     */
    private void handlerUnpressByState() {
        //松开结束
        LogUtils.e("handlerUnpressByState mProgress:" + mProgress);
        // Dropping the pending runnable first stops a short tap from turning into a recording
        // after the finger is lifted.
        mainPressControl.removeCallbacks(longPressRunnable);
        switch (mediaMode) {
            case MEDIA_MODE_PHOTO://拍照
                stopAnim();
                takePhoto();
                break;
            case MEDIA_MODE_IDEL: //空闲
                break;
            case MEDIA_MODE_RECORD://录视频
                // mProgress counts 100 ms ticks, so below 10 means under about one second; e.g. a
                // release at 7 ticks discards the file and returns early, and cancelRecord has
                // already set the mode to idle.
                if (mProgress < 10) {
                    stopAnim();
                    cancelRecord();
                    cameraHolder.stopRecordUnSave();
                    ToastUtil.showToast(mActivity, "时间太短");
                    return;
                } else {
                    cameraHolder.stopRecordSave();
                    stopRecord();
                }
                break;
        }
        // Back to idle so the next press starts from a clean state.
        mediaMode = MEDIA_MODE_IDEL;
        mainProgressBar.setCancel(true);
    }

    /**
     * Videos go to the public Movies directory under a random UUID name chosen once per activity
     * instance; mkdir creates only that last folder when it is missing.
     */
    private void initCameraHolder() {
        cameraHolder = new CameraHolder(this);
        cameraHolder.setRecorderType(1);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!dir.exists()) {
            dir.mkdir();
        }
        cameraHolder.setTargetDir(dir);
        cameraHolder.setTargetName(UUID.randomUUID() + ".mp4");
        cameraHolder.setSurfaceView(mainSurfaceView);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            //关闭
            finish();
        }
    }

    /**
     * Runs 200 ms after touch-down unless removed first; it sets RECORD before startRecord so the
     * tick stream sees it, and startRecord sets PHOTO back when recording isn't allowed, so the
     * release still takes a photo.
     */
    private class LongPressRunnable implements Runnable {

        @Override
        public void run() {
            mediaMode = MEDIA_MODE_RECORD;
            startRecord();
        }
    }

    /**
     * Guards against overlapping captures; both the success and the error consumer clear it.
     */
    boolean isTakingPhoto = false;

    /**
     * 拍照
     */
    private void takePhoto() {
        if (isTakingPhoto) {
            return;
        }
        showLoading(R.string.taking_photo);
        isTakingPhoto = true;
        // Decoding, cropping and compressing run on the io scheduler, and the result is shown on
        // the UI thread.
        cameraHolder.takePhoto(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                // The camera stops its preview after a capture, so it is restarted here to keep
                // the viewfinder live behind the preview image.
                mediaType = 201;
                //重新开启预览
                camera.startPreview();
                Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(final ObservableEmitter<File> emitter) throws Exception {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving
                        // decode memory for the full-size frame.
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                        Log.i("wechat", "压缩后图片的大小" + (bitmap.getByteCount() / 1024 / 1024)
                                + "M宽度为" + bitmap.getWidth() + "高度为" + bitmap.getHeight());
                        // Crops to the camera's optimal size, passing cameraHolder.isFace() as the
                        // mode flag.
                        bitmap = BitmapUtils.cropBitmapWithMode(bitmap, cameraHolder.getOptimalSize(), cameraHolder.isFace());
                        // The output name is the current time in milliseconds plus .png, in the
                        // folder given by BitmapUtils.getSaveImageFile for "pet".
                        BitmapUtils.compress(bitmap, BitmapUtils.getSaveImageFile("pet", System.currentTimeMillis() + ".png").getAbsolutePath(), new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile, Throwable t) {
                                if (!isSuccess) {
                                    // A failed compress reaches the error consumer, which hides
                                    // the loading dialog and clears isTakingPhoto.
                                    emitter.onError(t != null ? t : new IllegalStateException("compress failed"));
                                    return;
                                }
                                emitter.onNext(new File(outfile));
                                filePath = outfile;
                                LogUtils.e("isSuccess:" + isSuccess + ",outfile:" + outfile);
                            }
                        });
                    }
                }).subscribeOn(SchedulerProvider.ioThread())
                        .observeOn(SchedulerProvider.uiThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                // Shows the photo, swaps the capture controls for the send view
                                // and hides the loading dialog.
                                filePath = file.getAbsolutePath();
                                Glide.with(mActivity).load(file).into(ivPreview);
                                ivPreview.setVisibility(View.VISIBLE);
                                isTakingPhoto = false;
                                takeMediaEnd();
                                dismissLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissLoading();
                                isTakingPhoto = false;
                            }
                        });
            }
        });
    }

    /**
     * 拍照和录制视频结束
     */
    final void takeMediaEnd() {
        // Swaps the capture controls for the animated send view; takeMediaPre does the reverse.
        viewSend.startAnim();
        recordLayout.setVisibility(View.GONE);
    }

    /**
     * 拍照和录制视频预备
     */
    private void takeMediaPre() {
        viewSend.stopAnim();
        recordLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 开始录制
     */
    private void startRecord() {
        // When recording isn't allowed, the mode reverts to PHOTO so the coming release takes a
        // photo instead.
        LogUtils.e("startRecord mProgress:"+mProgress);
        if (!canRecord) {
            ToastUtil.showToast("当前模式只能拍照!");
            mediaMode = MEDIA_MODE_PHOTO;
            return;
        }
        cameraHolder.record();
        // Ticks every 100 ms; doOnSubscribe stores the disposable so stopRecord, cancelRecord and
        // onDestroy can stop the stream.
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.uiThread())
                .subscribeOn(SchedulerProvider.ioThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        intervalDisposable = disposable;
                    }
                }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) throws Exception {
                // Once the mode has left RECORD, the stream resets the bar and disposes itself.
                if (mediaMode != MEDIA_MODE_RECORD) {
                    mProgress = 0;
                    if (!EmptyUtils.isEmpty(mainProgressBar)) {
                        mainProgressBar.setProgress(mProgress);
                        mainProgressBar.setCancel(true);
                    }
                    intervalDisposable.dispose();
                } else {
                    if (!EmptyUtils.isEmpty(mainProgressBar)) {
                        // Ticks count only while CameraHolder reports recording, so startup time
                        // is not counted toward the 10-tick minimum.
                        if (cameraHolder.isRecording()) {
                            mProgress++;
                        }
                        mainProgressBar.setProgress(mProgress);
                    }
                }
            }
        });
    }

    /**
     * 结束录制
     */
    private void stopRecord() {
        // Called after the recording is saved: it stops the ticks, shows the send view and loads a
        // bitmap from the video file with Glide as the preview.
        stopAnim();
        if (!canRecord) {
            return;
        }
        takeMediaEnd();
        if (!EmptyUtils.isEmpty(intervalDisposable) && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        resetProfressButton();
        filePath = cameraHolder.getTargetFilePath();
        mediaType = 202;
        Glide.with(mActivity).asBitmap().load(filePath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivPreview.setImageBitmap(resource);
                ivPreview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Stops the tick stream, returns to idle and clears the bar; the callers stop the camera
     * recording themselves.
     */
    private void cancelRecord() {
        if (!EmptyUtils.isEmpty(intervalDisposable) && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        mediaMode = MEDIA_MODE_IDEL;
        resetProfressButton();
    }

    /**
     * Zeroes the tick count and puts the progress bar into its cancelled state.
     */
    private void resetProfressButton() {
        mProgress = 0;
        LogUtils.e("resetProfressButton mProgress" + mProgress);
        mainProgressBar.setProgress(mProgress);
        mainProgressBar.setCancel(true);
    }

    /**
     * 开始放大
     */
    private void startAnim() {
        // Over 250 ms the press control shrinks to half size and the progress bar grows to 1.3x;
        // stopAnim plays the exact reverse.
        ObjectAnimator s1 = ObjectAnimator.ofFloat(mainPressControl, "scaleX", 1f, 0.5f);
        ObjectAnimator s2 = ObjectAnimator.ofFloat(mainPressControl, "scaleY", 1f, 0.5f);

        ObjectAnimator s3 = ObjectAnimator.ofFloat(mainProgressBar, "scaleX", 1f, 1.3f);
        ObjectAnimator s4 = ObjectAnimator.ofFloat(mainProgressBar, "scaleY", 1f, 1.3f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(s1, s2, s3, s4);
        set.setDuration(250).start();
    }

    /**
     * 放大停止
     */
    private void stopAnim() {
        ObjectAnimator s1 = ObjectAnimator.ofFloat(mainPressControl, "scaleX", 0.5f, 1f);
        ObjectAnimator s2 = ObjectAnimator.ofFloat(mainPressControl, "scaleY", 0.5f, 1f);

        ObjectAnimator s3 = ObjectAnimator.ofFloat(mainProgressBar, "scaleX", 1.3f, 1f);
        ObjectAnimator s4 = ObjectAnimator.ofFloat(mainProgressBar, "scaleY", 1.3f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(s1, s2, s3, s4);
        set.setDuration(250).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 222 is read as UCrop output; the activity finishes in both
        // cases, returning RESULT_OK with the cropped path only when UCrop gives a URI.
        if (requestCode == 222) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                Intent mIntent = new Intent();
                mIntent.putExtra("result_key_media_type", mediaType);
                mIntent.putExtra("result_key_media_path", resultUri.getPath());
                setResult(RESULT_OK, mIntent);
            } else {
                ToastUtil.showToast(mActivity, "裁剪失败!");
            }
            finish();
        }
        // Crop review returns a list under "pictures"; its first entry becomes the returned photo
        // path, and the activity finishes even when the list is empty.
        if (requestCode == REQUEST_CROP_REVIEW_CODE && resultCode == RESULT_OK) {
            mediaType = 201;
            ArrayList<String> selectList = data.getStringArrayListExtra("pictures");
            if (selectList.size() > 0) {
                Intent mIntent = new Intent();
                mIntent.putExtra("result_key_media_type", mediaType);
                mIntent.putExtra("result_key_media_path", selectList.get(0));
                setResult(RESULT_OK, mIntent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick stream so it no longer touches the progress bar after the activity is
        // gone.
        if (!EmptyUtils.isEmpty(intervalDisposable) && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_only_camera;
    }

}
