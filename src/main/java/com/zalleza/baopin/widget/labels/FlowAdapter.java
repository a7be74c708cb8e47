package com.zalleza.baopin.widget.labels;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of an AutoFlowLayout, one for each item of the list.
 */
public abstract class FlowAdapter<T> {
    private final List<T> datas;

    public FlowAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public abstract View getView(int position);
}
