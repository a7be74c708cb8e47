/*
 * Supplies one inflated item_flow_label view per SkillLabelBean to a FlowAdapter host, showing the
 * label's skill name in tv_tag.
 */
package com.zalleza.baopin.ui.resume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.bean.SkillLabelBean;
import com.zalleza.baopin.widget.labels.FlowAdapter;

import java.util.List;

public class SkillLabelAdapter extends FlowAdapter<SkillLabelBean> {
    private List<SkillLabelBean> datas;
    private Context context;

    public SkillLabelAdapter(List<SkillLabelBean> datas , Context context) {
        super(datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public View getView(int pos) {
        // Each call inflates a new view with no parent, so nothing is reused across positions.
        View view = LayoutInflater.from(context).inflate(R.layout.item_flow_label, null);
        TextView tvLabel = view.findViewById(R.id.tv_tag);
        // Reads from the list given at construction, so later changes to that list show up the
        // next time getView is called.
        tvLabel.setText(datas.get(pos).getSkillLabelName());
        return view;
    }

}
