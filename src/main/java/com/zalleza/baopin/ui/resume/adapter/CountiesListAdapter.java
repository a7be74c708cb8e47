/*
 * Lists County entries in item_city_list rows, showing each area name in tv_name.
 */
package com.zalleza.baopin.ui.resume.adapter;

import cn.addapp.pickers.entity.County;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;

import java.util.List;

public class CountiesListAdapter extends BaseQuickAdapter<County, BaseViewHolder> {


    public CountiesListAdapter(List<County> data) {
        super(R.layout.item_city_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, County item) {
        // iv_back is hidden for every county row, as in the city list, unlike the province list.
        helper.setGone(R.id.iv_back, true);
        helper.setText(R.id.tv_name, item.getAreaName());
    }
}
