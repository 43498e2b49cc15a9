package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for the page animations of the youth5201314 Banner library, which no registry here
 * serves. Only the depth animation the app asks for is here; Banner creates it by reflection.
 */
public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    /**
     * The page moving to the left slides normally; the page moving to the right stays in place,
     * shrinks to 75 % and fades out, so it seems to sink behind the new page.
     */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position >= 1) {
                page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
                return;
            }
            page.setAlpha(1 - position);
            // Cancels the pager's own slide so the page stays where it is.
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
