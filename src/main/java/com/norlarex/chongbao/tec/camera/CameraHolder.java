package com.norlarex.chongbao.tec.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.norlarex.chongbao.tec.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Drives the camera behind the camera screens: preview on a SurfaceView, photos, and video
 * recording into a target file. The camera opens when the preview surface is created and is
 * released when it is destroyed (the screen leaves the foreground), so the screens need no
 * lifecycle calls of their own.
 */
public class CameraHolder implements SurfaceHolder.Callback {
    /**
     * Recorder type that records sound together with the picture; any other type records the
     * picture only.
     */
    private static final int RECORDER_TYPE_VIDEO_AUDIO = 1;

    private final Activity activity;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Camera.Size previewSize;
    private int recorderType;
    private File targetDir;
    private String targetName;
    private boolean recording;

    public CameraHolder(Activity activity) {
        this.activity = activity;
    }

    public void setRecorderType(int recorderType) {
        this.recorderType = recorderType;
    }

    public void setTargetDir(File targetDir) {
        this.targetDir = targetDir;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * Path of the video file that {@link #record()} writes.
     */
    public String getTargetFilePath() {
        return new File(targetDir, targetName).getAbsolutePath();
    }

    public void deleteTargetFile() {
        File file = new File(getTargetFilePath());
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Shows the preview on this view from the moment its surface exists.
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * True while the front camera is in use (its pictures are mirrored).
     */
    public boolean isFace() {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * The preview size in use, in the camera's landscape orientation; null before the camera opens.
     */
    public Camera.Size getOptimalSize() {
        return previewSize;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Turns to the other camera (front or back), keeping the preview running.
     */
    public void switchCamera() {
        if (recording || Camera.getNumberOfCameras() < 2) {
            return;
        }
        cameraId = isFace() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        releaseCamera();
        if (surfaceHolder != null) {
            openCamera();
        }
    }

    /**
     * Takes a photo; the callback gets the JPEG data (the preview stops until the callback restarts
     * it).
     */
    public void takePhoto(Camera.PictureCallback callback) {
        if (camera == null || recording) {
            return;
        }
        try {
            camera.takePicture(null, null, callback);
        } catch (RuntimeException e) {
            LogUtils.e(e);
        }
    }

    /**
     * Starts recording into the target file.
     */
    public void record() {
        if (camera == null || recording) {
            return;
        }
        boolean withAudio = recorderType == RECORDER_TYPE_VIDEO_AUDIO;
        mediaRecorder = new MediaRecorder();
        try {
            CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
            Camera.Size videoSize = chooseVideoSize();
            camera.unlock();
            mediaRecorder.setCamera(camera);
            if (withAudio) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
            mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
            if (videoSize != null) {
                mediaRecorder.setVideoSize(videoSize.width, videoSize.height);
            }
            if (withAudio) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setAudioEncodingBitRate(profile.audioBitRate);
                mediaRecorder.setAudioSamplingRate(profile.audioSampleRate);
                mediaRecorder.setAudioChannels(profile.audioChannels);
            }
            mediaRecorder.setOrientationHint(pictureRotation());
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            mediaRecorder.setOutputFile(getTargetFilePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e);
            releaseRecorder();
        }
    }

    /**
     * Stops recording and keeps the file (a recording too short to hold a frame is deleted).
     */
    public void stopRecordSave() {
        stopRecording(false);
    }

    /**
     * Stops recording and deletes the file.
     */
    public void stopRecordUnSave() {
        stopRecording(true);
    }

    private void stopRecording(boolean delete) {
        if (mediaRecorder == null) {
            return;
        }
        try {
            if (recording) {
                mediaRecorder.stop();
            }
        } catch (RuntimeException e) {
            // stop() fails when no frame was recorded yet; the file is then unusable.
            LogUtils.e(e);
            delete = true;
        }
        releaseRecorder();
        if (delete) {
            deleteTargetFile();
        }
    }

    private void releaseRecorder() {
        recording = false;
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException e) {
                LogUtils.e(e);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (recording) {
            stopRecordUnSave();
        }
        releaseCamera();
        surfaceHolder = null;
    }

    private void openCamera() {
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            LogUtils.e(e);
            camera = null;
            return;
        }
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            int width = surfaceView.getWidth() > 0 ? surfaceView.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
            int height = surfaceView.getHeight() > 0 ? surfaceView.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
            Camera.Size preview = CameraSizeHelper.getBestCameraResolution(parameters.getSupportedPreviewSizes(), width, height);
            if (preview != null) {
                parameters.setPreviewSize(preview.width, preview.height);
            }
            Camera.Size picture = CameraSizeHelper.getBestCameraResolution(parameters.getSupportedPictureSizes(), width, height);
            if (picture != null) {
                parameters.setPictureSize(picture.width, picture.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            previewSize = camera.getParameters().getPreviewSize();
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * A supported video size close to the preview's shape, or the preview size.
     */
    private Camera.Size chooseVideoSize() {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        if (previewSize == null || previewSizes == null) {
            return previewSize;
        }
        // Sizes are landscape, so the surface is measured the same way round.
        Camera.Size size = CameraSizeHelper.getOptimalVideoSize(parameters.getSupportedVideoSizes(), previewSizes,
                previewSize.width, previewSize.height);
        return size != null ? size : previewSize;
    }

    private int screenRotationDegrees() {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Rotation that turns the camera image upright on the screen; the front camera's preview is
     * also mirrored.
     */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = screenRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Rotation to store with videos so they play upright. (Photos keep the sensor's orientation:
     * BitmapUtils.cropBitmapWithMode turns them upright.)
     */
    private int pictureRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = screenRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
