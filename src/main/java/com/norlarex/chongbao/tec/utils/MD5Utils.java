/*
 * Hashes a string with MD5 and returns the digest as lowercase hex, or an empty string for null or
 * empty input or when MD5 is unavailable.
 */
package com.norlarex.chongbao.tec.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * 返回32位的小写md5值
     */
    public static String md5(String origin){
        if(TextUtils.isEmpty(origin)){
            return "";
        }

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // The text is encoded with the platform default charset before hashing.
            byte[] bytes = md5.digest(origin.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b:bytes){
                // Masking turns a signed byte into 0..255, so -1 becomes 255 and prints as "ff"
                // rather than "ffffffff".
                int i = b & 0xff;
                String str = Integer.toHexString(i);
                // Pads single digits, for example 0x0a gives "a" and becomes "0a", so 16 bytes
                // always give 32 characters.
                if(str.length() == 1){
                    str = "0" + str;
                }
                stringBuilder.append(str);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
