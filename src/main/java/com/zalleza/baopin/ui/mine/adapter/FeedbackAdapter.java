/*
 * Shows configuration beans as selectable feedback tags. Each row's label is the bean's group
 * sequence name, and the tag view's selected state follows whether the bean carries a non-empty
 * select string.
 */
package com.zalleza.baopin.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.bean.ConfigurationBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<ConfigurationBean, BaseViewHolder> {

    public FeedbackAdapter(@Nullable List<ConfigurationBean> data) {
        super(R.layout.item_feedback, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ConfigurationBean item) {
        helper.setText(R.id.tv_tag, item.getConfigGroupSequenceName());
        // Null and empty select strings both count as unselected. Both branches set the state
        // explicitly, so a recycled row never keeps the previous bean's selection.
        if (item.getSelect() != null && item.getSelect().length() > 0) {
            helper.getView(R.id.tv_tag).setSelected(true);
        } else {
            helper.getView(R.id.tv_tag).setSelected(false);
        }
    }
}
