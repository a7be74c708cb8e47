// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureConfig): the served 2.7.3 asks for
// camera and activity packages that are not served.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
