/*
 * Shows enterprise-name beans in a list by reusing the city-list row layout. Each row gets the
 * bean's enterprise name, and that layout's back icon is hidden on every row.
 */
package com.zalleza.baopin.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.mine.bean.EnterpriseNameBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 企业name适配器
 */

public class EnterpriseNameAdapter extends BaseQuickAdapter<EnterpriseNameBean, BaseViewHolder> {

    public EnterpriseNameAdapter(@Nullable List<EnterpriseNameBean> data) {
        super(R.layout.item_city_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, EnterpriseNameBean item) {
        // The shared city-list layout has a back icon that this list never uses, so it is hidden
        // on every bind.
        helper.setGone(R.id.iv_back,true);
        helper.setText(R.id.tv_name, item.getEnterpriseName());
    }
}
