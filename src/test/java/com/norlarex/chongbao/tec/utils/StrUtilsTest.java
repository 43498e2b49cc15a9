package com.norlarex.chongbao.tec.utils;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The phone check of the SMS login and bind screens, past what their screen tests type (a short number,
 * a wrong first digit).
 */
public class StrUtilsTest {

    @Test
    public void aMobileOfMoreThanElevenDigitsIsRefused() {
        assertFalse(StrUtils.checkMobile("199123456789"));
    }
}
