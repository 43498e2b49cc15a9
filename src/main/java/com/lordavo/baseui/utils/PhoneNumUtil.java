/*
 * Validates 11-digit mobile numbers against a fixed set of prefixes and masks their middle four
 * digits.
 */
package com.lordavo.baseui.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumUtil {
    /**
     * Accepts 173 and 175–177, 130–139, 150–159 except 154, and 180–183 or 185–189, each followed
     * by exactly 8 digits.
     */
    private static final Pattern PHONE_NUM_PATTERN = Pattern.compile("^((17[3567])|(13[0-9])|(15[^4\\D])|(18[0-35-9]))\\d{8}$");
    /**
     * 判断一个字符串是否为手机号
     */
    public static boolean isMobilePhoneNum(String number){
        // Null, empty or wrong-length input returns false without running the regex.
        if (!TextUtils.isEmpty(number) && number.length() == 11) {
            Matcher phoneNumMatcher = PHONE_NUM_PATTERN.matcher(number);
            return phoneNumMatcher.matches();
        }
        return false;
    }

    /**
     * 将11位号码中间四位以****代替
     */
    public static String setPhoneMosaic(String number) {
        // number must not be null. Only 11-character strings are masked, for example 13812345678
        // becomes 138****5678; any other string is returned unchanged.
        if (number.length() == 11) {
            number = number.substring(0,3) + "****" + number.substring(7, 11);
        }

        return number;
    }
}
