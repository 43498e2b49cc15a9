package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TinyPinyin, which no registry here serves. Hands on to the served pinyin4j:
 * a Chinese character becomes its first reading in pinyin4j in upper case without tone, with
 * "V" for ü (e.g. 北 -> "BEI", 绿 -> "LV"); any other character stays as it is. The app uses the
 * first letter of a city's pinyin as its index letter, so in a string a few city names whose first
 * reading is the wrong one (重庆 is CHONG QING, not ZHONG QING) are read from a small word table.
 */
public class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    /** City names with a polyphonic character, and the pinyin of each of their characters. */
    private static final Map<String, String[]> WORDS = new HashMap<>();

    static {
        String[][] words = {
                {"重庆", "CHONG", "QING"}, {"长沙", "CHANG", "SHA"}, {"长春", "CHANG", "CHUN"},
                {"长治", "CHANG", "ZHI"}, {"厦门", "XIA", "MEN"}, {"成都", "CHENG", "DU"},
                {"都江堰", "DU", "JIANG", "YAN"}, {"六安", "LU", "AN"}, {"蚌埠", "BENG", "BU"}};
        for (String[] word : words) {
            WORDS.put(word[0], Arrays.copyOfRange(word, 1, word.length));
        }
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static String toPinyin(char c) {
        if (isChinese(c)) {
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                if (readings != null && readings.length > 0) {
                    return readings[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
        }
        return String.valueOf(c);
    }

    /**
     * The pinyin of each character of {@code str}, joined with {@code separator}.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            String[] word = null;
            for (int end = Math.min(str.length(), i + 3); end > i + 1 && word == null; end--) {
                word = WORDS.get(str.substring(i, end));
            }
            for (String syllable : word != null ? word : new String[]{toPinyin(str.charAt(i))}) {
                sb.append(sb.length() > 0 ? separator : "").append(syllable);
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * Whether {@code c} is a Chinese character, that is, one pinyin4j has a reading for.
     */
    public static boolean isChinese(char c) {
        return PinyinHelper.toHanyuPinyinStringArray(c) != null;
    }
}
