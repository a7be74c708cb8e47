/*
 * Binds each IconMainBean into a list cell: the name goes into the label, and the image value is
 * loaded with Glide into the icon view with no transform.
 */
package com.zalleza.baopin.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.main.bean.IconMainBean;

import java.util.List;

public class ListMyAdapter extends BaseQuickAdapter<IconMainBean, BaseViewHolder> {
    public ListMyAdapter(List<IconMainBean> data) {
        super(R.layout.item_my_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconMainBean item) {
        helper.setText(R.id.tv_name,item.getName());
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
