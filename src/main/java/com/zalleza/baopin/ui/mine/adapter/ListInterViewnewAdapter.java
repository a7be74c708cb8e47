/*
 * Shows interviews as a sectioned list in the same way as ListInterViewAdapter, with header rows
 * showing a title string. Here the time line depends on a mode flag and the interview status. In
 * mode 2, a status containing 待面试 or 已面试 is shown as text in blue or grey. Every other case shows
 * the interview time in red. Item rows bind only the enterprise, position, time line and logo,
 * with no address or HR contact.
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

public class ListInterViewnewAdapter extends BaseSectionQuickAdapter<InterView1Bean, BaseViewHolder> {

    /**
     * The constructor always overwrites this with its argument. Only the value 2 turns on the
     * status display in convert.
     */
    private int type=2;
    public ListInterViewnewAdapter(int listItemResId, int headerResId,
                                   List<InterView1Bean> data, int type) {
        super(headerResId, data);
        setNormalLayout(listItemResId);
        this.type=type;
    }


    @Override
    protected void convertHeader(BaseViewHolder helper, InterView1Bean item) {
        if (item.getDataBean() instanceof String) {
            helper.setText(R.id.tv_title_name, (String) item.getDataBean());
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, InterView1Bean item) {
        // The unchecked cast requires every item entry to hold an
        // InterViewBean.DataBeanX.DataBean. Any other type throws ClassCastException.
        InterViewBean.DataBeanX.DataBean dataBean = (InterViewBean.DataBeanX.DataBean) item.getDataBean();
        helper.setText(R.id.tv_name, dataBean.getEnterpriseName());
        helper.setText(R.id.tv_ind, dataBean.getPositionName());
        // The 待面试 check runs first, so a status containing both substrings shows blue. A null
        // status falls through to the time display. For example, mode 2 with status "已面试" gives
        // grey status text, while mode 1 with that status gives red "面试时间 " followed by the hour
        // and minute.
        if (type == 2&&dataBean.getInterviewStatus()!=null&&dataBean.getInterviewStatus().contains("待面试")) {
            helper.setTextColor(R.id.tv_time, Color.parseColor("#32AAE9"));
            helper.setText(R.id.tv_time,dataBean.getInterviewStatus());
        }
        else if (type == 2&&dataBean.getInterviewStatus()!=null&&dataBean.getInterviewStatus().contains("已面试")){
            helper.setTextColor(R.id.tv_time, Color.parseColor("#666666"));
            helper.setText(R.id.tv_time,dataBean.getInterviewStatus());
        }
        else {
            // Every branch sets both the color and the text, so a recycled row never keeps the
            // previous row's status color.
            helper.setTextColor(R.id.tv_time, Color.parseColor("#FF4740"));
            helper.setText(R.id.tv_time, "面试时间 " + dataBean.getInterviewTimeHourMin());
        }
        if (dataBean.getEnterpriseLogo() != null) {
            Glide.with(getContext()).load(dataBean.getEnterpriseLogo()).transform(new GlideCircleTransUtils(getContext())).error(R.mipmap.icon_seat_circle)
                    .into((ImageView) helper.getView(R.id.iv_img));
        } else {
            // Cancels any pending Glide request on the reused view before the placeholder is set,
            // so a late image cannot overwrite it.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_img));
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_seat_circle);
        }
    }

}
