// Stand-in for Android-Pickers (cn.addapp.pickers.util.ConvertUtils), which is not served.
package cn.addapp.pickers.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Reads the whole stream as UTF-8 text and closes it; an unreadable stream gives "". */
    public static String toString(InputStream is) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return "";
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
