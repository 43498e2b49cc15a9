package com.norlarex.chongbao.tec.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.camera.CameraSizeHelper;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * QR scanner (扫一扫), started once the camera permission is granted. The back camera's preview
 * runs in a SurfaceView; preview frames are decoded one at a time off the main thread until one
 * holds a QR code. What it reads is routed as the app implies:
 * <ul>
 * <li>an app link with "type" and "actionId" query parameters goes to HomeActivity as its data
 * Uri, where checkNewIntent routes it as it routes any deep link;</li>
 * <li>the bare user id that UserQRCodeActivity puts in a personal code opens that user's home
 * page;</li>
 * <li>any other text is shown in a toast.</li>
 * </ul>
 * The screen then closes. The camera opens when the preview surface is created and is released
 * when it is destroyed; a camera that cannot be opened closes the screen with a toast.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String QUERY_TYPE = "type";
    private static final String QUERY_ACTION_ID = "actionId";
    /**
     * A user id as a personal QR code holds it: one token of letters, digits, '-' or '_' (no
     * scheme, no spaces, no other signs).
     */
    private static final Pattern USER_ID = Pattern.compile("[A-Za-z0-9_-]+");

    private SurfaceView svPreview;
    private Camera camera;
    private Camera.Size previewSize;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once a code has been read, so that no later frame is handled.
     */
    private boolean handled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void init() {
        setBarTitle("扫一扫");
        decodeThread = new HandlerThread("capture-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        svPreview = findViewById(R.id.sv_capture_preview);
        svPreview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        int cameraId = backCameraId();
        try {
            camera = cameraId < 0 ? null : Camera.open(cameraId);
        } catch (RuntimeException e) {
            LogUtils.e(e);
            camera = null;
        }
        if (camera == null) {
            cameraFailed();
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (svPreview.getWidth() > 0 && svPreview.getHeight() > 0) {
                Camera.Size best = CameraSizeHelper.getBestCameraResolution(parameters.getSupportedPreviewSizes(),
                        svPreview.getWidth(), svPreview.getHeight());
                if (best != null) {
                    parameters.setPreviewSize(best.width, best.height);
                }
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            previewSize = camera.getParameters().getPreviewSize();
            camera.setDisplayOrientation(displayOrientation(cameraId));
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // One frame at a time: the next one is asked for when this one held no code.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e);
            releaseCamera();
            cameraFailed();
        }
    }

    private void cameraFailed() {
        ToastUtil.showToast(mActivity, "相机打开失败");
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (handled || camera == null || previewSize == null) {
            return;
        }
        final int width = previewSize.width;
        final int height = previewSize.height;
        decodeHandler.post(() -> {
            final String text = decode(data, width, height);
            mainHandler.post(() -> onDecoded(text));
        });
    }

    private void onDecoded(String text) {
        if (handled || camera == null || isFinishing()) {
            return;
        }
        if (text == null) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        handled = true;
        handleResult(text);
    }

    /**
     * Reads a QR code from one preview frame. The frame is in the camera's default NV21 format,
     * whose first width * height bytes are the brightness plane, which is all the reader needs.
     *
     * @return the code's text, or null when the frame holds no readable QR code
     */
    static String decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            return new QRCodeReader().decode(bitmap).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void handleResult(String text) {
        Uri uri = Uri.parse(text);
        if (isAppLink(uri)) {
            // Handed to the HomeActivity below this screen (onNewIntent), which routes by "type".
            Intent intent = new Intent(mActivity, HomeActivity.class);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (USER_ID.matcher(text).matches()) {
            // goToPage does nothing for the signed-in user's own code.
            OthersHomePageActivity.goToPage(mActivity, text);
        } else {
            ToastUtil.showToast(mActivity, "扫描结果：" + text);
        }
        finish();
    }

    /**
     * True for a link of the form HomeActivity.checkNewIntent reads: any scheme, with the "type"
     * and "actionId" query parameters.
     */
    static boolean isAppLink(Uri uri) {
        return uri.isHierarchical() && uri.getScheme() != null
                && uri.getQueryParameter(QUERY_TYPE) != null
                && uri.getQueryParameter(QUERY_ACTION_ID) != null;
    }

    /**
     * Id of the first back-facing camera, or -1 when the device has none.
     */
    private static int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rotation that turns the back camera's image upright for the current screen rotation.
     */
    private int displayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (decodeThread != null) {
            decodeThread.quit();
        }
        super.onDestroy();
    }
}
