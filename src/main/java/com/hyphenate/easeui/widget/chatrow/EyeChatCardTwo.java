/*
 * A chat-list row for a second card layout, picked by message direction. Setup puts the message's
 * "USERNAME" attribute in the header view and sends taps on the single button to
 * itemClickListener.onMessageButton with the tapped view. A missing attribute is logged, and the
 * header and button are then left unset.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

public class EyeChatCardTwo extends EaseChatRow{

    private TextView tv_name;
    private TextView tv_button_one;
    private Context mContext;
    private ImageView iv_img;
    private TextView tv_name_name;
    private TextView tv_name_jianjie;
    private ImageView iv_img_gongsi;
    private TextView tv_name_gongsi;
    private TextView tv_name_zhiwei;

    public EyeChatCardTwo(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.mContext=context;
    }

    @Override
    protected void onInflateView() {
        // Both layouts must contain every id bound in onFindViewById, or that field stays null.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.eye_row_received_cards1 : R.layout.eye_row_sent_cards1, this);

    }

    @Override
    protected void onFindViewById() {
        tv_name= findViewById(R.id.tv_name_card);
        iv_img = findViewById(R.id.iv_img);
        tv_name_name = findViewById(R.id.tv_name_name);
        tv_name_jianjie = findViewById(R.id.tv_name_jianjie);
        iv_img_gongsi = findViewById(R.id.iv_img_gongsi);
        tv_name_gongsi = findViewById(R.id.tv_name_gongsi);
        tv_name_zhiwei = findViewById(R.id.tv_name_zhiwei);
        tv_button_one= findViewById(R.id.tv_button_one);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Refreshes the whole list through the adapter, not just this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        /**
         * 设置数据
         */
        try {
            // "USERHEADER", "USERNAME", "NAME1" and "USERCITY" are all required. If any is
            // missing, HyphenateException skips both the header text and the button listener.
            message.getStringAttribute("USERHEADER");
            String userName = message.getStringAttribute("USERNAME");
            message.getStringAttribute("NAME1");
            message.getStringAttribute("USERCITY");
            tv_name.setText(userName);

            if (tv_button_one != null) {
                // The tapped view is passed so the listener can tell this button apart from those
                // on other card rows.
                tv_button_one.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onMessageButton(message,v);
                        }
                    }
                });
            }

        } catch (HyphenateException e) {
            e.printStackTrace();
        }



    }

}
