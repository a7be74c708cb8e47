/*
 * Lists privacy entries by showing each PrivacyListBean's firm name in the item_privacy_list row.
 * The rows come from the list given to the constructor.
 */
package com.zalleza.baopin.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.mine.bean.PrivacyListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class PrivacyListAdapter extends BaseQuickAdapter<PrivacyListBean, BaseViewHolder> {

    public PrivacyListAdapter(@Nullable List<PrivacyListBean> data) {
        super(R.layout.item_privacy_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PrivacyListBean item) {
        // The firm name is the only value bound, so any other views in the row keep the layout's
        // defaults.
        helper.setText(R.id.tv_name,item.getFirmName());

    }
}
