/*
 * Shows each ConfigurationBean as an icon cell, writing its sequence name into the label and
 * loading its resource value with Glide as the image.
 */
package com.zalleza.baopin.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.bean.ConfigurationBean;

import java.util.List;

public class IconMainAdapter extends BaseQuickAdapter<ConfigurationBean, BaseViewHolder> {
    public IconMainAdapter(List<ConfigurationBean> data) {
        super(R.layout.item_main_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigurationBean item) {
        helper.setText(R.id.tv_name,item.getConfigGroupSequenceName());
        // The resource value is the Glide model and is loaded with no transform, unlike the
        // rounded and circular images in the other adapters.
        Glide.with(getContext()).load(item.getResourcesValue()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
