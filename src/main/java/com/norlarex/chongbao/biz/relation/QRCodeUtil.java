/*
 * Turns a string into a QR code Bitmap with ZXing. The encoder builds a BitMatrix at the requested
 * size, and each module is copied into an ARGB_8888 pixel array using the two given colors. The
 * method returns null in three cases: empty data, a negative size, or a WriterException from the
 * encoder.
 */
package com.norlarex.chongbao.biz.relation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * Convenience overload with fixed defaults: UTF-8 charset, error correction level "H", margin
     * "2", black modules on a white background.
     */
    public static Bitmap createQRCodeBitmap(String data, int widthPix, int heightPix) {
        return createQRCodeBitmap(data, widthPix, heightPix, "UTF-8", "H", "2",
                Color.BLACK, Color.WHITE);
    }

    public static Bitmap createQRCodeBitmap(String data, int widthPix, int heightPix,
                                            String characterSet, String errorCorrectionLevel, String marin,
                                            int colorBlack, int colorWhite) {
        /** 1.数据判空 */
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // Negative sizes are rejected before encoding. Only WriterException is caught below, so
        // other runtime exceptions from the encoder or from Bitmap creation reach the caller.
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {
            /** 2.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // A null or empty hint value is left out, so the encoder falls back to its own default
            // for that hint.
            if (!TextUtils.isEmpty(characterSet)) {
                hst.put(EncodeHintType.CHARACTER_SET, characterSet);//字符转码格式
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);//容错级别
            }
            if (!TextUtils.isEmpty(marin)) {
                hst.put(EncodeHintType.MARGIN, marin);//空白边距
            }
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];
            // The array is laid out row-major with stride widthPix. For example, with widthPix 200
            // the point x=3, y=2 goes to index 2*200+3 = 403.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = colorBlack;//黑色色块像素设置
                    } else {
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride widthPix match the row-major layout of the pixel array above.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
