/*
 * Picks a camera size from a supported list for preview, picture or video use. One method matches
 * aspect ratio among wide sizes; the other matches ratio within a tolerance, then nearest height.
 * Both are static, keep no state and may return null.
 */
package com.norlarex.chongbao.tec.camera;

import android.hardware.Camera;

import java.util.List;

public class CameraSizeHelper {
    /**
     * 找出最适合的预览尺寸（可用于预览尺寸，也可用于保存尺寸）
     */
    public static Camera.Size getBestCameraResolution(List<Camera.Size> sizes, int width, int height) {
        float tmp = 0.0f;
        float minDiff = 100f;
        // Compares each size's height/width against width/height. For example, width 1080 and
        // height 1920 give 0.5625, and a 1920x1080 size gives 1080/1920 = 0.5625, a difference of
        // 0.
        float ratio = (float) width / height;
        Camera.Size bestSize = null;
        for (Camera.Size s : sizes) {
            // Sizes under 1000 wide are ignored, so an empty list or one with only narrow sizes
            // returns null. Ties keep the earlier size.
            if (s.width < 1000) continue;
            tmp = Math.abs((float) s.height / s.width - ratio);
            if (tmp < minDiff) {
                minDiff = tmp;
                bestSize = s;
            }
        }
        return bestSize;
    }

    /**
     * 返回设备支持的最佳的预览尺寸
     *
     * @param preferredPreviewSizeForVideo 优先使用的视频预览尺寸
     * @param previewSizes                 相机支持的预览尺寸
     * @param surfaceWidth                 SurfaceView宽度
     * @param surfaceHeight                SurfaceView高度
     */
    public static Camera.Size getOptimalVideoSize(List<Camera.Size> preferredPreviewSizeForVideo, List<Camera.Size> previewSizes, int surfaceWidth, int surfaceHeight) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) surfaceWidth / surfaceHeight;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        int targetHeight = surfaceHeight;

        List<Camera.Size> sizes = preferredPreviewSizeForVideo != null ? preferredPreviewSizeForVideo : previewSizes;

        // 尝试寻找与宽高比最接近的尺寸（与最接近的高度）
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // For example, a 1280x720 surface gives ratio 1.78; a 1920x1080 size passes with
            // height difference 360. The earliest size wins ties, and it must also be in
            // previewSizes.
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - targetHeight) < minDiff && previewSizes.contains(size)) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        //找不到时, 尝试寻找一个高度最接近的尺寸
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff && previewSizes.contains(size)) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        return optimalSize;
    }
}
