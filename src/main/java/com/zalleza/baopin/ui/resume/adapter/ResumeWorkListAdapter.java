/*
 * Renders work experience rows: company name, job title with city, and employment period. Each
 * text is cleared when its data is missing so recycled rows never show an earlier entry's values.
 */
package com.zalleza.baopin.ui.resume.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.bean.ResumeBean;

import java.util.List;

public class ResumeWorkListAdapter extends BaseQuickAdapter<ResumeBean.WorkExperiencesBean, BaseViewHolder> {


    public ResumeWorkListAdapter(List<ResumeBean.WorkExperiencesBean> data) {
        super(R.layout.item_resume_work_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBean.WorkExperiencesBean item) {
        if (item.getCompanyName() != null) {
            helper.setText(R.id.tv_name, item.getCompanyName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // Title and city are joined with a middle dot only when both exist; otherwise tv_job is
        // emptied.
        if (item.getJobTitle() != null && item.getCompanyAddressCity() != null) {
            helper.setText(R.id.tv_job, item.getJobTitle() + "·" + item.getCompanyAddressCity());
        } else {
            helper.setText(R.id.tv_job, "");
        }

        // Both times must be present for any period to show; otherwise tv_time is cleared.
        if (item.getEntryTime() != null && item.getResignationTime() != null) {
            // A resignation time of "-1" marks a job still held and is shown as 至今; e.g. entry
            // 2020-03 with -1 reads "2020-03 - 至今".
            if (item.getResignationTime().equals("-1")) {
                helper.setText(R.id.tv_time, item.getEntryTime() + " - " + "至今");
            } else {
                helper.setText(R.id.tv_time, item.getEntryTime() + " - " + item.getResignationTime());
            }
        } else {
            helper.setText(R.id.tv_time, "");
        }

    }
}
