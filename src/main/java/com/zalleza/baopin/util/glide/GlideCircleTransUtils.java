/*
 * Cuts a bitmap to a circle as a Glide transformation. Every instance is equal to every other,
 * hashes the same and writes the same ID into the disk cache key, so Glide can share cached
 * results between instances.
 */
package com.zalleza.baopin.util.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: the image cut to a circle (head pictures, logos).
 */
public class GlideCircleTransUtils extends BitmapTransformation {
    private static final String ID = "com.zalleza.baopin.util.glide.GlideCircleTransUtils";

    /**
     * The context is not used, so every instance behaves the same.
     */
    public GlideCircleTransUtils(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores the instance, since no field changes the output.
        return o instanceof GlideCircleTransUtils;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
