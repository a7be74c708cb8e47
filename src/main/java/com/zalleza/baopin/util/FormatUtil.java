package com.zalleza.baopin.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Passwords go to the server Base64-encoded (UTF-8 bytes, no line breaks).
 */
public class FormatUtil {

    public static String encodeToString(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
