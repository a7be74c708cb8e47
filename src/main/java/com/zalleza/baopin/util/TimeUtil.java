package com.zalleza.baopin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the resume (entry and leave times), written year-month as "yyyy-MM"; a longer date
 * such as "yyyy-MM-dd" is compared by its year and month.
 */
public class TimeUtil {

    /** 1 when first is after second, -1 when before, 0 when equal or either cannot be read. */
    public static int compare_date(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        try {
            Date a = format.parse(first);
            Date b = format.parse(second);
            return Integer.signum(a.compareTo(b));
        } catch (ParseException e) {
            return 0;
        }
    }
}
