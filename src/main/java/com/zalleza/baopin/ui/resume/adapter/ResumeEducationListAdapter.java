/*
 * Renders a resume's education entries: school badge, school name, degree with major, and year
 * range. Every field is set on each bind, falling back to empty text or a placeholder image when
 * data is missing, so recycled rows never show a previous entry's values.
 */
package com.zalleza.baopin.ui.resume.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.bean.ResumeBean;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;

import java.util.List;

public class ResumeEducationListAdapter extends BaseQuickAdapter<ResumeBean.EducationExperiencesBean, BaseViewHolder> {


    public ResumeEducationListAdapter(List<ResumeBean.EducationExperiencesBean> data) {
        super(R.layout.item_resume_edu_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBean.EducationExperiencesBean item) {

        // A null URL shows icon_seat_school, dropping a reused row's badge or its pending load, and
        // a failed load falls back to it too.
        if (item.getSchoolBadgeUrl() != null) {
            // The badge is loaded asynchronously and cropped through GlideCircleTransUtils before
            // it lands in iv_school.
            Glide.with(getContext()).load(item.getSchoolBadgeUrl()).transform(new GlideCircleTransUtils(getContext())).error(R.mipmap.icon_seat_school).into((ImageView) helper.getView(R.id.iv_school));
        } else {
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_school));
            helper.setImageResource(R.id.iv_school, R.mipmap.icon_seat_school);
        }

        // An absent school name blanks tv_name rather than leaving a recycled row's old name.
        if (item.getSchoolName() != null) {
            helper.setText(R.id.tv_name, item.getSchoolName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // Both parts are required; e.g. "Bachelor" and "Physics" give "Bachelor·Physics", and if
        // either is null the line is blank instead of half-filled.
        if (item.getMajorName() != null && item.getEducationBackground() != null) {
            helper.setText(R.id.tv_major, item.getEducationBackground() + "·" + item.getMajorName());
        } else {
            helper.setText(R.id.tv_major, "");
        }

        // Years are joined as given, e.g. 2015 and 2019 give "2015 - 2019"; if either is null the
        // line stays empty.
        if (item.getEnrollmentYear() != null && item.getGraduationYear() != null) {
            helper.setText(R.id.tv_time, item.getEnrollmentYear() + " - " + item.getGraduationYear());
        } else {
            helper.setText(R.id.tv_time, "");
        }

    }
}
