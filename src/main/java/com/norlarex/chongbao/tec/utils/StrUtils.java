/*
 * Static string helpers: emptiness tests that also treat the text "null" as empty, compare and
 * slice helpers that tolerate null, comma split and join, regex format checks for phone numbers,
 * image codes, passwords, nicknames and ID numbers, star masking of sensitive text, and a length
 * limit on amount input in an EditText. Several helpers route through isEmpty, so a value of
 * "null" or only whitespace is handled like a missing one. The regex checks compile their pattern
 * on every call and expect a non-null input, since they pass it straight to a Matcher.
 */
package com.norlarex.chongbao.tec.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrUtils {
    /**
     * Builds a one-character string from char code 165 instead of writing the character as a
     * source literal.
     */
    public static String getMoney() {
        int money = 165;
        return String.valueOf((char) money);//u00a5
    }

    public static boolean isEmpty(String string) {
        // Counts as empty: null, "", the words "null" and "NULL" (other casings are not), and any
        // string that trim() reduces to nothing, such as "  \t".
        return TextUtils.isEmpty(string) || "null".equals(string) || "NULL".equals(string) || string.equals(" ") || string.trim().equals("");
    }

    public static String filterEmpty(String string, String format) {
        // The fallback is returned whenever isEmpty holds, so "null" or "   " yields format, not
        // the input.
        if (isEmpty(string)) {
            return format;
        } else {
            return string;
        }
    }

    public static String filterEmpty(String string) {
        return filterEmpty(string, "");
    }

    //判断两个字符串是否相等 内容和顺序
    public static boolean isEquals(String startString, String endString) {
        // Two empty values never compare equal here: null against null, or "null" against "null",
        // both give false.
        if (isEmpty(startString) || isEmpty(endString)) {
            return false;
        } else {
            return startString.equals(endString);
        }
    }

    //判断是否包含以及所含关系
    public static boolean isContains(String startString, String endString) {

        // The containment runs opposite to the parameter order: the result is true when endString
        // contains startString, so ("bc", "abcd") is true.
        if (isEmpty(startString) || isEmpty(endString)) {
            return false;
        } else {
            return endString.contains(startString);
        }
    }

    //截取字符串
    public static String subString(String string, int startIndex, int endIndex) {
        // Returns "" if the string is empty, if endIndex runs past its length or if startIndex
        // exceeds endIndex. startIndex must be non-negative because it is not checked. ("abcdef",
        // 1, 3) gives "bc" and ("abc", 0, 5) gives "".
        if (isEmpty(string) || string.length() < endIndex || startIndex > endIndex) {
            return "";
        }
        return string.substring(startIndex, endIndex);
    }

    //根据,分割字符串
    public static List<String> splitString(String string) {
        // filterEmpty turns null into "", which splits into one empty piece. String.split discards
        // trailing empty pieces, and every remaining piece passes EmptyUtils.isEmpty before it is
        // kept.
        String[] str = filterEmpty(string).split(",");
        List<String> strs = new ArrayList();
        for (String s : str) {
            if (!EmptyUtils.isEmpty(s))
                strs.add(s);
        }
        return strs;
    }

    //将list转为字符串
    public static String splitListStr(List<String> infoList) {
        StringBuilder info = new StringBuilder();
        for (int i = 0; i < infoList.size(); i++) {
            // A comma is written only once something is already in the builder, so a leading empty
            // element leaves no separator: ["", "b"] joins to "b", while ["a", "", "b"] gives
            // "a,,b".
            if (info.length() > 0) {
                info.append(",");
            }
            info.append(infoList.get(i));
        }

        return info.toString();
    }

    //替换字符串
    public static String replaceAll(String content, String regex, String replacement) {
        if (isEmpty(content)) {
            return "";
        }
        // The guard tests regex as literal text, but String.replaceAll reads it as a pattern, so a
        // replacement happens only when the pattern's own characters appear verbatim. Regex "a.b"
        // changes "a.b" but leaves "axb" as it is.
        if (content.contains(regex))
            return content.replaceAll(regex, replacement);
        else
            return content;
    }

    //格式化字符串
    public static String format(String format, Object... args) {
        // Uses the device's default locale, so number formatting such as the decimal separator
        // follows that locale.
        return String.format(format, args);
    }

    /**
     * 判断手机号是否符合规则
     *
     * @param phoneNum
     * @return
     */
    public static boolean checkMobile(String phoneNum) {
        // Accepts exactly eleven digits starting with 1.
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.matches();
    }

    /**
     * 判断验证码是否符合规则
     *
     * @param imgVerification
     * @return
     */
    public static boolean checkImgVerification(String imgVerification) {
        // The lookaheads reject strings that are all digits or all letters, so only four ASCII
        // letters and digits that mix both kinds pass: "a1b2" passes, "1234" and "abcd" fail.
        Pattern pattern = Pattern.compile("^(?!^\\d+$)(?!^[a-zA-Z]+$)[0-9a-zA-Z]{4,4}$");
        Matcher matcher = pattern.matcher(imgVerification);
        return matcher.matches();
    }

    /**
     * 判断密码是否符合规则
     *
     * @param psw
     * @return
     */
    public static boolean checkPsw(String psw) {
        // Same mixing rule as the code check, with a length of 6 to 12: "abc123" passes, "abcdef"
        // fails.
        Pattern pattern = Pattern.compile("^(?!^\\d+$)(?!^[a-zA-Z]+$)[0-9a-zA-Z]{6,12}$");
        Matcher matcher = pattern.matcher(psw);
        return matcher.matches();
    }

    /**
     * 判断是否全是数字
     *
     * @param str
     * @return
     */
    public static boolean strIsAllNum(String str) {
        // matches() needs the whole string to be digits, and "+" makes an empty string return
        // false.
        Pattern p = Pattern.compile("[0-9]+");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断是否全是字母
     *
     * @param str
     * @return
     */
    public static boolean strIsAllLetter(String str) {
        Pattern p = Pattern.compile("[a-zA-Z]+");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断昵称是否合法:中文数字字母和字符
     *
     * @param inputUserName 昵称
     * @return true:合法 false:不合法
     */
    public static boolean checkNickName(String inputUserName) {
        String regex = "^[\\u4e00-\\u9fa5a-zA-Z]"
                + "[\\u4e00-\\u9fa5a-zA-Z\\d\\-－＿=+*!@#$%^&()~:?<>."
                + "]+$";
        //判断输入的字符串是否满足正则
        if (!matcher(regex, inputUserName)) {
            return false;
        }
        // The length counts UTF-16 chars, so each of the 2 to 12 allowed positions is one char
        // whatever its script.
        int len = inputUserName.length();
        //判断满足正则的字符串长度不小于2，且不大于12
        if (len >= 2 && len <= 12) {
            return true;
        }
        return false;
    }

    /**
     * 方法描述:计算字符串长度
     * 判断的标准是：汉字算2位，字母、数字、符号算1位
     *
     * @param s 输入的字符串
     */
    public static int getStrLength(String s) {
        int valueLength = 0;
        String chinese = "[\u0391-\uFFE5]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < s.length(); i++) {
            /* 获取一个字符 */
            String temp = s.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (temp.matches(chinese)) {
                /* 中文字符长度为2 */
                valueLength += 2;
            } else {
                /* 其他字符长度为1 */
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * 方法描述:正则表达式匹配字符串的方法
     * regex:正则表达式字符串
     * input:要匹配的字符串
     */
    private static boolean matcher(String regex, String input) {
        // Compiles the pattern anew on each call and requires the whole input to match.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    /**
     * 去除银行卡号中的空白并在末尾追加空格
     *
     * @param string
     * @return
     */
    public static String formatBankCode(String string) {
        String patternStr = "\\s*";
        String replaceStr = "";
        // Strips every whitespace character and then appends one space, so "1234 5678" becomes
        // "12345678 ".
        String regex = string.replaceAll(patternStr, replaceStr);
        int j = regex.length() % 4;
        return regex + " ";
    }

    /**
     * 手机号加密
     *
     * @param string
     * @return
     */
    public static String formatPhoneNum(String string) {
        if (isEmpty(string)) {
            return "";
        }
        // Keeps the first three chars and everything from index 7 on, so "12345678901" becomes
        // "123 **** 8901". subString returns "" for bad ranges, so a value of 3 to 6 chars keeps
        // only its first three chars.
        return subString(string, 0, 3) + " **** " + subString(string, 7, string.length());
    }

    /**
     * 对身份证号进行部分星号显示处理
     *
     * @param idCardNum
     * @return
     */
    public static String idCardReplaceWithStar(String idCardNum) {
        //正则，保留身份证号的前4位、后四位，中间使用*显示
        String regex = "(\\d{4})\\d{10}(\\w{4})";
        //若为null或者为空
        if (idCardNum != null && !idCardNum.isEmpty()) {
            // Each run of four digits, ten digits and four word characters is rewritten, so an
            // 18-character number shrinks to 12 characters: its first four, then "****", then its
            // last four. Text without such a run comes back unchanged, and null or empty input
            // returns null rather than "".
            return idCardNum.replaceAll(regex, "$1****$2");
        } else {
            return null;
        }
    }

    /**
     * 对手机号进行部分星号显示处理
     *
     * @param phoneNum
     * @return
     */
    public static String phoneReplaceWithStar(String phoneNum) {
        //正则，保留手机号的前3位、后四位，中间使用*显示
        String regex = "(\\d{3})\\d{4}(\\d{4})";

        if (phoneNum != null && !phoneNum.isEmpty()) {
            // A run of eleven digits becomes its first three, "****" and its last four, so
            // "12345678901" gives "123****8901". Null or empty input returns null.
            return phoneNum.replaceAll(regex, "$1****$2");
        } else {
            return null;
        }
    }

    /**
     * 使用正则表达式来替换普通的字符串 使用*来替换字符串部分内容
     *
     * @param input 需要替换的内容
     * @param REGEX 需要替换的字符串部分
     */
    private static String replaceAction(String input, String REGEX) {
        // Every match of REGEX collapses to a single "*", whatever the length of the match.
        Pattern pattern = Pattern.compile(REGEX);
        input = pattern.matcher(input).replaceAll("*");
        return input;
    }

    /**
     * 使用*来替换字符串部分内容
     */
    public static String replaceAction(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Everything but the last char is quoted and replaced, so "abc" becomes "*c". A one-char
        // input gives an empty pattern that matches at every position, turning "a" into "*a*".
        String replaceStr = content.substring(0, content.length() - 1);
        Pattern pattern = Pattern.compile(Pattern.quote(replaceStr));
        content = pattern.matcher(content).replaceAll("*");
        return content;
    }
    /**
     *隐藏地址信息
     * @param address
     * @return
     */
    public static String replaceAddress(String address){
        // Hides all but the last three chars, so "abcdef" becomes "*def". The address must be
        // non-null with at least three chars. Exactly three chars give an empty pattern, so "abc"
        // becomes "*a*b*c*".
        String substring = address.substring(0, address.length() - 3);
        Pattern pattern = Pattern.compile(Pattern.quote(substring));
        return pattern.matcher(address).replaceAll("*");
    }

    /**
     * 是不是线上测试项
     *
     * @param inputs
     */
    public static boolean isOnLineTestItem(String inputs, String item) {
        // A plain substring test: null inputs give false, and item must be non-null.
        if (inputs != null) {
            if (inputs.contains(item)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 检查表情
     *
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // Returns true at the first char outside the accepted ranges. Such chars include the
            // surrogate halves 0xD800–0xDFFF used by characters above the basic plane, and control
            // chars other than 0x0, tab, LF and CR.
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是Emoji
     *
     * @param codePoint 比较的单个字符
     * @return
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // True means the char lies in one of the accepted ranges; containsEmoji reads false as an
        // emoji hit.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    /*
    * 计算输入框金额是否正确
    * param editable 输入框输入的内容
    * param editText 输入框
    * */
    public static void judgeNumber(Editable editable, EditText editText) {
        // Holds an amount to at most nine chars before the dot and two after it by deleting the
        // char just before the cursor, on the basis that this is the char most recently typed.
        String temp = editable.toString();
        int posDot = temp.indexOf(".");//返回第一次出现的指定子字符串在此字符串中的索引。

        int selectionStart = editText.getSelectionStart();
        if (posDot < 0) {//没有小数点  为负数
            // Without a dot, up to nine chars are allowed. A tenth is removed, so "1234567890"
            // with the cursor at the end loses its "0".
            if (temp.length() <= 9) {
                return;
            } else {//大于9
                editable.delete(selectionStart - 1, selectionStart);
                return;
            }
        }
        // posDot equals the number of chars before the dot, so more than nine there is cut the
        // same way.
        if (posDot > 9) {
            editable.delete(selectionStart - 1, selectionStart);
            return;
        }
        //.后面只能2位,这里设置的是2
        if (temp.length() - posDot - 1 > 2) {
            editable.delete(selectionStart - 1, selectionStart);
        }
    }

    public static boolean checkIDCard(String idCard) {
        //校验
        if (idCard.length() == 15) {
            // A 15-char value only has to be all digits; no date check is made for it.
            Pattern p = Pattern.compile("^[0-9]*$");
            Matcher m = p.matcher(idCard);
            return m.matches();
        } else {
            // Any other length needs 17 digits followed by a digit, x or X.
            String regularExpression = "(\\d{17}[0-9xX])";
            if (Pattern.compile(regularExpression).matcher(idCard).matches()) {
                //基本格式对,验证日期是否合法
                String regularExpression2 = "\\d{6}(\\d{4})(\\d{2})(\\d{2}).*";
                Pattern pattern = Pattern.compile(regularExpression2);
                Matcher matcher = pattern.matcher(idCard);
                //截取身份证年份，月份，日份
                if (matcher.find()) {
                    String year = matcher.group(1);
                    String month = matcher.group(2);
                    String day = matcher.group(3);
                    // Rejects a year before 1900, a month above 12 or a day above 31.
                    if (Integer.parseInt(year) < 1900 || Integer.parseInt(month) > 12 || Integer.parseInt(day) > 31) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
