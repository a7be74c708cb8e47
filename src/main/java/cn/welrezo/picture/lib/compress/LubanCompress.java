package cn.welrezo.picture.lib.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses picked images as the LubanBuilder says: each is scaled down by powers of two until it
 * fits maxWidth x maxHeight (or, with no limit set, until its longer side is at most 1280 px at
 * gear 3, 1920 px otherwise), then written to cacheDir in compressFormat. The result keeps each
 * image's path and gives its compressed copy.
 */
public class LubanCompress implements CompressInterface {
    private final LubanBuilder builder;
    private final List<LocalMedia> images;
    private final CompressListener listener;

    public LubanCompress(File cacheDir, List<LocalMedia> images, CompressListener listener) {
        this.builder = new LubanBuilder(cacheDir);
        this.images = images;
        this.listener = listener;
    }

    @Override
    public void compress() {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        try {
            builder.cacheDir.mkdirs();
            for (LocalMedia image : images) {
                File out = new File(builder.cacheDir, "luban_" + System.nanoTime() + ".jpg");
                compressOne(image.getPath(), out);
                result.add(new LocalMedia(image.getPath(), image.getCutPath(), out.getPath(), image.getPosition()));
            }
        } catch (Exception e) {
            listener.onCompressError(images, e.toString());
            return;
        }
        listener.onCompressSuccess(result);
    }

    private void compressOne(String path, File out) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxW = builder.maxWidth > 0 ? builder.maxWidth : (builder.gear == 3 ? 1280 : 1920);
        int maxH = builder.maxHeight > 0 ? builder.maxHeight : maxW;
        int sample = 1;
        while (options.outWidth / sample > maxW || options.outHeight / sample > maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + path);
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(builder.compressFormat, 60, stream);
        }
        bitmap.recycle();
    }
}
