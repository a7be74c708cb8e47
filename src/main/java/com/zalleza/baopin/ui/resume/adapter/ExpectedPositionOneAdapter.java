/*
 * Lists position categories and highlights any whose getNumb is positive: the name turns
 * base_color and tv_unmb shows the count. Otherwise the name uses text_one and tv_unmb is hidden.
 */
package com.zalleza.baopin.ui.resume.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.bean.PositionTypeBean;

import java.util.List;

public class ExpectedPositionOneAdapter extends BaseQuickAdapter<PositionTypeBean, BaseViewHolder> {

    public ExpectedPositionOneAdapter(List<PositionTypeBean> data) {
        super(R.layout.item_expected_one_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionTypeBean item) {
        helper.setText(R.id.tv_name, item.getEnterprisePositionName());
        // Both branches set color and visibility, so a recycled row never keeps an earlier item's
        // highlight; e.g. numb 3 shows "3", numb 0 hides the badge.
        if (item.getNumb() > 0) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.base_color));
            // Appending an empty string turns the int into text, since an int passed to setText
            // would be taken as a string resource id.
            helper.setText(R.id.tv_unmb, item.getNumb() + "");
            helper.setGone(R.id.tv_unmb, false);
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.text_one));
            helper.setGone(R.id.tv_unmb, true);
        }
    }
}
