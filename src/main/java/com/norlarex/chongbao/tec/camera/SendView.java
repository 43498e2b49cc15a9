package com.norlarex.chongbao.tec.camera;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The two round buttons shown after a photo or video is taken: backLayout on the left discards it
 * ("重拍"), selectLayout on the right uses it ("确定"). The camera screens set their click handlers.
 * Hidden (but laid out, so its width is known) until {@link #startAnim()}, which slides the buttons
 * apart from the centre; {@link #stopAnim()} hides them again.
 */
public class SendView extends RelativeLayout {
    private static final int BUTTON_SIZE_DP = 70;
    private static final long ANIM_DURATION = 200;

    public RelativeLayout backLayout;
    public RelativeLayout selectLayout;

    public SendView(Context context) {
        super(context);
        init(context);
    }

    public SendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        backLayout = newButton(context, "重拍", Color.WHITE, Color.parseColor("#333333"));
        selectLayout = newButton(context, "确定", Color.parseColor("#3B8FF6"), Color.WHITE);
        setVisibility(INVISIBLE);
    }

    private RelativeLayout newButton(Context context, String text, int fillColor, int textColor) {
        RelativeLayout button = new RelativeLayout(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(fillColor);
        button.setBackground(circle);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        label.setTextSize(15);
        label.setGravity(Gravity.CENTER);
        button.addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = Math.round(BUTTON_SIZE_DP * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_IN_PARENT);
        addView(button, lp);
        return button;
    }

    public void startAnim() {
        setVisibility(VISIBLE);
        // Each button ends a quarter of the width away from the centre.
        float offset = getWidth() / 4f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(backLayout, "translationX", 0, -offset),
                ObjectAnimator.ofFloat(selectLayout, "translationX", 0, offset));
        set.setDuration(ANIM_DURATION).start();
    }

    public void stopAnim() {
        backLayout.setTranslationX(0);
        selectLayout.setTranslationX(0);
        setVisibility(INVISIBLE);
    }
}
