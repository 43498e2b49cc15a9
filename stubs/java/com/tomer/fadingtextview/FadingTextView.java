package com.tomer.fadingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the FadingTextView library, which no registry here serves. A TextView that shows
 * its texts one after another: every {@link #TIMEOUT_MS} the current text fades out, the next one
 * (wrapping to the first) is set and fades in. {@link #stop()} halts the cycle, {@link #restart()}
 * starts it again from the first text.
 */
public class FadingTextView extends TextView {
    private static final long TIMEOUT_MS = 3000;
    private static final long FADE_MS = 300;

    private CharSequence[] texts = new CharSequence[0];
    private int position;
    private boolean stopped;

    private final Runnable nextText = new Runnable() {
        @Override
        public void run() {
            if (texts.length < 2) {
                return;
            }
            animate().alpha(0f).setDuration(FADE_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    position = (position + 1) % texts.length;
                    setText(texts[position]);
                    animate().alpha(1f).setDuration(FADE_MS).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            schedule();
                        }
                    });
                }
            });
        }
    };

    public FadingTextView(Context context) {
        super(context);
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the first of {@code texts} and, unless stopped, cycles through them.
     */
    public void setTexts(String[] texts) {
        this.texts = texts == null ? new CharSequence[0] : texts;
        position = 0;
        cancel();
        setText(this.texts.length > 0 ? this.texts[0] : null);
        schedule();
    }

    /** Starts the cycle again from the first text. */
    public void restart() {
        stopped = false;
        position = 0;
        cancel();
        if (texts.length > 0) {
            setText(texts[0]);
        }
        schedule();
    }

    /** Halts the cycle on the current text. */
    public void stop() {
        stopped = true;
        cancel();
    }

    private void schedule() {
        removeCallbacks(nextText);
        if (!stopped && texts.length > 1) {
            postDelayed(nextText, TIMEOUT_MS);
        }
    }

    private void cancel() {
        removeCallbacks(nextText);
        animate().cancel();
        setAlpha(1f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
