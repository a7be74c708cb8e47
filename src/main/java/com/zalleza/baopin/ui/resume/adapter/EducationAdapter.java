/*
 * Lists SchoolBean entries by school name in the shared item_city_list row layout.
 */
package com.zalleza.baopin.ui.resume.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.bean.SchoolBean;

import java.util.List;

public class EducationAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {

    public EducationAdapter(List<SchoolBean> data) {
        super(R.layout.item_city_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean item) {
        // iv_back is hidden in every school row, matching the city and county lists built on the
        // same layout.
        helper.setGone(R.id.iv_back, true);
        helper.setText(R.id.tv_name, item.getSchoolName());
    }
}
