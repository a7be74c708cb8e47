/*
 * Binds company list rows. Each row shows the enterprise name, a one-line summary of nature,
 * listing state and scale joined by " · ", and the enterprise logo loaded by Glide and cropped to
 * a circle.
 */
package com.zalleza.baopin.ui.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.mine.bean.CompanyBean;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class ListCompanyAdapter extends BaseQuickAdapter<CompanyBean.DataBean, BaseViewHolder> {

    public ListCompanyAdapter(@Nullable List<CompanyBean.DataBean> data) {
        super(R.layout.item_company_list, data);
    }

    public ListCompanyAdapter() {
        super(R.layout.item_company_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CompanyBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getEnterpriseName());
        // The three values are joined with " · " in a fixed order. For example, nature "Private",
        // state "Listed" and scale "100" give "Private · Listed · 100".
        helper.setText(R.id.tv_ind,item.getEnterpriseNatureName()+" · "+item.getListedState()+ " · "+item.getEnterpriseScale());
        // The logo is requested only when its URL is non-null, cropped to a circle, with the
        // circular placeholder shown if loading fails or there is no URL.
        if (item.getEnterpriseLogo() != null) {

            Glide.with(getContext()).load(item.getEnterpriseLogo()).transform(new GlideCircleTransUtils(getContext())).error(R.mipmap.icon_seat_circle)
                    .into((ImageView) helper.getView(R.id.iv_img));

        } else {
            // Clearing cancels any Glide request still pending on this recycled view. Without it,
            // a late image for an earlier row could overwrite the placeholder set next.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_img));
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_seat_circle);
        }
    }
}
