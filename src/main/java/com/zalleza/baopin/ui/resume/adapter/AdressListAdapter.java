/*
 * Lists Province entries, one item_city_list row each, showing the area name in tv_name.
 */
package com.zalleza.baopin.ui.resume.adapter;

import cn.addapp.pickers.entity.Province;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;

import java.util.List;

public class AdressListAdapter extends BaseQuickAdapter<Province, BaseViewHolder> {


    public AdressListAdapter(List<Province> data) {
        super(R.layout.item_city_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Province item) {
        // Unlike the city, county, school and certificate lists that share this row layout,
        // province rows keep iv_back visible.
        helper.setGone(R.id.iv_back, false);
        helper.setText(R.id.tv_name, item.getAreaName());
    }
}
