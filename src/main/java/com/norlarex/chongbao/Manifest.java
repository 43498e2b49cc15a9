/*
 * Holds the names of two custom push permissions under the app's package as string constants.
 */
package com.norlarex.chongbao;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.norlarex.chongbao.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.norlarex.chongbao.permission.MIPUSH_RECEIVE";
    }
}
