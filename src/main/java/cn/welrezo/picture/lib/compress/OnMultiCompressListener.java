/*
 * Callback for a batch compression: start, all resulting files, or error.
 */
package cn.welrezo.picture.lib.compress;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {

    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
