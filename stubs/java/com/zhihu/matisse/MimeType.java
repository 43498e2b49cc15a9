package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the MIME types of the zhihu Matisse picker, which no registry here serves. The app
 * only picks "any image" or "any video", so each constant is one wildcard MIME type that the
 * system picker understands.
 */
public enum MimeType {
    IMAGE("image/*"),
    VIDEO("video/*");

    private final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(VIDEO);
    }

    @Override
    public String toString() {
        return mimeType;
    }
}
