/*
 * Lists City entries in item_city_list rows, showing each area name in tv_name.
 */
package com.zalleza.baopin.ui.resume.adapter;

import cn.addapp.pickers.entity.City;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;

import java.util.List;

public class CityListAdapter extends BaseQuickAdapter<City, BaseViewHolder> {


    public CityListAdapter(List<City> data) {
        super(R.layout.item_city_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        // iv_back is hidden here, while the province list shows it in the same layout.
        helper.setGone(R.id.iv_back, true);
        helper.setText(R.id.tv_name, item.getAreaName());
    }
}
