/*
 * Runs a capture screen where a short tap on the press control takes a photo, and holding it past
 * 200 ms records a video while a progress bar ticks every 100 ms. After a capture, the record
 * controls are swapped for a send view. Its back action deletes the file and returns to capture.
 * Its select action sends photos through the crop-review screen and videos straight to
 * CreatePetEventActivity, and album picks made with Matisse follow the same two routes in
 * onActivityResult. mediaMode holds the press state shared by the touch handler, the long-press
 * runnable and the progress ticker, while mediaType and filePath record what the last capture
 * produced; the static goToPage helpers start this screen only after camera permissions are
 * granted.
 */
package com.norlarex.chongbao.tec.camera;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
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
import com.norlarex.chongbao.biz.home.ui.activity.CreatePetEventActivity;
import com.norlarex.chongbao.biz.home.ui.activity.MyCropReViewActivity;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.rx.SchedulerProvider;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.FileHelper;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.MediaHelper;
import com.norlarex.chongbao.tec.utils.PermissionUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zxy.tiny.callback.FileCallback;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnClickListener only for the close button; every other control gets its own anonymous
 * listener in initListener.
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {

    private static final String INTENT_KEY_CAN_RECORD = "INTENT_KEY_CAN_RECORD";
    private static final String INTENT_KEY_IS_FIRST_GOTO = "INTENT_KEY_IS_FIRST_GOTO";
    /**
     * Idle press state: the touch handler moves mediaMode to PHOTO on press, the long-press
     * runnable moves it to RECORD, and release or cancel returns it here.
     */
    private final int MEDIA_MODE_IDEL = 0;
    public static final int MEDIA_MODE_PHOTO = 301;
    public static final int MEDIA_MODE_RECORD = 302;
    /**
     * Request code for the crop-review screen, used both after a camera photo and after an album
     * photo pick; its result is handled in onActivityResult.
     */
    private final int REQUEST_CROP_REVIEW_CODE = 701;

    private int mediaMode = MEDIA_MODE_IDEL;

    CameraHolder cameraHolder;
    @BindView(R.id.main_surface_view)
    SurfaceView mainSurfaceView;
    @BindView(R.id.main_press_control)
    TextView mainPressControl;
    @BindView(R.id.main_progress_bar)
    VideoProgressBar mainProgressBar;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.view_send)
    SendView viewSend;
    @BindView(R.id.record_layout)
    RelativeLayout recordLayout;
    @BindView(R.id.tv_switch_camara)
    AppCompatTextView tvSwitchCamara;
    @BindView(R.id.btn_switch)
    RelativeLayout btnSwitch;
    @BindView(R.id.btn_close)
    RelativeLayout btnClose;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.fl_overview)
    FrameLayout flOverview;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * 201 is set after a photo is taken or picked and 202 after a video is recorded or picked; the
     * back and select handlers branch on it.
     */
    int mediaType = 201;
    /**
     * Read from the launch intent, defaulting to true; when false a long press still ends as a
     * photo.
     */
    private boolean canRecord = true;
    private boolean isFirstGoto = false;
    /**
     * Number of 100 ms ticks counted while the holder reports recording; a release below 10 ticks,
     * about one second, discards the clip.
     */
    private int mProgress;
    /**
     * Handle to the progress ticker, disposed by stop, cancel or destroy, or by the ticker itself
     * once the press leaves record mode.
     */
    private Disposable intervalDisposable;
    private LongPressRunnable longPressRunnable;
    /**
     * Path of the last captured photo or video, passed on by the select action and deleted by the
     * back action for photos.
     */
    String filePath = "";
    private MaterialDialog mediaSelectDialog1;

    /**
     * Launches with the fixed request code 224 and leaves reqCode unchanged.
     */
    public static void goToPage(final AppCompatActivity activity, final boolean canRecord) {
        checkPermissions(activity, new OnPermissionSuccessListener() {
            @Override
            public void success() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra(INTENT_KEY_CAN_RECORD, canRecord);
                activity.startActivityForResult(intent, 224);
            }
        });
    }

    private final int REQUEST_SELECTE_PHOTO_CODE = 200;
    /**
     * Static so it can be set before the activity exists; only the requestCode overload assigns
     * it, and onDestroy resets it to 0. The values 10 and 20 make a crop-review result return the
     * path to the caller instead of opening CreatePetEventActivity.
     */
    private static int reqCode;
    private final int REQUEST_SELECTE_VIDEO_CODE = 201;
    private final int REQUEST_GALLERY_CODE = 700;
    /**
     * Upper bound for the album photo picker; the count passed is this minus imageList's size, so
     * 9 when that list is empty.
     */
    private final int MAX_IMAGE_SIZE = 9;
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * The request code is stored in reqCode only inside the permission callback, so it is set only
     * when permissions are granted.
     */
    public static void goToPage(final AppCompatActivity activity, final boolean canRecord, final int requestCode) {
        checkPermissions(activity, new OnPermissionSuccessListener() {
            @Override
            public void success() {
                reqCode = requestCode;
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra(INTENT_KEY_CAN_RECORD, canRecord);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * Also passes isFirstGoto in the intent; like the first overload, it does not set reqCode.
     */
    public static void goToPage(final AppCompatActivity activity, final boolean canRecord, final int requestCode, final boolean isFirstGoto) {
        checkPermissions(activity, new OnPermissionSuccessListener() {
            @Override
            public void success() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra(INTENT_KEY_CAN_RECORD, canRecord);
                intent.putExtra(INTENT_KEY_IS_FIRST_GOTO, isFirstGoto);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void init() {
        initData();
        initCameraHolder();
        initListener();
    }

    /**
     * Requests the camera permission set through RxPermissions, which reports granted only when
     * all are granted. On denial it shows a non-cancelable dialog whose one button opens this
     * app's system settings page, and the listener is not called.
     */
    private static void checkPermissions(final AppCompatActivity activity,
                                         final OnPermissionSuccessListener listener){
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(PermissionUtil.CAMERA_PERMISSIONS)
                .subscribe(granted -> {
                    if (granted) {//权限同意
                        listener.success();
                    } else {//权限拒绝
                        new AlertDialog.Builder(activity).setCancelable(false)
                                .setTitle(R.string.dialog_imagepicker_permission_title)
                                .setMessage(R.string.dialog_imagepicker_permission_camera_nerver_ask_message)
                                .setPositiveButton(R.string.dialog_imagepicker_permission_confirm,
                                        new DialogInterface.OnClickListener()
                                        {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which)
                                            {
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                                activity.startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                    }
                });
    }

    private void initData() {
        this.longPressRunnable = new LongPressRunnable();
        // Absent extras default to recording allowed and not a first visit.
        this.canRecord = getIntent().getBooleanExtra(INTENT_KEY_CAN_RECORD, true);
        this.isFirstGoto = getIntent().getBooleanExtra(INTENT_KEY_IS_FIRST_GOTO, false);
    }

    private void initListener() {
        btnClose.setOnClickListener(this);
        // Retake: clears progress, restores the record controls and deletes the captured file. A
        // photo is deleted by filePath, and a video is deleted through the camera holder, which
        // holds its target path.
        viewSend.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetProfressButton();
                takeMediaPre();
                if (mediaType == 201) {
                    FileHelper.deleteTargetFile(new File(filePath));
                    ivPreview.setVisibility(View.GONE);
                } else if (mediaType == 202) {
                    cameraHolder.deleteTargetFile();
                    ivPreview.setVisibility(View.GONE);
                }

            }
        });
        // Photos go to the crop-review screen as a one-item list at index 0, and its result is
        // handled in onActivityResult; videos go straight to CreatePetEventActivity and this
        // screen finishes.
        viewSend.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeMediaPre();
                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);
                if (mediaType == 201) {
                    Intent intent1 = new Intent(mActivity, MyCropReViewActivity.class);
                    intent1.putStringArrayListExtra("pictures", list);
                    intent1.putExtra("pictureIndex", 0);
                    mActivity.startActivityForResult(intent1, REQUEST_CROP_REVIEW_CODE);
                } else {
                    CreatePetEventActivity.goToPage(CameraActivity.this, mediaType, list);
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
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and reused on later ones.
                if (mediaSelectDialog1 == null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity);
                    List<String> items = new ArrayList<>();
                    items.add("从相册选择图片");
                    items.add("从相册选择视频");
                    builder.items(items);
                    builder.itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                            LogUtils.e("position:" + position + ",text:" + text);
                            switch (position) {
                                case 0:
                                    // Item 0 opens the image picker with room for MAX_IMAGE_SIZE
                                    // minus imageList's size; item 1 opens the video picker
                                    // limited to one file. Each returns under its own request
                                    // code.
                                    MediaHelper.openPhoto(mActivity, MAX_IMAGE_SIZE - imageList.size(), REQUEST_SELECTE_PHOTO_CODE, MimeType.ofImage());
                                    break;
                                case 1:
                                    MediaHelper.openPhoto(mActivity, 1, REQUEST_SELECTE_VIDEO_CODE, MimeType.ofVideo());
                                    break;
                            }
                        }
                    });
                    builder.cancelable(true);
                    mediaSelectDialog1 = builder.build();
                }
                mediaSelectDialog1.show();
            }
        });
        mainPressControl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int e = event.getAction();
                boolean handled = false;
                switch (v.getId()) {
                    case R.id.main_press_control:
                        switch (e) {
                            // Press: assume a photo, schedule the long-press runnable to switch to
                            // recording after 200 ms, and shrink the button. Returning true here
                            // keeps the later up and cancel events coming to this listener.
                            case MotionEvent.ACTION_DOWN: {
                                mediaMode = MEDIA_MODE_PHOTO;
                                mainPressControl.postDelayed(longPressRunnable, 200);
                                startAnim();
                                handled = true;
                            }
                            break;
                            // A release before 200 ms leaves the mode as PHOTO, so
                            // handlerUnpressByState takes a photo; a later release stops the
                            // recording.
                            case MotionEvent.ACTION_UP:
                                handlerUnpressByState();
                                break;
                            // Cancel, for example when a parent view takes over the gesture, drops
                            // any pending long press and discards an in-progress recording without
                            // saving it.
                            case MotionEvent.ACTION_CANCEL:
                                mainPressControl.removeCallbacks(longPressRunnable);
                                stopAnim();
                                if (mediaMode == MEDIA_MODE_RECORD) {
                                    cameraHolder.stopRecordUnSave();
                                }
                                cancelRecord();
                                break;
                        }
                        break;
                    default:
                        break;
                }
                return handled;
            }
        });
    }

    /**
     * Removing the callback first keeps a pending long press from starting a recording after
     * release.
     */
    private void handlerUnpressByState() {
        LogUtils.e("handlerUnpressByState mProgress:" + mProgress);
        mainPressControl.removeCallbacks(longPressRunnable);
        switch (mediaMode) {
            case MEDIA_MODE_PHOTO:
                stopAnim();
                takePhoto();
                break;
            case MEDIA_MODE_RECORD: {
                // Ten ticks of 100 ms is about one second. For example, a release at mProgress 7
                // discards the clip and returns early; cancelRecord has already set mediaMode to
                // idle and reset the bar.
                if (mProgress < 10) {
                    stopAnim();
                    cancelRecord();
                    cameraHolder.stopRecordUnSave();
                    ToastUtil.showToast(mActivity, "时间太短");
                    return;
                } else {
                    // Long enough: the holder saves the clip, then stopRecord shows the send view
                    // and reads the holder's target path for the preview.
                    cameraHolder.stopRecordSave();
                    stopRecord();
                }
            }
        }
        // Reached after a photo or a saved recording, and also when the mode was already idle and
        // no case matched.
        mediaMode = MEDIA_MODE_IDEL;
        mainProgressBar.setCancel(true);
    }

    private void initCameraHolder() {
        cameraHolder = new CameraHolder(this);
        cameraHolder.setRecorderType(1);
        // Videos go to the shared public Movies directory; mkdir creates only that last folder if
        // it is missing.
        File targetDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!targetDir.exists()) {
            targetDir.mkdir();
        }
        cameraHolder.setTargetDir(targetDir);
        // The file name is chosen once here, when the holder is set up.
        cameraHolder.setTargetName(UUID.randomUUID() + ".mp4");
        cameraHolder.setSurfaceView(mainSurfaceView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        // Stops a second capture while the previous one is still being decoded and saved; the flag
        // is cleared on both success and error.
        if (isTakingPhoto) {
            return;
        }
        showLoading(R.string.taking_photo);
        isTakingPhoto = true;
        cameraHolder.takePhoto(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, final Camera camera) {
                mediaType = 201;
                // The Camera API stops the preview after a picture is taken, so it is restarted
                // here.
                camera.startPreview();
                // Decoding, cropping and compressing run on the io scheduler; the result is
                // delivered on the UI thread, where the preview and the send view are updated.
                Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(final ObservableEmitter<File> emitter) throws Exception {
                        BitmapFactory.Options option = new BitmapFactory.Options();
                        // RGB_565 uses 2 bytes per pixel, half the memory of ARGB_8888.
                        option.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, option);
                        // Logs whole megabytes using integer division: a 4000 x 3000 RGB_565
                        // bitmap is 24,000,000 bytes, and 24,000,000 / 1024 / 1024 logs 22.
                        Log.i("wechat", "压缩后图片的大小" +
                                (bitmap.getByteCount() / 1024 / 1024)
                                + "M宽度为" +
                                bitmap.getWidth() + "高度为" + bitmap.getHeight());

                        // Crops using the holder's optimal size and its isFace flag before saving
                        // as PNG under a timestamp name.
                        bitmap = BitmapUtils.cropBitmapWithMode(bitmap, cameraHolder.getOptimalSize(), cameraHolder.isFace());
                        File petPortraitFile = BitmapUtils.getSaveImageFile("pet", System.currentTimeMillis() + ".png");
                        BitmapUtils.compress(bitmap, petPortraitFile.getAbsolutePath(), new FileCallback() {
                            @Override
                            public void callback(boolean b, String s, Throwable throwable) {
                                // A failed compression becomes an error, using the library's
                                // throwable when there is one, so the error consumer still clears
                                // isTakingPhoto and the loading dialog.
                                if (!b) {
                                    emitter.onError(throwable != null ? throwable : new IllegalStateException("compress failed"));
                                    return;
                                }
                                emitter.onNext(new File(s));
                                filePath = s;
                                LogUtils.e("isSuccess:" + b + ",outfile:" + s);
                            }
                        });

                    }
                }).subscribeOn(SchedulerProvider.ioThread()).observeOn(SchedulerProvider.uiThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                // filePath is set again here on the UI thread from the emitted
                                // file.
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

    boolean isTakingPhoto = false;

    /**
     * Shows the send view and hides the capture controls; takeMediaPre does the reverse.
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
        // When recording is disabled, the press stays a photo, taken on release.
        if (!canRecord) {

            ToastUtil.showToast("当前模式只能拍照!");
            mediaMode = MEDIA_MODE_PHOTO;
            return;
        }
        cameraHolder.record();

        // Ticks every 100 ms on the UI thread. doOnSubscribe stores the disposable before the
        // first tick, so the tick handler can dispose its own subscription.
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.uiThread())
                .subscribeOn(SchedulerProvider.ioThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        intervalDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Once the press leaves record mode, the next tick resets the bar and
                        // stops the ticker, even if stop or cancel did not dispose it.
                        if (mediaMode != MEDIA_MODE_RECORD) {
                            mProgress = 0;
                            if (!EmptyUtils.isEmpty(mainProgressBar)) {
                                mainProgressBar.setProgress(mProgress);
                                mainProgressBar.setCancel(true);
                            }
                            intervalDisposable.dispose();
                        } else {
                            if (!EmptyUtils.isEmpty(mainProgressBar)) {
                                // Counts only while the holder reports recording, so time before
                                // recording actually starts does not count toward the one-second
                                // minimum.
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
        // The ticker is disposed before the progress is reset, so no later tick redraws the bar.
        // The path and mediaType 202 are then set for the send view's handlers.
        takeMediaEnd();
        if (!EmptyUtils.isEmpty(intervalDisposable) && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        resetProfressButton();
        filePath = cameraHolder.getTargetFilePath();
        mediaType = 202;
        // Glide decodes a frame of the saved video into a bitmap for the preview image.
        Glide.with(mActivity).asBitmap().load(filePath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivPreview.setImageBitmap(resource);
                ivPreview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Used on cancel and on too-short recordings; unlike stopRecord, it leaves mediaType and
     * filePath unchanged.
     */
    private void cancelRecord() {
        if (!EmptyUtils.isEmpty(intervalDisposable) && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        mediaMode = MEDIA_MODE_IDEL;
        resetProfressButton();
    }

    /**
     * Zeroes the tick count shared with the ticker and handlerUnpressByState, and redraws the bar
     * at zero.
     */
    private void resetProfressButton() {
        mProgress = 0;
        LogUtils.e("resetProfressButton mProgress" + mProgress);
        mainProgressBar.setProgress(mProgress);
        mainProgressBar.setCancel(true);
    }

    /**
     * Posted 200 ms after a press; if it runs before release, the press becomes a recording.
     */
    private class LongPressRunnable implements Runnable {

        @Override
        public void run() {
            mediaMode = MEDIA_MODE_RECORD;
            startRecord();
        }
    }

    /**
     * Over 250 ms the button shrinks to half size and the progress bar grows to 1.3 times its
     * size; stopAnim animates back from exactly these values.
     */
    private void startAnim() {
        AnimatorSet as = new AnimatorSet();
        as.playTogether(
                ObjectAnimator.ofFloat(mainPressControl, "scaleX", 1, 0.5f),
                ObjectAnimator.ofFloat(mainPressControl, "scaleY", 1, 0.5f),
                ObjectAnimator.ofFloat(mainProgressBar, "scaleX", 1, 1.3f),
                ObjectAnimator.ofFloat(mainProgressBar, "scaleY", 1, 1.3f)
        );
        as.setDuration(250).start();
    }

    private void stopAnim() {
        AnimatorSet as = new AnimatorSet();
        as.playTogether(
                ObjectAnimator.ofFloat(mainPressControl, "scaleX", 0.5f, 1),
                ObjectAnimator.ofFloat(mainPressControl, "scaleY", 0.5f, 1),
                ObjectAnimator.ofFloat(mainProgressBar, "scaleX", 1.3f, 1),
                ObjectAnimator.ofFloat(mainProgressBar, "scaleY", 1.3f, 1)
        );
        as.setDuration(250).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos go through crop review starting at the first one; that result arrives
        // under REQUEST_CROP_REVIEW_CODE below.
        if(requestCode==REQUEST_SELECTE_PHOTO_CODE){
            if (resultCode == RESULT_OK) {
                List<String> result = Matisse.obtainPathResult(data);
                this.mediaType = 201;
                Intent intent1 = new Intent(mActivity, MyCropReViewActivity.class);
                intent1.putStringArrayListExtra("pictures", (ArrayList<String>) result);
                intent1.putExtra("pictureIndex", 0);
                mActivity.startActivityForResult(intent1, REQUEST_CROP_REVIEW_CODE);
            }
        }
        // A picked video goes straight to CreatePetEventActivity; on OK this screen finishes even
        // when the list is empty.
        if(requestCode==REQUEST_SELECTE_VIDEO_CODE){
            if (resultCode == RESULT_OK) {
                List<String> result = Matisse.obtainPathResult(data);
                if (result.size() > 0) {
                    this.mediaType = 202;
                    CreatePetEventActivity.goToPage(CameraActivity.this, mediaType, (ArrayList<String>) result);
                }
                finish();
            }
        }

        // When reqCode is 10 or 20, the first cropped path is returned to the caller under
        // result_key_media_path, and an empty list gives an OK result with no path. Otherwise the
        // list opens CreatePetEventActivity. Either way the screen closes on OK, and other results
        // leave it open.
        if(requestCode==REQUEST_CROP_REVIEW_CODE){
            if (resultCode == RESULT_OK) {
                mediaType = 201;
                // This local list shadows the imageList field.
                ArrayList<String> imageList = data.getStringArrayListExtra("pictures");
                if (reqCode == 10 || reqCode == 20) {
                    Intent intent = new Intent();
                    if (imageList.size() > 0) {
                        intent.putExtra("result_key_media_path", imageList.get(0));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    if (imageList.size() > 0) {
                        CreatePetEventActivity.goToPage(CameraActivity.this, mediaType, imageList);
                    }
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it no longer updates views after destroy.
        if (!EmptyUtils.isEmpty(intervalDisposable) && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        // Clears the static request code, so a later launch through an overload that does not set
        // it does not inherit the old value.
        reqCode = 0;
    }

}
