/*
 * Shows each search key as one row of a ListView, using the platform's single-line text layout.
 */
package com.zalleza.baopin.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history rows. The handler is the screen's, which takes message 20 with a key as a
 * search.
 */
public class SearchkeyListAdapter extends BaseAdapter {
    private final Context mContext;
    private final Handler mHandler;
    private List<String> mKeys = new ArrayList<String>();

    public SearchkeyListAdapter(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public void setData(List<String> keys) {
        // Null is stored as an empty list; any other list is kept by reference, not copied.
        mKeys = keys == null ? new ArrayList<String>() : keys;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mKeys.size();
    }

    @Override
    public Object getItem(int position) {
        return mKeys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with a key across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row gets the parent's layout
            // params; the layout's root is a TextView, which is why the next line can cast it.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mKeys.get(position));
        return convertView;
    }
}
