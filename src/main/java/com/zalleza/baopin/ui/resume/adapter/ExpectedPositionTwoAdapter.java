/*
 * Lists the positions inside one category (PositionEntityListBean), marking those with a positive
 * getNumb by coloring the name base_color and showing tv_unmb.
 */
package com.zalleza.baopin.ui.resume.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.bean.PositionTypeBean;

import java.util.List;

public class ExpectedPositionTwoAdapter extends BaseQuickAdapter<PositionTypeBean.PositionEntityListBean, BaseViewHolder> {

    public ExpectedPositionTwoAdapter(List<PositionTypeBean.PositionEntityListBean> data) {
        super(R.layout.item_expected_two_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionTypeBean.PositionEntityListBean item) {

        helper.setText(R.id.tv_name, item.getEnterprisePositionName());
        // tv_unmb's text is never set here, only its visibility; a count of 0 or less hides it and
        // restores text_one, so recycled rows do not carry an old highlight.
        if (item.getNumb() > 0) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.base_color));
            helper.setGone(R.id.tv_unmb, false);
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.text_one));
            helper.setGone(R.id.tv_unmb, true);
        }
    }
}
