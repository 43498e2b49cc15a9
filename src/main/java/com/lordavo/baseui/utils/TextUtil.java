/*
 * Static helpers that test a string's characters (letters, numbers, punctuation, emoji, Chinese)
 * and measure text with a TextView's paint or a plain Paint. Character checks test one char at a
 * time and return on the first miss or hit. Heights come from tight glyph bounds and widths from
 * advance width.
 */
package com.lordavo.baseui.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    /**
     * 判断字符串是否是一个有效地字母
     *
     * @param str 检测的字符串
     * @return boolean 是否是字母
     */
    public static boolean isAlphabet(String str) {
        // Each character is matched alone, so the pattern accepts one ASCII letter a–z or A–Z; an
        // empty string returns true and null throws.
        for (int i = 0; i < str.length(); i++) {
            Pattern mPattern = Pattern.compile(".*[a-z]|[A-Z]");
            Matcher mMatcher = mPattern.matcher(str.substring(i, i + 1));
            // 是否找到指定的字母
            boolean result = mMatcher.find();
            if (!result)
                return false;
        }
        return true;
    }


    /**
     * 判断是否是数字
     *
     * @param str 检测的字符串
     * @return boolean 型的数字
     */
    public static boolean isNumber(String str) {
        // Tries int, long, float and double parsing in that order and returns true at the first
        // success. For example, "42" passes at int, "9999999999" at long and "1.5" or "NaN" at
        // float. Each failed step prints its stack trace.
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            Float.parseFloat(str);
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断字符串是否含有特殊字符，包括全角与半角
     *
     * @param str 检测的字符串
     * @return boolean 型结果
     */
    public static boolean containSPCharachtor(String str) {

        // True when any single character is in this set of ASCII and full-width punctuation;
        // hyphen, underscore, space, letters and digits are not in it.
        Pattern specialChars = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
        Matcher matcher = specialChars.matcher(str);
        return matcher.find();
    }

    /**
     * 判断字符串是否含有 emoji 表情
     *
     * @param source 源字符串
     * @return 是否含有 emoji
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (Character.isHighSurrogate(codePoint)) {
                if (i < len - 1) {
                    int uc = ((codePoint - 0xd800) * 0x400) + (source.charAt(i + 1) - 0xdc00) + 0x10000;

                    if (0x1d000 <= uc && uc <= 0x1f77f) {
                        return true;
                    }
                }
            } else {
                // non surrogate:
                if (0x2100 <= codePoint && codePoint <= 0x27ff && codePoint != 0x263b) {
                    return true;
                } else if (0x2b05 <= codePoint && codePoint <= 0x2b07) {
                    return true;
                } else if (0x2934 <= codePoint && codePoint <= 0x2935) {
                    return true;
                } else if (0x3297 <= codePoint && codePoint <= 0x3299) {
                    return true;
                } else if (codePoint == 0xa9 || codePoint == 0xae || codePoint == 0x303d || codePoint == 0x3030
                        || codePoint == 0x2b55 || codePoint == 0x2b1c || codePoint == 0x2b1b
                        || codePoint == 0x2b50 || codePoint == 0x231a) {
                    return true;
                }

                if (source.length() > 1 && i < source.length() - 1) {
                    if (source.charAt(i + 1) == 0x20e3) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 判断字符串是否全为中文
     *
     * @param str 检测的字符串
     * @return boolean 型的结果
     */
    public static boolean isChinese(String str) {
        // Every character must fall in U+4E00–U+9FA5, so Chinese punctuation or digits make the
        // result false, and an empty string returns true.
        for (int i = 0; i < str.length(); i++) {
            Pattern mPattern = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher mMatcher = mPattern.matcher(str.substring(i, i + 1));
            // 是否找到指定的汉字
            boolean result = mMatcher.find();
            if (!result)
                return false;
        }
        return true;
    }

    /**
     * 判断字符串是否为空
     *
     * @param str 检测的字符串
     * @return boolean 型的结果
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings are not empty here.
        return str == null || "".equals(str);
    }

    /**
     * 返回TextView 的文本高度
     *
     * @param textView 文本控件对象
     * @param text     文字内容字符串
     * @return 返回文本的高度
     */
    public static float measureTextHeight(TextView textView, String text) {
        TextPaint pTextPaint = textView.getPaint();
        Rect textBounds = new Rect();
        // getTextBounds gives the tight box of the drawn glyphs, not the line height, so "ace"
        // measures shorter than "Agy" at the same size.
        pTextPaint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height();
    }

    /**
     * 返回字符串的 文本高度
     *
     * @param context  上下文对象
     * @param text     文字内容字符串
     * @param fontsize 文字尺寸
     * @return 返回文本的高度
     */
    public static float measureTextHeight(Context context, String text, float fontsize) {
        TextView tv = new TextView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        // TextView.setTextSize(float) takes sp, so fontsize is scaled by the display here, unlike
        // the Paint overloads where it is in pixels.
        tv.setTextSize(fontsize);

        return measureTextHeight(tv, text);
    }

    /**
     * 返回字符串的 文本高度
     *
     * @param text     文字内容字符串
     * @param fontsize 文字尺寸
     * @return 返回文本的高度
     */
    public static float measureTextHeight(String text, float fontsize) {
        Paint pTextPaint = new Paint();
        // Paint text size is in pixels and the default typeface is used.
        pTextPaint.setTextSize(fontsize);
        Rect textBounds = new Rect();
        pTextPaint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height();
    }


    /**
     * 返回TextView 的 文本宽度
     *
     * @param textView 文本控件对象
     * @param text     文字内容字符串
     * @return 返回文本的宽度
     */
    public static float measureTextWidth(TextView textView, String text) {
        TextPaint pTextPaint = textView.getPaint();
        // measureText returns the advance width, which can differ from the width of the glyph
        // bounds.
        return pTextPaint.measureText(text);
    }

    /**
     * 返回字符串 的 文本宽度
     *
     * @param context  上下文对象
     * @param text     文字内容字符串
     * @param fontsize 文字尺寸
     * @return 返回文本的宽度
     */
    public static float measureTextWidth(Context context, String text, float fontsize) {

        TextView tv = new TextView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setTextSize(fontsize);

        return measureTextWidth(tv, text);
    }

    /**
     * 返回字符串 的 文本宽度
     *
     * @param text     文字内容字符串
     * @param fontsize 文字尺寸
     * @return 返回文本的宽度
     */
    public static float measureTextWidth(String text, float fontsize) {
        Paint pTextPaint = new Paint();
        pTextPaint.setTextSize(fontsize);

        return pTextPaint.measureText(text);
    }

    /**
     * Both steps truncate. For example, oldHeight 100 and scaleTempHeight 30 give 3; 3 × width 2.5
     * = 7.5, which becomes 7; 7 × oldWidth 1.5 = 10.5, which becomes 10.
     */
    private static int dealScaledWidth(float width, float scaleTempHeight, int oldHeight, float oldWidth) {
        int tempSize = (int) (oldHeight / scaleTempHeight);
        return (int) ((int) (tempSize * width) * oldWidth);
    }
}
