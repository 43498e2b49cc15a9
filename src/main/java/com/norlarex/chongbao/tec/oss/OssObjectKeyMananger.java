/*
 * Produces object keys for uploaded pictures and videos, grouped by media type and by what the
 * file belongs to.
 */
package com.norlarex.chongbao.tec.oss;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds object keys of the form type/name/name-id-epochMillis-count.suffix (video keys without
 * the count). The timestamp and a running count keep repeated uploads for the same id apart, also
 * when pictures uploaded side by side start in the same millisecond.
 */
public class OssObjectKeyMananger {

    private static final String KEY_USER = "user";
    private static final String KEY_ORG_AVATAR = "org-avatar";
    private static final String KEY_ORG_LETTER = "org-letter";
    private static final String KEY_ADOPTION = "adoption";
    private static final String KEY_MOMENT = "moment";
    private static final String KEY_FIND_LOST_ADOPTION = "find-lost-adoption";
    private static final String KEY_ACTIVITY_AVATAR = "activity-avatar";
    private static final String KEY_IMAGE_TYPE = "image";
    private static final String KEY_VIDEO_TYPE = "video";
    private static final String SUFFIX_PNG = "png";
    /**
     * Shared by all picture key types and never reset, so any two picture keys made in one process
     * run carry different counts, even across threads.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    /**
     * For example, makeKey("image", "42", "user", "png") gives "image/user/user-42-<ms>-<count>.png".
     */
    private static String makeKey(String dataType, String id, String keyName, String suffix) {
        StringBuffer buffer = new StringBuffer(dataType)
                .append("/")
                .append(keyName)
                .append("/")
                .append(keyName)
                .append("-")
                .append(id)
                .append("-")
                .append(new Date().getTime())
                .append("-")
                .append(COUNT.incrementAndGet())
                .append(".")
                .append(suffix);

        return buffer.toString();
    }

    /**
     * Every picture key uses the png suffix, whatever the source file's format.
     */
    public static String makeUserAvatarKey(String userId) {
        return makeKey(KEY_IMAGE_TYPE, userId, KEY_USER, SUFFIX_PNG);
    }

    public static String makeOrgAvatarKey(String orgId) {
        return makeKey(KEY_IMAGE_TYPE, orgId, KEY_ORG_AVATAR, SUFFIX_PNG);
    }

    public static String makeOrgLetterKey(String orgId) {
        return makeKey(KEY_IMAGE_TYPE, orgId, KEY_ORG_LETTER, SUFFIX_PNG);
    }

    public static String makeActivityAvatarKey(String activityId) {
        return makeKey(KEY_IMAGE_TYPE, activityId, KEY_ACTIVITY_AVATAR, SUFFIX_PNG);
    }

    public static String makeMomentImageKey(String userId) {
        return makeKey(KEY_IMAGE_TYPE, userId, KEY_MOMENT, SUFFIX_PNG);
    }

    public static String makeFindLostImageKey(String userId) {
        return makeKey(KEY_IMAGE_TYPE, userId, KEY_FIND_LOST_ADOPTION, SUFFIX_PNG);
    }

    /**
     * Video keys take the source file's own suffix and carry no count.
     */
    public static String makeMomentVideoKey(String userId, String videoPath) {
        return makeFileKey(userId, KEY_MOMENT, videoPath);
    }

    public static String makeFindLostVideoKey(String userId, String videoPath) {
        return makeFileKey(userId, KEY_FIND_LOST_ADOPTION, videoPath);
    }

    /**
     * For example, makeFileKey("7", "moment", "/files/clip.mp4") gives
     * "video/moment/moment-7-<ms>.mp4".
     */
    private static String makeFileKey(String userId, String keyName, String filePath) {
        String[] split = null;
        String suffix = null;
        try {
            // Splits on literal dots, since the regex escapes the dot, and takes the last piece. A
            // path without a dot yields the whole path as the suffix. A null path throws here, the
            // exception is printed, and suffix stays null, which StringBuffer appends as "null".
            split = filePath.split("\\.");
            suffix = split[split.length - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuffer buffer = new StringBuffer(KEY_VIDEO_TYPE)
                .append("/")
                .append(keyName)
                .append("/")
                .append(keyName)
                .append("-")
                .append(userId)
                .append("-")
                .append(new Date().getTime())
                .append(".")
                .append(suffix);

        return buffer.toString();
    }
}
