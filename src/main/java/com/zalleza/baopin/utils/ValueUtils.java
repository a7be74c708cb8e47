/*
 * Static checks for empty text and for empty org.json arrays and objects.
 */
package com.zalleza.baopin.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ValueUtils {
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tells whether the two sequences are equal rather than empty: true when both are null or
     * str1.equals(str2), so (null,"a") and ("a",null) both give false.
     */
    public static boolean isEmpty(CharSequence str1, CharSequence str2) {
        if (str1 == null) {
            if (null == str2) {
                return true;
            }
            return false;
        } else {
            return str1.equals(str2);
        }
    }
    /**
     * 判断json数组是否为空
     */
    public static boolean isEmpty(JSONArray jsonArray) {
        // Also treats the JSONObject.NULL marker as empty.
        if (null == jsonArray
                || JSONObject.NULL == jsonArray|| jsonArray.length() == 0) {
            return true;
        }
        return false;
    }
    /**
     * 判断json对象是否为空
     */
    public static boolean isEmpty(JSONObject jsonObject) {
        if (null == jsonObject
                || JSONObject.NULL == jsonObject|| jsonObject.length() == 0) {
            return true;
        }
        return false;
    }
}
