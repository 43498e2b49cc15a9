/*
 * Shows the user agreement as one tall image. Glide downloads it as a Bitmap, and setBitmapToImg
 * cuts it into strips no taller than 3000 pixels with BitmapRegionDecoder. The strips are redrawn
 * in order onto one new bitmap of the same size, which is then put into ivAgreement. The back
 * arrow only closes the screen. ButterKnife.bind fills the view fields, so it must run after
 * setContentView and before initView uses them.
 */
package com.norlarex.chongbao.biz.login.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlarex.chongbao.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AgreeMentActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    ImageView ivAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_ment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Glide.with(this)
                .asBitmap()
                .load("http://assets.example/Agreement/User_Services_Agreement.jpg")
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The delivered bitmap is passed on unchanged, and it is kept out of the
                        // later recycle step because it is the resource Glide handed over.
                        Bitmap bitmap = resource;
                        setBitmapToImg(bitmap);
                    }
                });
    }

    /**
     * 将长图按 3000 像素高度分段解码后重新拼接，再显示
     */
    private void setBitmapToImg(Bitmap bitmap) {
        Rect rect = new Rect();
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes the image as PNG, which is lossless, so the region decoder reads the same
            // pixels Glide delivered; the quality value of 100 has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            BitmapRegionDecoder mDecoder = BitmapRegionDecoder.newInstance(
                    new ByteArrayInputStream(baos.toByteArray()), true);
            int mWidth = mDecoder.getWidth();
            int mHeight = mDecoder.getHeight();
            BitmapFactory.Options mOptions = new BitmapFactory.Options();
            // Example: a 7500-pixel-tall image gives count 2 and remainder 1500, so the strips
            // span 0–3000, 3000–6000 and 6000–7500. At exactly 6000 pixels the remainder is 0, and
            // no tail strip is made.
            int count = mHeight / 3000;
            int remainder = mHeight % 3000;
            List<Bitmap> bitmapList = new ArrayList<>();
            // Images under 3000 pixels skip region decoding and reuse the original bitmap as the
            // only strip.
            if (count == 0) {
                bitmapList.add(bitmap);
            } else {
                for (int i = 0; i < count; i++) {
                    rect.set(0, 3000 * i, mWidth, 3000 * (i + 1));
                    Bitmap bitmap1 = mDecoder.decodeRegion(rect, mOptions);
                    bitmapList.add(bitmap1);
                }
                if (remainder > 0) {
                    rect.set(0, count * 3000, mWidth, mHeight);
                    Bitmap bitmap1 = mDecoder.decodeRegion(rect, mOptions);
                    bitmapList.add(bitmap1);
                }
            }
            mDecoder.recycle();
            // The result is as large as the whole source, and each strip is drawn at the running
            // height offset below.
            Bitmap returnBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnBitmap);
            Paint paint = new Paint();
            int height = 0;

            for (int i = 0; i < bitmapList.size(); i++) {
                Bitmap cbit = bitmapList.get(i);
                canvas.drawBitmap(cbit, 0, height, paint);
                height += cbit.getHeight();

                // 回收
                if (cbit != bitmap) {
                    // Strips decoded here are freed once drawn; the original is skipped because it
                    // still belongs to Glide.
                    cbit.recycle();
                }
            }
            ivAgreement.setImageBitmap(returnBitmap);
        } catch (IOException e) {
            // If the decoder cannot be created, the stack trace is printed and ivAgreement gets no
            // image.
            e.printStackTrace();
        }
    }
}
