/*
 * Keeps one OneClickUtil per key and hands each check to it, creating the entry on first use; the
 * key is the tag's text or, without a tag, the calling method's name.
 */
package com.norlarex.chongbao.tec.utils;

import java.util.ArrayList;
import java.util.List;

public class AntiShake {
    private List<OneClickUtil> utils = new ArrayList<>();

    public boolean check(Object tag) {
        String methodName;
        if (tag == null) {
            // Index 2 skips getStackTrace and this method, giving the name of the method that
            // called check.
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = tag.toString();
        }

        for (OneClickUtil util : utils) {
            if (util.getMethodName().equals(methodName)) {
                return util.check();
            }
        }

        OneClickUtil oneClickUtil = new OneClickUtil(methodName);
        utils.add(oneClickUtil);
        return oneClickUtil.check();
    }

    public boolean check() {
        return check(Thread.currentThread().getStackTrace()[2].getMethodName());
    }
}
