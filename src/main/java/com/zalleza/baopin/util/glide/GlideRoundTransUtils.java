/*
 * Center-crops a bitmap to the requested size and rounds its corners, as a Glide transformation.
 * Its identity includes the pixel radius, so equality, hash and disk cache key differ only between
 * radii.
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
 * Glide transformation: the image center-cropped with rounded corners of radius dp (4 by default).
 */
public class GlideRoundTransUtils extends BitmapTransformation {
    private static final String ID = "com.zalleza.baopin.util.glide.GlideRoundTransUtils";
    private final int radius;

    public GlideRoundTransUtils(Context context) {
        this(context, 4);
    }

    public GlideRoundTransUtils(Context context, int dp) {
        // The dp value is turned into pixels with the screen density and rounded. For example, 4
        // dp at density 2.75 gives 11 px.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final output size, not on corners that
        // the crop would cut away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransUtils && ((GlideRoundTransUtils) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is appended to the ID so that cached images of different radii get different
        // keys.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
