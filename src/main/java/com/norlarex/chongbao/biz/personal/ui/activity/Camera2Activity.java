/*
 * Runs a capture screen where a short tap on the press control takes a photo and a press held past
 * 500 ms starts a video recording, with CameraHolder doing the camera work on the SurfaceView.
 * Touch-down posts a delayed LongPressRunnable. Touch-up then takes a photo, discards a recording
 * shorter than 20 progress ticks, or saves it. A cancelled gesture drops any recording unsaved.
 * Once media exists, the capture controls give way to the send view, where back deletes the file
 * and select returns its type and path to the caller through setResult. The mediaMode, mediaType,
 * filePath and mProgress fields carry state between the touch handler, the interval timer and the
 * photo callback.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Camera2 拍照
 */

public class Camera2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key that says whether recording is allowed; initData reads it with a default of
     * true.
     */
    private static final String INTENT_KEY_CAN_RECORD = "INTENT_KEY_CAN_RECORD";

    @BindView(R.id.main_surface_view)
    SurfaceView mainSurfaceView;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_switch)
    RelativeLayout btnSwitch;
    @BindView(R.id.main_progress_bar)
    VideoProgressBar mainProgressBar;
    @BindView(R.id.main_press_control)
    TextView mainPressControl;
    @BindView(R.id.btn_close)
    RelativeLayout btnClose;
    @BindView(R.id.record_layout)
    RelativeLayout recordLayout;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.fl_overview)
    FrameLayout flOverview;
    @BindView(R.id.view_send)
    SendView viewSend;
    @BindView(R.id.tv_switch_camara)
    AppCompatTextView tvSwitchCamara;


    /**
     * Press-gesture state: idle between gestures, photo from touch-down until the long press
     * fires, and record after that; handlerUnpressByState branches on it at release.
     */
    private final int MEDIA_MODE_IDEL = 0;
    public static final int MEDIA_MODE_PHOTO = 301;
    public static final int MEDIA_MODE_RECORD = 302;
    private int mediaMode = MEDIA_MODE_IDEL;
    /**
     * 201 marks a photo and 202 a video; the back and select handlers use it to choose which file
     * to delete and what type to report.
     */
    int mediaType = 201;//图片或者视频

    /**
     * Posted 500 ms after touch-down; if it runs before release, the press becomes a recording.
     */
    private LongPressRunnable longPressRunnable;

    CameraHolder cameraHolder;
    private Disposable intervalDisposable;
    private boolean canRecord = true;
    /**
     * Counts 100 ms timer ticks during which CameraHolder reported it was recording, so 20 means
     * about two seconds; resetProfressButton sets it back to 0.
     */
    private int mProgress;
    private class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            mediaMode = MEDIA_MODE_RECORD;
            startRecord();
        }
    }

    /**
     * Requests the camera permissions first and starts this screen for a result with request code
     * 224 only once they are granted; on denial a toast is shown and nothing starts.
     */
    public static void goToPage(final AppCompatActivity activity, final boolean canRecord) {
        checkPermissions(activity, new OnPermissionSuccessListener() {
            @Override
            public void success() {
                Intent intent = new Intent(activity, Camera2Activity.class);
                intent.putExtra(INTENT_KEY_CAN_RECORD, canRecord);
                activity.startActivityForResult(intent, 224);
            }
        });
    }

    /**
     * Same as the other overload, but the caller chooses the request code its onActivityResult
     * will see.
     */
    public static void goToPage(final AppCompatActivity activity, final boolean canRecord, final int requestCode) {
        checkPermissions(activity, new OnPermissionSuccessListener() {
            @Override
            public void success() {
                Intent intent = new Intent(activity, Camera2Activity.class);
                intent.putExtra(INTENT_KEY_CAN_RECORD, canRecord);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected void init() {
        // initData runs before the listeners so that canRecord and longPressRunnable are set
        // before any touch can arrive.
        initData();
        initCameraHolder();
        initListener();
    }

    private static void checkPermissions(AppCompatActivity activity, final OnPermissionSuccessListener listener) {
        RxPermissions rxPermission = new RxPermissions(activity);
        // Only a true result reaches the listener, so goToPage starts the screen only after the
        // request is granted.
        rxPermission.request(PermissionUtil.CAMERA_PERMISSIONS).subscribe(granted -> {
            if (granted) {
                listener.success();
            } else {
                ToastUtil.showToast("拍照权限获取失败！");
            }
        });
    }

    private void initData() {
        longPressRunnable = new LongPressRunnable();
        // A missing extra defaults to true, so callers that omit it allow recording.
        canRecord = getIntent().getBooleanExtra(INTENT_KEY_CAN_RECORD, true);
    }

    private void initListener() {
        btnClose.setOnClickListener(this);
        // Back from the preview restores the capture controls and deletes the captured file so the
        // user can shoot again. For a photo it also hides the preview image; a video is deleted
        // through CameraHolder.
        viewSend.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetProfressButton();
                takeMediaPre();
                if (mediaType == 201) {
                    File file = new File(filePath);
                    FileHelper.deleteTargetFile(file);
                    ivPreview.setVisibility(View.GONE);
                } else if (mediaType == 202) {
                    cameraHolder.deleteTargetFile();
                }
            }
        });

        // Select returns the media type (201 photo, 202 video) and filePath under the
        // result_key_media_type and result_key_media_path extras with RESULT_OK, then closes the
        // screen.
        viewSend.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeMediaPre();
                Intent intent = new Intent();
                intent.putExtra("result_key_media_type", mediaType);
                intent.putExtra("result_key_media_path", filePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        tvSwitchCamara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraHolder.switchCamera();
            }
        });
        mainPressControl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touch-down returns true; in Android, returning true on ACTION_DOWN is what
                // keeps the later UP and CANCEL events of the gesture coming to this listener.
                boolean handle = false;
                int action = event.getAction();
                switch (v.getId()) {
                    case R.id.main_press_control:
                        if (action == MotionEvent.ACTION_DOWN) {
                            mediaMode = MEDIA_MODE_PHOTO;
                            // Every press starts as a photo, and the runnable turns it into a
                            // recording if the press lasts 500 ms. Example: a release at 300 ms
                            // removes the runnable and takes a photo.
                            mainPressControl.postDelayed(longPressRunnable, 500);
                            handle = true;
                        } else if (action == MotionEvent.ACTION_UP) {
                            handlerUnpressByState();
                        } else if (action == MotionEvent.ACTION_CANCEL) {
                            // A cancelled gesture keeps nothing: a pending long press is dropped
                            // and a running recording is stopped without saving.
                            mainPressControl.removeCallbacks(longPressRunnable);
                            if (mediaMode == MEDIA_MODE_RECORD) {
                                stopAnim();
                                cameraHolder.stopRecordUnSave();
                            }
                            cancelRecord();
                        }
                        break;
                    default:
                        break;
                }
                return handle;
            }
        });
    }

    /**
     * Completes a press according to how far it got. The runnable is removed first so that a
     * release just under 500 ms cannot start a recording afterwards.
     */
    private void handlerUnpressByState() {
        LogUtils.e("handlerUnpressByState mProgress:" + mProgress);
        mainPressControl.removeCallbacks(longPressRunnable);
        switch (mediaMode) {
            case MEDIA_MODE_IDEL:
                break;
            case MEDIA_MODE_PHOTO:
                takePhoto();
                break;
            case MEDIA_MODE_RECORD:
                // Recordings under 20 ticks are discarded. Example: a release after about 1.5 s
                // leaves mProgress near 15, so the file is not saved and a "too short" toast
                // shows. cancelRecord has already set the mode back to idle before this return.
                if (mProgress < 20) {
                    stopAnim();
                    cancelRecord();
                    cameraHolder.stopRecordUnSave();
                    ToastUtil.showToast(mActivity, "时间太短");
                    return;
                }
                // The holder is told to save before stopRecord reads getTargetFilePath for the
                // result.
                cameraHolder.stopRecordSave();
                stopRecord();
                break;
        }
        // Returning to idle means any timer tick that still arrives sees a non-record mode and
        // ends the timer.
        mediaMode = MEDIA_MODE_IDEL;
        mainProgressBar.setCancel(true);
    }

    private void initCameraHolder() {
        cameraHolder = new CameraHolder(this);
        cameraHolder.setRecorderType(1);
        //设置录制视频输出路径
        File targetDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!targetDir.exists()) targetDir.mkdir();
        cameraHolder.setTargetDir(targetDir);
        //设置录制后视频的名称
        cameraHolder.setTargetName(UUID.randomUUID() + ".mp4");
        //设置surfaceview
        cameraHolder.setSurfaceView(mainSurfaceView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Blocks a second capture while one is in progress; both the success path and the error path
     * clear it.
     */
    boolean isTakingPhoto = false;
    /**
     * Path of the current photo or video, empty until media is captured; the back and select
     * handlers read it.
     */
    String filePath = "";

    private void takePhoto() {
        if (isTakingPhoto) {
            //如果正在拍照就返回。
            return;
        }
        showLoading(R.string.taking_photo);
        isTakingPhoto = true;
        cameraHolder.takePhoto(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, final Camera camera) {
                mediaType = 201;
                // The camera preview stops after a picture is taken, so it is restarted here to
                // keep the live view running.
                camera.startPreview();
                // Decoding, cropping and compressing run on the io scheduler, and the resulting
                // file is handled on the UI thread.
                Observable.create((ObservableEmitter<File> emitter) -> {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, which halves
                    // the memory of the decoded bitmap.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    Log.i("wechat", "压缩后图片的大小" + (bitmap.getByteCount() / 1024 / 1024) + "M" + "宽度为" +
                            bitmap.getWidth() + "高度为" + bitmap.getHeight());
                    // Crops to the holder's optimal size and passes along the front-camera flag
                    // from isFace.
                    Bitmap bitmapFile = BitmapUtils.cropBitmapWithMode(bitmap, cameraHolder.getOptimalSize(), cameraHolder.isFace());
                    final File targetDir = BitmapUtils.getSaveImageFile("pet",System.currentTimeMillis()+".png");
                    BitmapUtils.compress(bitmapFile, targetDir.getAbsolutePath(), new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            // 返回压缩后的图片路径和是否压缩成功的标志信息
                            if (!isSuccess) {
                                // A failure goes to the error consumer, which dismisses the
                                // loading dialog and clears the busy flag. A null throwable is
                                // replaced so that onError always receives one.
                                emitter.onError(t != null ? t : new IllegalStateException("compress failed"));
                                return;
                            }
                            emitter.onNext(new File(outfile));
                            filePath = outfile;
                            LogUtils.e("isSuccess:" + isSuccess + ",outfile:" + outfile);
                        }
                    });
                })
                        .subscribeOn(SchedulerProvider.ioThread())
                        .observeOn(SchedulerProvider.uiThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                // filePath is set again here on the UI thread from the emitted
                                // file.
                                filePath = file.getAbsolutePath();
                                Glide.with(mActivity).load(file).into(ivPreview);
                                ivPreview.setVisibility(View.VISIBLE);
                                isTakingPhoto = false;
                                // Swaps the capture controls for the send view once the preview
                                // image is visible.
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
     * Shows the send view and hides the capture controls after a photo or recording; takeMediaPre
     * does the reverse.
     */
    final void takeMediaEnd() {
        viewSend.startAnim();
        recordLayout.setVisibility(View.GONE);
    }

    private void takeMediaPre() {
        viewSend.stopAnim();
        recordLayout.setVisibility(View.VISIBLE);
    }

    private void startRecord() {
        LogUtils.e("startRecord mProgress:" + mProgress);
        // When recording is off, the press falls back to photo mode, so the release still takes a
        // picture.
        if (!canRecord) {
            ToastUtil.showToast("当前模式只能拍照!");
            mediaMode = MEDIA_MODE_PHOTO;
            return;
        }
        cameraHolder.record();
        startAnim();
        // Drives the progress bar with a tick every 100 ms, delivered on the UI thread. The
        // Disposable is captured on subscribe so that stopRecord and cancelRecord can end the
        // timer.
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.uiThread())
                .subscribeOn(SchedulerProvider.ioThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        intervalDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // Once the mode leaves record (release, cancel or the too-short path), the
                        // tick resets the bar and disposes the timer itself.
                        if (mediaMode != MEDIA_MODE_RECORD) {
                            mProgress = 0;
                            if (!EmptyUtils.isEmpty(mainProgressBar)) {
                                mainProgressBar.setProgress(mProgress);
                                mainProgressBar.setCancel(true);
                            }
                            intervalDisposable.dispose();
                        } else {
                            if (!EmptyUtils.isEmpty(mainProgressBar)) {
                                // Ticks count only while the holder reports it is recording, so
                                // any delay before recording begins does not add to the minimum
                                // length.
                                if (cameraHolder.isRecording()) {
                                    mProgress++;
                                }
                                mainProgressBar.setProgress(mProgress);
                            }
                        }
                    }
                });
    }

    private void stopRecord() {
        stopAnim();
        if (!canRecord) {
            return;
        }
        takeMediaEnd();
        if (!EmptyUtils.isEmpty(intervalDisposable) && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        resetProfressButton();
        // The saved video path becomes the result, and mediaType switches to video for the back
        // and select handlers.
        filePath = cameraHolder.getTargetFilePath();
        mediaType = 202;
    }

    /**
     * Ends the timer if it is still running, returns to idle and clears the bar; it is used on
     * cancel and for recordings that are too short.
     */
    private void cancelRecord() {
        if (!EmptyUtils.isEmpty(intervalDisposable) && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        mediaMode = MEDIA_MODE_IDEL;
        resetProfressButton();
    }

    private void resetProfressButton() {
        mProgress = 0;
        LogUtils.e("resetProfressButton mProgress" + mProgress);
        mainProgressBar.setProgress(mProgress);
        mainProgressBar.setCancel(true);
    }

    /**
     * Over 250 ms this shrinks the press control to half size and grows the progress bar to 1.3
     * times its size; stopAnim plays the exact reverse from those values.
     */
    private void startAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mainPressControl, "scaleX", 1f, 0.5f),
                ObjectAnimator.ofFloat(mainPressControl, "scaleY", 1f, 0.5f),
                ObjectAnimator.ofFloat(mainProgressBar, "scaleX", 1f, 1.3f),
                ObjectAnimator.ofFloat(mainProgressBar, "scaleY", 1f, 1.3f)
        );
        animatorSet.setDuration(250).start();
    }

    private void stopAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mainPressControl, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(mainPressControl, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(mainProgressBar, "scaleX", 1.3f, 1f),
                ObjectAnimator.ofFloat(mainProgressBar, "scaleY", 1.3f, 1f)
        );
        animatorSet.setDuration(250).start();
}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera2;
    }
}
