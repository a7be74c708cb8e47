/*
 * Builds selectable tag views for a list of strings, marking at most one position as selected. The
 * two-argument constructor leaves selectPos null so no tag is selected; the three-argument one
 * selects the given index.
 */
package com.zalleza.baopin.ui.resume.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.labels.FlowAdapter;

import java.util.List;

public class FlowScreenTagAdapter extends FlowAdapter<String> {
    private List<String> datas;
    private Context context;
    /**
     * Null means no selection; nothing in this class writes it after construction.
     */
    private Integer selectPos = null;

    public FlowScreenTagAdapter(List<String> datas, Context context) {
        super(datas);
        this.datas = datas;
        this.context = context;
    }

    public FlowScreenTagAdapter(List<String> datas, Context context, int pos) {
        super(datas);
        this.datas = datas;
        this.context = context;
        selectPos = pos;
    }

    @Override
    public View getView(int pos) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_flow_tag_select, null);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        tvTag.setText(datas.get(pos));

        Log.e("111111111","22222222222");

        // selectPos is unboxed only after the null check; e.g. selectPos 2 selects the third tag
        // and deselects all others, and an index outside the list selects none.
        if (selectPos != null && selectPos == pos) {
            tvTag.setSelected(true);

        }  else {
            tvTag.setSelected(false);
        }

        return view;
    }
}
