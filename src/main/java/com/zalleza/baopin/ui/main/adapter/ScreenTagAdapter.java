/*
 * Binds each ScreenBean to one row of the item_flow_tag_select layout, showing the bean's name in
 * tv_tag and setting that view's selected state from the bean's flag.
 */
package com.zalleza.baopin.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.main.bean.ScreenBean;

import java.util.List;

/**
 * 自定义标签布局
 */
public class ScreenTagAdapter extends BaseQuickAdapter<ScreenBean, BaseViewHolder> {


    public ScreenTagAdapter(List<ScreenBean> list) {
        super(R.layout.item_flow_tag_select, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean item) {
        // Both branches set the selected state, so a recycled view never keeps the state of the
        // item it showed before.
        if (item.isIsselect()){
            helper.getView(R.id.tv_tag).setSelected(true);
        }else {
            helper.getView(R.id.tv_tag).setSelected(false);
        }
        helper.setText(R.id.tv_tag, item.getName());
    }

}
