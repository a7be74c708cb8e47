/*
 * Shows interviews as a sectioned list using BaseSectionQuickAdapter, which picks per entry
 * whether to bind it as a header or as an item. Header rows show a title string. Item rows show
 * one interview's enterprise, position, time, address, HR contact and circular logo.
 */
package com.zalleza.baopin.ui.mine.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.mine.bean.InterView1Bean;
import com.zalleza.baopin.ui.mine.bean.InterViewBean;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;

import java.util.List;

public class ListInterViewAdapter extends BaseSectionQuickAdapter<InterView1Bean, BaseViewHolder> {

    public ListInterViewAdapter(int listItemResId, int headerResId,
                                List<InterView1Bean> data,int type) {
        // The header layout goes to the superclass constructor, and the item layout is registered
        // separately through setNormalLayout.
        super(headerResId, data);
        setNormalLayout(listItemResId);
    }


    @Override
    protected void convertHeader(BaseViewHolder helper, InterView1Bean item) {
        // A header entry carries its title as a String in the same data slot. Any other type
        // leaves the title view as it was.
        if (item.getDataBean() instanceof String) {
            helper.setText(R.id.tv_title_name, (String) item.getDataBean());
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, InterView1Bean item) {
        // An item entry must hold an InterViewBean.DataBeanX.DataBean in that slot. The cast is
        // unchecked, so any other type throws ClassCastException.
        InterViewBean.DataBeanX.DataBean dataBean = (InterViewBean.DataBeanX.DataBean) item.getDataBean();
        helper.setText(R.id.tv_name, dataBean.getEnterpriseName());
        helper.setText(R.id.tv_ind, dataBean.getPositionName());
        // The time line is set to the same red on every bind, so recycled rows stay consistent.
        helper.setTextColor(R.id.tv_time, Color.parseColor("#FF4740"));
        helper.setText(R.id.tv_time, "面试时间： " + dataBean.getInterviewTimeHourMin());
        helper.setText(R.id.tv_adress, "地址： " + dataBean.getInterviewAddress());
        // The HR name and mobile number are separated by two full-width spaces.
        helper.setText(R.id.tv_hr, "联系人： " + dataBean.getHrName() + "　　" + dataBean.getHrMobile());

        // A non-null logo URL is loaded as a circle with the placeholder on error. Otherwise the
        // pending load is cleared and the placeholder is set directly.
        if (dataBean.getEnterpriseLogo() != null) {
            Glide.with(getContext()).load(dataBean.getEnterpriseLogo()).transform(new GlideCircleTransUtils(getContext())).error(R.mipmap.icon_seat_circle)
                    .into((ImageView) helper.getView(R.id.iv_img));
        } else {
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_img));
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_seat_circle);
        }
    }

}
