package com.zalleza.baopin.utils;

public class StringUtils {
    /** True for null, "" and the literal "null" that JSON fields turn into. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }
}
