package com.norlarex.chongbao.tec.utils;

import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.norlarex.chongbao.biz.personal.ui.activity.Camera2Activity;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.Set;

/**
 * Starts the picture picker, the app's camera and the crop screen. Each answers in the caller's
 * onActivityResult: the picker with Matisse results, the camera with the extra
 * "result_key_media_path", the crop screen with UCrop.getOutput.
 */
public class MediaHelper {
    /**
     * Request code of {@link #openPhoto(AppCompatActivity)}.
     */
    private static final int REQUEST_CODE_PHOTO = 1001;
    /**
     * Request code of {@link #startPhotoZoom(AppCompatActivity, Uri)}.
     */
    private static final int REQUEST_CODE_CROP = 222;

    /**
     * Picks one image; the result comes back with request code 1001.
     */
    public static void openPhoto(AppCompatActivity activity) {
        openPhoto(activity, 1, REQUEST_CODE_PHOTO, MimeType.ofImage());
    }

    /**
     * Picks up to maxSelectable items of the given types; the result comes back with requestCode.
     */
    public static void openPhoto(AppCompatActivity activity, int maxSelectable, int requestCode, Set<MimeType> mimeTypes) {
        Matisse.from(activity).choose(mimeTypes).maxSelectable(maxSelectable).forResult(requestCode);
    }

    /**
     * Opens the app's camera screen (video allowed only when canRecord); it returns the file path in
     * the extra "result_key_media_path" with requestCode.
     */
    public static void openCamera(AppCompatActivity activity, boolean canRecord, int requestCode) {
        Camera2Activity.goToPage(activity, canRecord, requestCode);
    }

    /**
     * Crops the picture to a square; the result comes back with request code 222.
     */
    public static void startPhotoZoom(AppCompatActivity activity, Uri source) {
        startPhotoZoom(activity, source, REQUEST_CODE_CROP);
    }

    /**
     * Crops the picture to a square into a new file in the cache folder and returns that file's Uri;
     * the result comes back with requestCode.
     */
    public static Uri startPhotoZoom(AppCompatActivity activity, Uri source, int requestCode) {
        File target = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        Uri destination = Uri.fromFile(target);
        UCrop.of(source, destination)
                .withAspectRatio(1, 1)
                .start(activity, requestCode);
        return destination;
    }
}
