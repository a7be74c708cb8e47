/*
 * A compound view that inflates its own layout into itself and passes taps on the refresh text to
 * one optional Listener. The listener is set with setRefreshListener and cleared by the public
 * no-argument init(), after which taps do nothing. The icon view is exposed so callers can change
 * its image.
 */
package com.zalleza.baopin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleza.baopin.R;

/**
 * 网络请求初始化view
 */

public class NetNotWorkView extends LinearLayout {
    private ImageView iv_icon;
    /**
     * Every constructor ends in init(context), so the children exist however the view is created.
     */
    public NetNotWorkView(Context context) {
        super(context);
        this.init(context);
    }

    public NetNotWorkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public NetNotWorkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    private Listener _listener;
    private TextView tv_refresh_network;
    private void init(Context context) {
        // Passing this with attachToRoot true makes the inflated children direct children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_net_notwork, this, true);
        tv_refresh_network = this.findViewById(R.id.tv_refresh_network);
        iv_icon= this.findViewById(R.id.iv_icon);
        tv_refresh_network.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, or after init() has cleared it, a tap is ignored.
                if (_listener != null) {
                    _listener.listener();
                }
            }
        });
    }

    /**
     * Unlike init(Context), this does not inflate anything again; it only drops the refresh
     * listener.
     */
    public void init() {
        _listener = null;
    }
    public ImageView getIvIcon(){
        return iv_icon;
    }


    public interface Listener {
        public void listener();
    }

    public void setRefreshListener(Listener listener) {
        _listener = listener;
    }

}
