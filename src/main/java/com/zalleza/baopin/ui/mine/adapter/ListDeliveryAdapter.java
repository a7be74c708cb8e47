/*
 * Binds delivery records to list rows. The position name, enterprise name, salary and delivery
 * time fill four text views, and the enterprise logo is loaded by Glide as a circle with a
 * placeholder fallback.
 */
package com.zalleza.baopin.ui.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.mine.bean.DeliveryBean;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class ListDeliveryAdapter extends BaseQuickAdapter<DeliveryBean.DataBean, BaseViewHolder> {

    public ListDeliveryAdapter(@Nullable List<DeliveryBean.DataBean> data) {
        super(R.layout.item_delivery_list, data);
    }

    public ListDeliveryAdapter() {
        super(R.layout.item_delivery_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DeliveryBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getPositionName());
        helper.setText(R.id.tv_com,item.getEnterpriseName());
        helper.setText(R.id.tv_salary,item.getSalary());
        // The delivery time string is shown exactly as the bean returns it, with no formatting
        // here.
        helper.setText(R.id.tv_ind,item.getGmtUserDelivery());

        // The logo is requested only for a non-null URL and cropped to a circle; load errors and
        // a missing URL fall back to the circular placeholder.
        if (item.getEnterpriseLogo() != null) {
            Glide.with(getContext()).load(item.getEnterpriseLogo()).transform(new GlideCircleTransUtils(getContext())).error(R.mipmap.icon_seat_circle)
                    .into((ImageView) helper.getView(R.id.iv_img));

        } else {
            // Cancels any pending Glide load on this recycled ImageView first. Otherwise an image
            // requested for an earlier row could arrive later and replace the placeholder.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_img));
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_seat_circle);
        }

    }
}
