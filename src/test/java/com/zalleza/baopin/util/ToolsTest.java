/*
 * Checks the phone-number and password format helpers in Tools and the month ordering in TimeUtil
 * against a few passing and failing inputs.
 */
package com.zalleza.baopin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToolsTest {

    @Test
    public void phoneAndPasswordChecks() {
        assertTrue(Tools.isMobileNumber("13812345678"));
        // A second digit of 2 is rejected even with eleven digits.
        assertFalse(Tools.isMobileNumber("12812345678"));
        assertFalse(Tools.isMobileNumber("1381234567"));
        assertTrue(Tools.isContainLetterAndDigital("abc12345"));
        assertFalse(Tools.isContainLetterAndDigital("abcdefgh"));
        // A letter-and-digit mix of seven characters fails while eight passes.
        assertFalse(Tools.isContainLetterAndDigital("abc1234"));
    }

    @Test
    public void laterDateComparesAsOne() {
        // Dates are "yyyy-MM" strings; the later one as the first argument gives 1.
        assertEquals(1, TimeUtil.compare_date("2019-09", "2015-09"));
        assertEquals(-1, TimeUtil.compare_date("2015-09", "2019-09"));
    }
}
