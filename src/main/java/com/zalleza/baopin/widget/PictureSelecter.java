/*
 * Holds picker options in fields, lets callers change some of them through string key/value pairs,
 * and then turns them into a FunctionConfig in open(). open() passes that config to
 * PictureConfig.init and opens the album with the callback given to the constructor. Calls to
 * setting(...) affect only later calls to open(). The options persist between launches, so each
 * open() reuses whatever earlier settings left in place.
 */
package com.zalleza.baopin.widget;

import android.content.Context;

import cn.welrezo.picture.lib.model.FunctionConfig;
import cn.welrezo.picture.lib.model.PictureConfig;

import com.zalleza.baopin.utils.CommonUtils;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PictureSelecter {
    private int selectType = FunctionConfig.TYPE_IMAGE; //图片为1 视频为2
    private int maxSelectNum = 9;
    private int compressFlag = 1;
    /**
     * Starts at 2; "multiple" set to anything but "true", or a non-numeric "multiple-length", puts
     * it back to 2.
     */
    private int selectMode = 2;
    private boolean isShow = true;
    /**
     * Changed only by "crop-ratio" and only to one of the values listed there.
     */
    private int copyMode = 0;
    private boolean enablePreview = false;
    private boolean isPreviewVideo = false;
    private boolean enableCrop = false;
    private boolean theme = false;
    private boolean selectImageType = false;
    private int cropW = 0;
    private int cropH = 0;
    private int compressW = 0;
    private Context ctx;
    /**
     * Seconds passed to setRecordVideoSecond; setting(...) keeps it between 1 and 60.
     */
    private int videoLenth = 5;
    private boolean isCompress = false;
    private boolean isCheckNumMode = false;
    /**
     * Passed to the config as the already-selected media on each open().
     */
    private List<LocalMedia> selectMedia = new ArrayList<LocalMedia>();
    private PictureConfig.OnSelectResultCallback onSelectResultCallback;

    public PictureSelecter(Context context, PictureConfig.OnSelectResultCallback callback) {
        this.ctx = context;
        this.onSelectResultCallback = callback;
    }

    /**
     * Prints the result count and each item's compress, crop and original paths and position to
     * standard output.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // 结果回调
            System.out.println(resultList.size());
            for (LocalMedia lc : resultList) {
                System.out.println("Compress" + lc.getCompressPath());
                System.out.println("CutPath" + lc.getCutPath());
                System.out.println("Path" + lc.getPath());
                System.out.println("Position" + lc.getPosition());
            }
        }
    };

    /**
     * Copies the current fields into a fresh config each time; record definition, compress
     * quality, span count and compress flag are fixed literals here.
     */
    public void open() {
        FunctionConfig config = new FunctionConfig();
        config.setType(selectType);
        config.setEnableCrop(enableCrop);
        config.setCopyMode(copyMode);
        config.setSelectMode(selectMode);
        config.setMaxSelectNum(maxSelectNum);
        config.setShowCamera(isShow);
        config.setEnablePreview(enablePreview);
        config.setPreviewVideo(isPreviewVideo);
        config.setRecordVideoDefinition(1); // 视频清晰度
        config.setRecordVideoSecond(videoLenth); // 视频秒数
        config.setCheckNumMode(isCheckNumMode); // 是否显示QQ样式的数字效果
        config.setCompressQuality(100); // 压缩质量
        config.setImageSpanCount(4); // 每行个数
        config.setSelectMedia(selectMedia); // 已选择的媒体
        config.setCompressFlag(1);  // 压缩标志
        // Installs the config just built, and the album is then opened through getPictureConfig()
        // with the constructor's callback.
        PictureConfig.init(config);
        // 启动相册
        PictureConfig.getPictureConfig().openPhoto(ctx, onSelectResultCallback);
    }

    /**
     * Wraps a single pair in a map so that one key goes through the same rules as many.
     */
    public void setting(String key, String val) {
        Map<String, String> tmp_has = new HashMap<String, String>();
        tmp_has.put(key, val);
        setting(tmp_has);
    }

    /**
     * Keys not listed below are ignored. A null key, or a null value for any listed key, throws
     * NullPointerException. Because HashMap order is unspecified, a map holding both "multiple"
     * and a non-numeric "multiple-length" can end with either selectMode.
     */
    public void setting(Map<String, String> setting) {
        Set<String> keys = setting.keySet();
        String val;
        for (String s :
                keys) {
            val = setting.get(s);
            switch (s) {
                case "multiple": //是否多选
                    if (val.equals("true")) {
                        this.selectMode = FunctionConfig.MODE_MULTIPLE;
                    } else {
                        this.selectMode = 2;
                    }
                    break;
                case "crop": //是否裁切
                    // Crop and preview are switched as a pair: "true" gives crop on and preview
                    // off, and any other value gives crop off and preview on.
                    if (val.equals("true")) {
                        this.enableCrop = true;
                        this.enablePreview = false;
                    } else {
                        this.enableCrop = false;
                        this.enablePreview = true;
                    }
                    break;
                case "crop-ratio": //裁切比例
                    // Only "0", "32", "34", "11" and "169" are accepted; any other value leaves
                    // copyMode as it was.
                    switch (val) {
                        case "0":
                            this.copyMode = 0;
                            break;
                        case "32":
                            this.copyMode = 32;
                            break;
                        case "34":
                            this.copyMode = 34;
                            break;
                        case "11":
                            this.copyMode = 11;
                            break;
                        case "169":
                            this.copyMode = 169;
                            break;
                        default:
                            break;
                    }
                    break;
                case "multiple-length": //选择几张
                    // Clamped to 1..9: "12" becomes 9 and "0" becomes 1. A non-numeric value
                    // leaves maxSelectNum unchanged and resets selectMode to 2 instead.
                    if (CommonUtils.isNumeric(val)) {
                        int tmp_num = Integer.parseInt(val);
                        if (tmp_num > 9) {
                            tmp_num = 9;
                        }
                        if (tmp_num < 1) {
                            tmp_num = 1;
                        }
                        this.maxSelectNum = tmp_num;
                    } else {
                        this.selectMode = 2;
                    }
                    break;
                case "type": //选择类型
                    // Only the exact string "video" selects video; anything else, including
                    // "Video", selects images.
                    if (val.equals("video")) {
                        this.selectType = FunctionConfig.TYPE_VIDEO;
                    } else {
                        this.selectType = FunctionConfig.TYPE_IMAGE;
                    }
                    break;
                case "video-length"://选择视频长度
                    // Clamped to 1..60: "90" becomes 60 and "0" becomes 1. A non-numeric value
                    // resets the length to 5.
                    if (CommonUtils.isNumeric(val)) {
                        int tmp_num = Integer.parseInt(val);
                        if (tmp_num > 60) {
                            tmp_num = 60;
                        }
                        if (tmp_num < 1) {
                            tmp_num = 1;
                        }
                        this.videoLenth = tmp_num;
                    } else {
                        this.videoLenth = 5;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
