/*
 * Supplies label views to a FlowAdapter host for a list of strings, inflating one item_flow_label
 * view per position with the string in tv_tag.
 */
package com.zalleza.baopin.ui.resume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.labels.FlowAdapter;

import java.util.List;

public class FlowLabelAdapter extends FlowAdapter<String> {
    private List<String> datas;
    private Context context;

    public FlowLabelAdapter(List<String> datas , Context context) {
        // The list is kept both by the superclass and here, so getView reads the same list object
        // the adapter was built with.
        super(datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public View getView(int pos) {
        // A new view is inflated with no parent on every call, so no view is reused between
        // positions.
        View view = LayoutInflater.from(context).inflate(R.layout.item_flow_label, null);
        TextView tvLabel = view.findViewById(R.id.tv_tag);
        tvLabel.setText(datas.get(pos));
        return view;
    }

}
