/*
 * Builds styled text for a TextView through one shared, chained builder. A caller first calls
 * setSSB with a string or string resource, which replaces the held SpannableStringBuilder and
 * fetches the application context. Each span method then marks the range from start up to end of
 * that text and returns the same instance, and updateTextView shows the result. Because one static
 * instance holds the builder, a new setSSB drops earlier spans.
 */
package com.norlarex.chongbao.tec.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.norlarex.chongbao.tec.base.BaseApplication;

public class SsbUtils {
    private SpannableStringBuilder mBuilder;
    /**
     * The one shared instance, so the builder and context are shared by every caller.
     */
    private static SsbUtils mInstance;
    private Context context;

    private SsbUtils() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SsbUtils getInstance() {
        if (mInstance == null) {
            mInstance = new SsbUtils();
        }
        return mInstance;
    }
    public SsbUtils setSSB(String string) {
        mBuilder = new SpannableStringBuilder(string);
        // The context is kept because the click span resolves its color later, at draw time.
        context = BaseApplication.getInstance().getContext();
        return this;
    }
    public SsbUtils setSSB(@StringRes int id) {
        return setSSB(ResUtils.getString(id));
    }
    //前景色
    public SsbUtils setForColorSpan(@ColorRes int colorId, int start, int end) {
        ForegroundColorSpan span = new ForegroundColorSpan( ResUtils.getColor(colorId));
        // With INCLUSIVE_EXCLUSIVE, text inserted at start joins the span and text inserted at end
        // does not; an invalid range makes setSpan throw.
        mBuilder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }
    //设置带删除线的文字
    public SsbUtils setDeleteSpan(int start, int end){
        StrikethroughSpan span = new StrikethroughSpan();
        mBuilder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }
    //直接设置textView
    public void setDeleteSpan(TextView tv){
        if(tv==null){
            return;
        }
        // Strikes through all text of the view, not a range; OR keeps the paint's other flags.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
    }
    //设置文字样式
    public SsbUtils setTextAppearanceSpan(String family, int style, int textSize, @ColorRes int colorId, int start, int end){
        ColorStateList of = ResUtils.getColorStateList(colorId);
        // Passing null means no separate link color is set.
        TextAppearanceSpan span = new TextAppearanceSpan(family, style, textSize, of, null);
        mBuilder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }
    //设置可点击的
    public SsbUtils setClickSpan(final boolean hasUnderLine, @ColorRes final int linkColor, int start, int end,final ClickListener listener){
        // Taps reach onClick only after setLinkMovement has been called on the view.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClickText();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call sets the default link color and underline first; both are then
                // overridden.
                super.updateDrawState(ds);
                ds.setUnderlineText(hasUnderLine);
                ds.setColor(ContextCompat.getColor(context,linkColor));//Raw资源不能使用,可用ContextCompat.getColor代替
            }
        };
        mBuilder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }
    //背景色
    public SsbUtils setBackColorSpan(@ColorRes int colorId, int start, int end){
        BackgroundColorSpan span = new BackgroundColorSpan(ResUtils.getColor(colorId));
        mBuilder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }
    //字体大小
    public SsbUtils setRelativeSizeSpan(float proportion, int start, int end){
        // For example, 1.5f draws the range at one and a half times the current size.
        RelativeSizeSpan span = new RelativeSizeSpan(proportion);
        mBuilder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SsbUtils updateTextView(TextView tv){
        // The view gets the builder itself, with all spans added so far.
        tv.setText(mBuilder);
        return this;
    }
    public SsbUtils setLinkMovement(TextView tv){
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
    public interface ClickListener{
        void onClickText();
    }

}
