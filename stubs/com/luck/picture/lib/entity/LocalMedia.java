// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia): the served 2.7.3 asks for
// camera and activity packages that are not served. One picked file. The stand-in picker neither crops nor
// compresses, so a pick has no cut or compressed copy.
package com.luck.picture.lib.entity;

import java.io.File;

public class LocalMedia {
    private final String path;
    private final int chooseModel;

    public LocalMedia(String path, int chooseModel) {
        this.path = path;
        this.chooseModel = chooseModel;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    public int getChooseModel() {
        return chooseModel;
    }

    public String getFileName() {
        return new File(path).getName();
    }
}
