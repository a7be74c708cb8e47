// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType): the served 2.7.3 asks for
// camera and activity packages that are not served.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** The gallery mode that lists images only. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** Whether the path is a content:// URI rather than a file path. */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
