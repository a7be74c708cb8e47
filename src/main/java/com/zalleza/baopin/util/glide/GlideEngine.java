package com.zalleza.baopin.util.glide;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to the picture selector. The selector of this build asks it for no
 * loading, so it holds nothing yet; one instance serves every selector.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
