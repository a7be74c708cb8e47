/*
 * Holds the picker options as a mutable bean that callers fill with setters before
 * PictureConfig.init. Of these fields, PictureSelectActivity reads type, selectMode, maxSelectNum
 * and compressFlag.
 */
package cn.welrezo.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * What the picker offers: images (type 1) or videos (type 2), one (selectMode 2) or several
 * (selectMode 1, at most maxSelectNum), and whether picked images are compressed (compressFlag 1).
 */
public class FunctionConfig {
    public static final int TYPE_IMAGE = 1;
    /**
     * The picker treats every type other than this one as images, so unknown values behave like
     * TYPE_IMAGE.
     */
    public static final int TYPE_VIDEO = 2;
    /**
     * The only selectMode value that allows several picks.
     */
    public static final int MODE_MULTIPLE = 1;

    private int type = TYPE_IMAGE;
    private boolean enableCrop;
    private int copyMode;
    /**
     * Defaults to 2, a single pick; any value other than MODE_MULTIPLE behaves the same.
     */
    private int selectMode = 2;
    /**
     * Caps how many returned items are copied; zero or less copies none, and observers then get an
     * empty list.
     */
    private int maxSelectNum = 9;
    private boolean showCamera;
    private boolean enablePreview;
    private boolean previewVideo;
    private int recordVideoDefinition;
    private int recordVideoSecond;
    private boolean checkNumMode;
    private int compressQuality = 100;
    private int imageSpanCount = 4;
    /**
     * Starts as an empty list rather than null.
     */
    private List<LocalMedia> selectMedia = new ArrayList<LocalMedia>();
    /**
     * Defaults to 0; only the value 1 makes the picker compress, and then only for images.
     */
    private int compressFlag;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean isEnableCrop() { return enableCrop; }
    public void setEnableCrop(boolean enableCrop) { this.enableCrop = enableCrop; }
    public void setCopyMode(int copyMode) { this.copyMode = copyMode; }
    public int getSelectMode() { return selectMode; }
    public void setSelectMode(int selectMode) { this.selectMode = selectMode; }
    public int getMaxSelectNum() { return maxSelectNum; }
    public void setMaxSelectNum(int maxSelectNum) { this.maxSelectNum = maxSelectNum; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public void setEnablePreview(boolean enablePreview) { this.enablePreview = enablePreview; }
    public void setPreviewVideo(boolean previewVideo) { this.previewVideo = previewVideo; }
    public void setRecordVideoDefinition(int definition) { this.recordVideoDefinition = definition; }
    public int getRecordVideoSecond() { return recordVideoSecond; }
    public void setRecordVideoSecond(int seconds) { this.recordVideoSecond = seconds; }
    public void setCheckNumMode(boolean checkNumMode) { this.checkNumMode = checkNumMode; }
    public int getCompressQuality() { return compressQuality; }
    public void setCompressQuality(int quality) { this.compressQuality = quality; }
    public void setImageSpanCount(int count) { this.imageSpanCount = count; }
    public List<LocalMedia> getSelectMedia() { return selectMedia; }
    /**
     * Keeps the caller's list itself, so later changes to it show through getSelectMedia.
     */
    public void setSelectMedia(List<LocalMedia> selectMedia) { this.selectMedia = selectMedia; }
    public int getCompressFlag() { return compressFlag; }
    public void setCompressFlag(int compressFlag) { this.compressFlag = compressFlag; }
}
