package com.lordavo.baseui.utils;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone rule that password login and reset password check before any request, past
 * what their screen tests type (a short number).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumUtilTest {

    @Test
    public void refusesElevenDigitsWithAnUnlistedPrefix() {
        assertFalse(PhoneNumUtil.isMobilePhoneNum("15412345678"));
    }
}
