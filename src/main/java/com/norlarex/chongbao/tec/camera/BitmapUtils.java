/*
 * Camera-image helpers: turning a captured frame upright, mirroring and center-cropping it to the
 * preview's aspect ratio, scaling it toward a fixed height, writing bitmaps to the public Pictures
 * directory, compressing through the Tiny library and reading EXIF rotation. cropBitmapWithMode
 * chains rotate and verticalMirrorBitmap before cropping, and its height target is shared with
 * compress(Bitmap, String, FileCallback). rotate and saveImage(File, Bitmap, int) recycle the
 * bitmap they are given, so it must not be drawn or reused afterwards.
 */
package com.norlarex.chongbao.tec.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;

import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Subfolder of the public Pictures directory used by saveImage(Bitmap).
     */
    public static final String IMAGE_FLODER_NAME = "pet";
    /**
     * Target output height in pixels, 1280 * 3 / 2 = 1920, used both to scale the crop and to size
     * compress(Bitmap, String, FileCallback).
     */
    private static final int cropHeightStandard = 1280 * 3 / 2;

    /**
     * 裁剪bitmap的比例
     * @param bitmap
     * @param previewSize
     *            :预览的尺寸
     * @return
     */
    public static Bitmap cropBitmapWithMode(Bitmap bitmap, Camera.Size previewSize,
                                                                      boolean isReverse) {
        // 首先进行竖屏翻转
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Landscape frames are turned 90 degrees so the rest works on a portrait bitmap;
            // rotate recycles the original.
            bitmap = BitmapUtils.rotate(bitmap);
        }
        // 是否镜像
        if (isReverse) {
            bitmap = BitmapUtils.verticalMirrorBitmap(bitmap);
        }

        double wReal = bitmap.getWidth();
        double hReal = bitmap.getHeight();
        // hw is the preview's height/width ratio, e.g. 1080/1920 = 0.5625 for a 1920x1080 preview,
        // compared against the bitmap's width/height ratio.
        double hw = (double) previewSize.height / previewSize.width;
        double realWH = (double) wReal / hReal;
        double hwMax;
        int mode = 0;
        // The preview box is fitted inside the picture: a relatively wider picture keeps its full
        // height (hwMax = hReal / preview width), a relatively taller one keeps its full width.
        // Example: 3000x4000 against 1920x1080 gives 0.75 > 0.5625, so hwMax = 4000/1920 ≈ 2.083.
        if (realWH > hw) {
            hwMax = hReal / previewSize.width;
            mode = 1;
        } else if (realWH < hw) {
            hwMax = wReal / previewSize.height;
            mode = 2;
        } else {
            mode = 3;
            hwMax = hReal / previewSize.width;
        }

        // 预览宽度
        double wPreview = 1d * hwMax * previewSize.height;
        double hPreview = 1d * hwMax * previewSize.width;

        hw = (double) previewSize.width / previewSize.height;
        realWH = hw;
        mode = 3;
        if (realWH < hw) {
            mode = 1;
        } else if (realWH > hw) {
            mode = 2;
        } else if (realWH != hw) {
            mode = 0;
        }
        double w, h;
        switch (mode) {
            case 1:
                w = hPreview / hw;
                h = hPreview;
                break;
            case 2:
                h = wPreview * hw;
                w = wPreview;
                break;
            case 3:
            default:
                w = wPreview;
                h = hPreview;
                break;
        }

        // Scales so the crop's height becomes cropHeightStandard; for h = 4000 that is 1920/4000 =
        // 0.48.
        float scael = (float) (cropHeightStandard / h);
        Matrix matrix = new Matrix();
        matrix.postScale(scael, scael);
        // The crop rectangle is centered: with w 2250 and h 4000 in a 3000x4000 bitmap, x = 375
        // and y = 0, and the scaled output is about 1080x1920.
        bitmap = Bitmap.createBitmap(bitmap, (int) ((wReal - w) / 2),
                (int) ((hReal - h) / 2), (int) w, (int) h, matrix, false);

        return bitmap;
    }

    /**
     * 保存图片
     *
     */
    public static File saveImage(Bitmap bitmap) {

        File file;
        File moviesDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!moviesDir.exists()) {
            moviesDir.mkdir();
        }
        file = BitmapUtils.getSaveImageFile(IMAGE_FLODER_NAME, System.currentTimeMillis() + ".png");
        BitmapUtils.saveImage(file, bitmap, 100);
        return file;
    }

    public static File saveImage(Bitmap bitmap,File file) {

        BitmapUtils.saveImage(file, bitmap, 100);
        return file;
    }

    /**
     * 获取保存的文件信息
     *
     * @param floder
     * @param imageName: 需要保存的文件名
     * @return
     */
    public static File getSaveImageFile(String floder, String imageName) {
        File file;
        File moviesDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        file = new File(moviesDir, floder + "/" + imageName);
        // The mkdirs result is not checked. If it fails, opening the stream later throws
        // FileNotFoundException, which saveImage reports by returning null.
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * Like the two-argument version but without a subfolder; imageName may include path segments,
     * whose parent directories are created.
     */
    public static File getSaveImageFile( String imageName) {
        File file;
        File moviesDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        file = new File(moviesDir, imageName);
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * 保存图片
     *
     * @param file
     * @param bitmap
     * @param quality
     */
    public static File saveImage(File file, Bitmap bitmap, int quality) {
        // An empty bitmap returns null, and so does a failed write.
        if(EmptyUtils.isEmpty(bitmap))
        {
            return null;
        }
        FileOutputStream bos = null;
        try {
            bos = new FileOutputStream(file);
            // quality follows Bitmap.compress's 0 to 100 scale; the callers here pass 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
            // The bitmap is recycled only after a successful flush; if the write throws first, the
            // caller still holds a usable bitmap.
            if(!bitmap.isRecycled())
                bitmap.recycle();
            LogUtils.e("saveImage file:"+file.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path; a close failure is only printed and does not
            // change the returned value.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * 文件压缩
     *
     * @param fileAbPath File绝对路径
     * @param callBack   文件有压缩结果，磁盘路径，uri，异常信息等
     */
    public static void compress(String fileAbPath, FileCallback callBack) {

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Uses Tiny's default file options; the result arrives through callBack, not a return
        // value.
        Tiny.getInstance().source(fileAbPath).asFile().withOptions(options).compress(callBack);
    }

    /**
     * 文件压缩
     * @param outfile 输出文件路径，绝对路径
     */
    public static void compress(Bitmap bitmap,String outfile, FileCallback callBack) {
        // scale shrinks the width by the same factor as the height, keeping the aspect ratio: a
        // 2250x4000 bitmap gives scale ≈ 2.083 and output 1080x1920.
        double scale = (double) bitmap.getHeight()/cropHeightStandard;

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

        options.height = cropHeightStandard;
        options.width =(int) (bitmap.getWidth()/ scale);
        options.outfile = outfile;
        Tiny.getInstance().source(bitmap).asFile().withOptions(options).compress(callBack);
    }

    /***
     * 上下颠倒图片
     *
     * @param bitmap
     * @return
     */
    public static Bitmap verticalMirrorBitmap(Bitmap bitmap) {
        // The matrix scales y by -1, flipping the image top to bottom; a new bitmap is returned
        // and the input is not recycled here.
        float mirrorY[] = {1, 0, 0, 0, -1, 0, 0, 0, 1};
        Matrix matrix = new Matrix();
        matrix.setValues(mirrorY);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * 左右颠倒
     *
     * @param bitmap
     * @return
     */
    public static Bitmap horizontalMirrorBitmap(Bitmap bitmap) {
        float mirrorY[] = {-1, 0, 0, 0, 1, 0, 0, 0, 1};
        Matrix matrix = new Matrix();
        matrix.setValues(mirrorY);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * 获取压缩图片
     *
     * @param filePath:图片路径
     * @param scale:压缩比例
     * @return
     */
    public static Bitmap compress(String filePath, int scale) {
        // scale becomes inSampleSize, so 4 decodes about a quarter of each dimension; decodeFile
        // returns null when the file can't be decoded.
        return BitmapFactory
                .decodeFile(filePath, getBitmapOption(scale));
    }

    /**
     * 获取bitmap选项
     *
     * @param scale
     * @return
     */
    private static BitmapFactory.Options getBitmapOption(
            int scale) {
        // A full garbage collection is requested before every sampled decode.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = scale;
        return options;
    }

    /**
     * 横板变竖版
     * @param bmp
     * @return
     */
    public static Bitmap rotate(Bitmap bmp) {
        // A null bitmap is returned as is; if createBitmap throws, the error is printed and the
        // unrotated input is returned without being recycled.
        if (bmp == null)
            return bmp;

        Bitmap bmp1 = bmp;
        Matrix matrix = new Matrix();
        try {
            matrix.setRotate(90);
            bmp1 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                    bmp.getHeight(), matrix, true);
            bmp.recycle();
        } catch (Exception e) {
            System.out.print("创建图片失败！" + e);
        }

        return bmp1;
    }

    public static int readPictureDegree(String path) {
        int degree  = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            // Only EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees; mirrored values, a
            // missing tag and unreadable files all give 0.
            switch (orientation) {
                case 3:
                    degree = 180;
                    break;
                case 6:
                    degree = 90;
                    break;
                case 8:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    private void setPictureDegreeZero(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 修正图片的旋转角度，设置其不旋转。这里也可以设置其旋转的角度，可以传值过去，
            // 例如旋转90度，传值ExifInterface.ORIENTATION_ROTATE_90，需要将这个值转换为String类型的
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "no");
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
