/*
 * Thin wrappers around the pinyinhelper Pinyin class for turning Chinese text into pinyin and
 * testing single characters.
 */
package com.norlarex.chongbao.tec.utils;

import com.github.promeg.pinyinhelper.Pinyin;

public class LanguageConvertUtils {
    /**
     * 单字拼音转换
     */
    public static String toPinyin(char c) {
        return Pinyin.toPinyin(c);
    }

    /**
     * 词语拼音转换
     */
    public static String toPinyin(String c) {
        // An empty separator joins the syllables, so a word's pinyin comes back as one unbroken
        // string.
        return Pinyin.toPinyin(c, "");
    }

    /**
     * 判断单字是否为汉字
     */
    public static boolean isChinese(char c) {
        return Pinyin.isChinese(c);
    }
}
