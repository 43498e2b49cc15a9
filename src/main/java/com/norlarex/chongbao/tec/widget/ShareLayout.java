/*
 * Renders this layout into bitmaps and can save such a rendering to the device's image gallery,
 * returning its file path. Both share-file methods draw the full measured view, insert the bitmap
 * with MediaStore, free it, and resolve the returned content URI to a filesystem path through the
 * DATA column. The views must already be measured, because the bitmap size comes from the measured
 * width and height.
 */
package com.norlarex.chongbao.tec.widget;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ShareLayout extends RelativeLayout {

    public ShareLayout(Context context) {
        super(context);
    }

    public ShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public String createShareFile() {
        Bitmap mBitmap = createQRCodeBitmap();
        // insertImage yields a content URI string, or null when saving fails, which the empty
        // check below turns into an empty result.
        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), mBitmap, null, null);
        // The bitmap is recycled once saved, since only the stored copy is used afterwards.
        if (!mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return getRealPathFromURI(getContext(), Uri.parse(path));
    }

    /**
     * 生成二维码分享的图片
     */
    public String createQRCodeShareFile() {
        Bitmap mBitmap = createQRCodeBitmap();
        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), mBitmap, null, null);
        if (!mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return getRealPathFromURI(getContext(), Uri.parse(path));
    }

    public Bitmap createBitmap() {
        int cw = getMeasuredWidth();
        int ch = getMeasuredHeight();
        // Crops to the centred square: for 400x300 the side is 300 and the canvas is shifted 50 px
        // left, so the middle of the view lands in the bitmap.
        int s = cw > ch ? ch : cw;
        int mx = (cw - s) / 2;
        int my = (ch - s) / 2;
        Bitmap newBitmap = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.translate(-mx, -my);
        draw(canvas);
        return newBitmap;
    }

    public Bitmap createQRCodeBitmap() {
        int cw = getMeasuredWidth();
        int ch = getMeasuredHeight();
        int s = cw > ch ? ch : cw;
        int mx = (cw - s) / 2;
        int my = (ch - s) / 2;
        Bitmap newBitmap = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        draw(canvas);
        return newBitmap;
    }

    public static Bitmap imageCrop(final Bitmap bitmap) {
        final int w = bitmap.getWidth(); // 得到图片的宽，高
        final int h = bitmap.getHeight();

        final int wh = w > h ? h : w;// 裁切后所取的正方形区域边长

        // For a 300x200 bitmap the side is 200, the x offset 50 and the y offset 0.
        final int retX = (w - wh) / 2 > 0 ? (w - wh) / 2 : 0;// 基于原图，取正方形左上角x坐标
        final int retY = (h - wh) / 2 > 0 ? (h - wh) / 2 : 0;

        return Bitmap.createBitmap(bitmap, retX, retY, wh, wh, null, false);
    }

    private static String getRealPathFromURI(Context context, Uri contentUri) {
        String result = "";
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // A null cursor leaves the result empty; the finally block closes any cursor that was
            // opened, even if a lookup throws.
            if (cursor == null) {
                result = "";
            } else {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
