package com.norlarex.chongbao.tec.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's video player view: the JiaoZi standard player (thumbnail, start button, controls) as
 * the detail screens place it in their layouts.
 */
public class CustomJiaoziVideoPlayer extends JzvdStd {

    public CustomJiaoziVideoPlayer(Context context) {
        super(context);
    }

    public CustomJiaoziVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
