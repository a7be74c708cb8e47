package cn.welrezo.picture.lib.compress;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * describe: 压缩接口
 */

public interface CompressInterface {
    void compress();
    /**
     * public Interface
     **/
    interface CompressListener {
        /**
         * Callback interface on compression success
         */
        void onCompressSuccess(List<LocalMedia> images);

        /**
         * Callback interface on compression failed
         */
        void onCompressError(List<LocalMedia> images, String msg);
    }
}
