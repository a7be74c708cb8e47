/*
 * Sets Glide's app-wide options: manifest module parsing is turned off, and when the app's
 * external files directory exists, the image disk cache moves there under "imageCache" with a cap
 * of 50 * 1024 * 1024 = 52,428,800 bytes.
 */
package com.zalleza.baopin.imageloader;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

/**
 * 上下文可为ApplicationContext(生命周期与整个应用一致)和ActivityContext(生命周期与某个Activity一致)
 * 禁用manifest解析(false)用来减少应用启动时间，提高性能
 * */
@GlideModule
public class OkHttpGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 配置diskCache位置为外部存储，改写diskCache的大小为50MB
        File file = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; then no disk cache
        // is set and Glide keeps its default.
        if (file != null) {//SD卡存在的时候
            String path = file.getAbsolutePath();
            builder.setDiskCache(new DiskLruCacheFactory(path, "imageCache", 50 * 1024 * 1024L));
        }
    }

}
