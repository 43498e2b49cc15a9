package com.lordavo.baseui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone rule that password login (J03) and reset password (J06) check before any request. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumUtilTest {

    @Test
    public void acceptsOnlyElevenDigitsWithAListedPrefix() {
        assertTrue(PhoneNumUtil.isMobilePhoneNum("13800138000"));
        assertTrue(PhoneNumUtil.isMobilePhoneNum("17512345678"));
        assertFalse("unlisted prefix 154", PhoneNumUtil.isMobilePhoneNum("15412345678"));
        assertFalse("unlisted prefix 174", PhoneNumUtil.isMobilePhoneNum("17412345678"));
        assertFalse("ten digits", PhoneNumUtil.isMobilePhoneNum("1380013800"));
        assertFalse("letters", PhoneNumUtil.isMobilePhoneNum("1380013800a"));
        assertFalse(PhoneNumUtil.isMobilePhoneNum(""));
        assertFalse(PhoneNumUtil.isMobilePhoneNum(null));
    }

    @Test
    public void masksTheMiddleFourDigitsOfAnElevenDigitNumber() {
        assertEquals("138****8000", PhoneNumUtil.setPhoneMosaic("13800138000"));
        assertEquals("12345", PhoneNumUtil.setPhoneMosaic("12345"));
    }
}
