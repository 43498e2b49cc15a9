package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the zxy Tiny image compression library, which no registry here serves. Written from
 * the app's callers: {@code Tiny.getInstance().source(path or bitmap).asFile().withOptions(options)
 * .compress(callback)}. On a background thread the source is decoded (a file with an
 * inSampleSize that fits the target size), scaled to the requested width and height if given, and
 * written as JPEG to {@code options.outfile} or, without one, to a new file in the temporary directory
 * (on Android the app's cache directory). The callback runs on the main thread.
 */
public class Tiny {
    private static final int JPEG_QUALITY = 76;
    /** Without a requested size, a file is sampled down while both sides stay at least this. */
    private static final int DEFAULT_MIN_SIDE = 1920;

    private static final Tiny INSTANCE = new Tiny();

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(String filePath) {
        return new Source(filePath, null);
    }

    public Source source(Bitmap bitmap) {
        return new Source(null, bitmap);
    }

    /**
     * Options of a compression to a file. A width or height of 0 means "keep the aspect ratio"
     * (both 0: keep the decoded size).
     */
    public static class FileCompressOptions {
        public int width;
        public int height;
        /** Absolute output path; empty means a new file in the cache directory. */
        public String outfile;
    }

    /** The image to compress. */
    public class Source {
        private final String filePath;
        private final Bitmap bitmap;

        Source(String filePath, Bitmap bitmap) {
            this.filePath = filePath;
            this.bitmap = bitmap;
        }

        public FileCompression asFile() {
            return new FileCompression(this);
        }
    }

    /** A compression of a source to a file. */
    public class FileCompression {
        private final Source source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompression(Source source) {
            this.source = source;
        }

        public FileCompression withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            final File out = TextUtils.isEmpty(options.outfile)
                    ? new File(System.getProperty("java.io.tmpdir"), "tiny-" + System.nanoTime() + ".jpg")
                    : new File(options.outfile);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Throwable error = null;
                    try {
                        write(source, options, out);
                    } catch (Exception | OutOfMemoryError e) {
                        error = e;
                    }
                    final Throwable t = error;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(t == null, out.getAbsolutePath(), t);
                            }
                        }
                    });
                }
            });
        }
    }

    private static void write(Source source, FileCompressOptions options, File out) throws IOException {
        Bitmap decoded = source.bitmap != null ? source.bitmap : decode(source.filePath, options);
        if (decoded == null) {
            throw new IOException("Cannot decode " + source.filePath);
        }
        Bitmap scaled = scale(decoded, options.width, options.height);
        File dir = out.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
                throw new IOException("Cannot encode " + out);
            }
        } finally {
            // Bitmaps made here are freed; the caller's own bitmap is left alone.
            if (scaled != source.bitmap) {
                scaled.recycle();
            }
            if (decoded != source.bitmap && decoded != scaled) {
                decoded.recycle();
            }
        }
    }

    /**
     * Decodes with the largest power-of-two inSampleSize that keeps the image at least the
     * requested size (without one: at least {@link #DEFAULT_MIN_SIDE} on both sides).
     */
    private static Bitmap decode(String filePath, FileCompressOptions options) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int reqWidth = options.width;
        int reqHeight = options.height;
        if (reqWidth <= 0 && reqHeight <= 0) {
            reqWidth = reqHeight = DEFAULT_MIN_SIDE;
        }
        int sampleSize = 1;
        while ((reqWidth <= 0 || bounds.outWidth / (sampleSize * 2) >= reqWidth)
                && (reqHeight <= 0 || bounds.outHeight / (sampleSize * 2) >= reqHeight)) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, decode);
    }

    /**
     * Scales to width x height; a side of 0 follows the other side's ratio, both 0 keeps the size.
     */
    private static Bitmap scale(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (width <= 0 && height <= 0) {
            return bitmap;
        }
        if (width <= 0) {
            width = Math.max(1, Math.round((float) w * height / h));
        } else if (height <= 0) {
            height = Math.max(1, Math.round((float) h * width / w));
        }
        if (width == w && height == h) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
