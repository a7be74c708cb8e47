/*
 * Shows picked media as feedback thumbnails with a delete icon, and an item with no path acts as
 * the upload slot. For a real item the code picks the final file (crop, compression or original),
 * decides whether that path is a content URI, and gives it to Glide for a center-cropped load.
 */
package com.zalleza.baopin.ui.mine.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class FeedbackImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public FeedbackImgAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.item_feedback_img, data);
        // Registers the delete icon for child clicks, so the host learns which image to remove
        // through the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LocalMedia item) {
        ImageView imageView = helper.getView(R.id.fiv);
        // A null item or an empty path shows the upload icon with no delete button. The early
        // return skips the Glide load.
        if (item == null || TextUtils.isEmpty(item.getPath())) {
            imageView.setImageResource(R.mipmap.icon_upload);
            helper.setGone(R.id.iv_del, true);
            return;
        }
        helper.setGone(R.id.iv_del, false);
        String path = "";
        int chooseModel = item.getChooseModel();
        if (item.isCut() && !item.isCompressed()) {
            // 裁剪过
            path = item.getCutPath();
        } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = item.getCompressPath();

        } else {
            // 原图
            path = item.getPath();
        }

        // Only an untouched original may be a content URI. Cropped or compressed outputs are plain
        // file paths, so Glide gets a Uri for content paths and the String otherwise.
        boolean isContent = PictureMimeType.isContent(path)
                && !item.isCut() && !item.isCompressed();
        Object rightPath = isContent ? Uri.parse(path) : path;

        Glide.with(getContext())
                .load(rightPath)
                .centerCrop()
                .placeholder(R.color.line_e6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
