// Stand-in for the uCrop entities bundled with the PictureSelector 1.x picker
// (com.yalantis.ucrop.entity.LocalMedia), which are not served: one picked image file, with the paths
// of its cropped and compressed copies when it has them, and its place in the picker's list.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String cutPath;
    private final String compressPath;
    private final int position;

    public LocalMedia(String path, String cutPath, String compressPath, int position) {
        this.path = path;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public int getPosition() {
        return position;
    }
}
