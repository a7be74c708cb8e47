// Stand-in for the NIM UIKit string helper (com.netease.nim.uikit.common.util.string.StringUtil).
package com.netease.nim.uikit.common.util.string;

import android.text.TextUtils;

public class StringUtil {
    public static boolean isEmpty(String input) {
        return TextUtils.isEmpty(input);
    }
}
