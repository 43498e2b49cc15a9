package com.norlarex.chongbao.tec.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone check of the SMS login and bind screens, and the ID-card check of certification. */
public class StrUtilsTest {

    @Test
    public void aMobileIsElevenDigitsStartingWithOne() {
        assertTrue(StrUtils.checkMobile("19912345678"));
        assertFalse(StrUtils.checkMobile("29912345678"));
        assertFalse(StrUtils.checkMobile("1991234567"));
        assertFalse(StrUtils.checkMobile("199123456789"));
        assertFalse(StrUtils.checkMobile("1991234567a"));
    }

    @Test
    public void anIdCardHasFifteenDigitsOrEighteenWithAPlausibleBirthDate() {
        assertTrue(StrUtils.checkIDCard("110101199003071234"));
        assertTrue(StrUtils.checkIDCard("11010119900307123X"));
        assertTrue(StrUtils.checkIDCard("110101900307123"));
        assertFalse("born before 1900", StrUtils.checkIDCard("110101189003071234"));
        assertFalse("month 13", StrUtils.checkIDCard("110101199013071234"));
        assertFalse("day 32", StrUtils.checkIDCard("110101199003321234"));
        assertFalse("letter inside", StrUtils.checkIDCard("1101011990A3071234"));
        assertFalse("seventeen digits", StrUtils.checkIDCard("11010119900307123"));
    }
}
