package com.norlarex.chongbao.tec.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.norlarex.chongbao.tec.camera.BitmapUtils;

import java.io.File;

/**
 * Video helpers.
 */
public class MediaUtils {

    /**
     * Receives the still picture taken from a video.
     */
    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);
    }

    /**
     * Takes the first frame of the local video at videoPath on a worker thread, saves it as a
     * picture file and hands that file to the listener on the main thread. When no frame can be
     * read the listener is not called.
     */
    public static void getImageForVideo(final String videoPath, final OnLoadVideoImageListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    frame = retriever.getFrameAtTime();
                } catch (RuntimeException e) {
                    LogUtils.e(e);
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
                if (frame == null) {
                    LogUtils.e("getImageForVideo: no frame in " + videoPath);
                    return;
                }
                final File file = BitmapUtils.saveImage(frame);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadImage(file);
                    }
                });
            }
        }, "video-frame").start();
    }
}
