/*
 * Holds compression settings: size limits, output format (JPEG by default), gear level 3 and cache
 * directory.
 */
package cn.welrezo.picture.lib.compress;

import android.graphics.Bitmap;

import java.io.File;

public class LubanBuilder {
    int maxHeight;
    int maxWidth;
    int maxSize;
    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    int gear = 3;
    File cacheDir;

    LubanBuilder(File cacheDir) {
        this.cacheDir = cacheDir;
    }

}
