/*
 * A chat-list row that draws a job card in one of three forms, chosen by the message's "type"
 * string attribute: a position card ("positionApply"), an interview invitation ("interviewApply")
 * or an accepted interview ("interviewApplySure"). The layout is picked by message direction.
 * onFindViewById must have bound the view fields before onSetUpView uses them. Each form reads a
 * JSON string attribute, parses it with Gson into a bean, writes its fields into the views and
 * sets button labels. It also routes both buttons to itemClickListener.onMessageButton with the
 * tapped view, so the listener tells the buttons apart by that view.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.ChatInterViewTypeBean;
import com.hyphenate.easeui.model.ChatPositionTypeBean;
import com.hyphenate.exceptions.HyphenateException;

public class EyeChatCard extends EaseChatRow{

    private TextView tv_name;
    private TextView tv_name_zhiwei;
    private TextView tv_name_jiaqian;
    private TextView tv_name_gongsi;
    private TextView tv_name_dizhi;
    private TextView tv_button_one;
    private TextView tv_button_two;
    private RelativeLayout rv_time;
    private TextView tv_time;
    private TextView tv_name_adress;
    private TextView tv_name_hrphone;
    private Context mContext;

    public EyeChatCard(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.mContext=context;
    }

    @Override
    protected void onInflateView() {
        // Received messages use the received layout and all others the sent layout; both layouts
        // need every id looked up in onFindViewById, or that field stays null.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.eye_row_received_cards : R.layout.eye_row_sent_cards, this);

    }

    @Override
    protected void onFindViewById() {
        // The card's header text lives in the view with id tv_name_card.
        tv_name= findViewById(R.id.tv_name_card);
        tv_name_zhiwei= findViewById(R.id.tv_name_zhiwei);
        tv_name_jiaqian= findViewById(R.id.tv_name_jiaqian);
        tv_name_gongsi= findViewById(R.id.tv_name_gongsi);
        tv_name_dizhi= findViewById(R.id.tv_name_dizhi);

        rv_time= findViewById(R.id.rv_time);
        tv_time= findViewById(R.id.tv_time);
        tv_name_adress= findViewById(R.id.tv_name_adress);
        tv_name_hrphone= findViewById(R.id.tv_name_hrphone);
        tv_button_one= findViewById(R.id.tv_button_one);
        tv_button_two= findViewById(R.id.tv_button_two);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Refreshes the whole list through the adapter rather than redrawing only this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        // A missing attribute gives the empty default, which matches no branch, so an unknown or
        // absent type leaves every view as it was.
        String type=message.getStringAttribute("type","");
        if(type.equals("positionApply")){ //职位名片
            try {
                // Without a default, a missing attribute throws HyphenateException, which jumps to
                // the catch and skips all the view updates below.
                String card=message.getStringAttribute("positionApply");
                // The position card has no header or interview time, so both are hidden. The
                // interview branches set them visible again, so each branch sets visibility
                // itself.
                rv_time.setVisibility(View.GONE);
                tv_name.setVisibility(View.GONE);

                Gson gson=new Gson();
                // Gson maps JSON keys onto the bean's field names; keys that are absent leave 0 or
                // null, which are printed as is.
                ChatPositionTypeBean chatPositionTypeBean=gson.fromJson(card,ChatPositionTypeBean.class);

                tv_name_zhiwei.setText(chatPositionTypeBean.getPositionName());
                // Salary shown as a range in "w" units, e.g. 20 and 35 become "20w - 35w".
                tv_name_jiaqian.setText(chatPositionTypeBean.getSalaryBelow()+"w - "+chatPositionTypeBean.getSalaryTop()+"w");
                tv_name_gongsi.setText(chatPositionTypeBean.getEnterpriseName());
                // City, experience text and minimum education are joined by single spaces, e.g.
                // "CityA 3-5 years Bachelor"; a null part is printed as "null".
                tv_name_dizhi.setText(chatPositionTypeBean.getPositionAddressCity()+" "+chatPositionTypeBean.getExperience()+" "+chatPositionTypeBean.getEducationBelow());

                tv_button_one.setText("查看详情");
                tv_button_two.setText("查看企业");

                if (tv_button_one != null) {
                    // Both buttons call the same callback. Which action runs depends on the view
                    // passed in, not on the label text set above.
                    tv_button_one.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onMessageButton(message,v);
                            }

                        }
                    });
                }
                if (tv_button_two != null) {
                    tv_button_two.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onMessageButton(message,v);
                            }
                        }
                    });
                }

            } catch (HyphenateException e) {
                // The failure is only logged. Any views already set before the exception keep
                // their new values.
                e.printStackTrace();
            }

        }else if(type.equals("interviewApply")){ //面试名片
            try {
                String card=message.getStringAttribute("interviewApply");
                rv_time.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.VISIBLE);
                Gson gson=new Gson();
                // Same parsing as the position card, but into the interview bean, whose position
                // object carries the job fields.
                ChatInterViewTypeBean chatInterViewTypeBean=gson.fromJson(card,ChatInterViewTypeBean.class);
                // Without a position object, the four position views are cleared.
                if(chatInterViewTypeBean.getPosition()!=null){
                    tv_name_zhiwei.setText(chatInterViewTypeBean.getPosition().getPositionName());
                    tv_name_jiaqian.setText(chatInterViewTypeBean.getPosition().getSalaryBelow()+"w - "+chatInterViewTypeBean.getPosition().getSalaryTop()+"w");
                    tv_name_gongsi.setText(chatInterViewTypeBean.getPosition().getEnterpriseName());
                    tv_name_dizhi.setText(chatInterViewTypeBean.getPosition().getPositionAddressCity()+" "+chatInterViewTypeBean.getPosition().getExperience()+" "+chatInterViewTypeBean.getPosition().getEducationBelow());
                }else{
                    tv_name_zhiwei.setText("");
                    tv_name_jiaqian.setText("");
                    tv_name_gongsi.setText("");
                    tv_name_dizhi.setText("");
                }
                tv_button_one.setText("确认面试");
                tv_button_two.setText("查看职位");

                // Fixed header for an invitation; the accepted form below uses a different header
                // over the same layout.
                tv_name.setText("对方邀请您面试");
                // The interview time string is shown exactly as stored in the JSON.
                tv_time.setText(chatInterViewTypeBean.getViewTime());
                if(chatInterViewTypeBean.getViewAddress()!=null){
                    // The label "地址:" is always shown, and the address is added only when it is
                    // present.
                    tv_name_adress.setText("地址:"+chatInterViewTypeBean.getViewAddress());
                }else{
                    tv_name_adress.setText("地址:");
                }

                // The contact line needs both the HR name and the mobile number; if either is
                // null, only the label is shown. The two values are separated by two full-width
                // spaces.
                if(chatInterViewTypeBean.getHrName()!=null&&chatInterViewTypeBean.getConcatPersonMobile()!=null){
                    tv_name_hrphone.setText("联系人:"+chatInterViewTypeBean.getHrName()+"　　"+chatInterViewTypeBean.getConcatPersonMobile());
                }else{
                    tv_name_hrphone.setText("联系人:");
                }



                if (tv_button_one != null) {
                    tv_button_one.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onMessageButton(message,v);
                            }
                        }
                    });
                }
                if (tv_button_two != null) {
                    tv_button_two.setOnClickListener(new OnClickListener() {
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
        }else if(type.equals("interviewApplySure")) {
            try {
                String card=message.getStringAttribute("interviewApply");
                rv_time.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.VISIBLE);
                Gson gson=new Gson();
                ChatInterViewTypeBean chatInterViewTypeBean=gson.fromJson(card,ChatInterViewTypeBean.class);
                // Unlike the invitation branch, there is no else here, so a null position leaves
                // the four position views with whatever text they already had.
                if(chatInterViewTypeBean.getPosition()!=null){
                    tv_name_zhiwei.setText(chatInterViewTypeBean.getPosition().getPositionName());
                    tv_name_jiaqian.setText(chatInterViewTypeBean.getPosition().getSalaryBelow()+"w - "+chatInterViewTypeBean.getPosition().getSalaryTop()+"w");
                    tv_name_gongsi.setText(chatInterViewTypeBean.getPosition().getEnterpriseName());
                    tv_name_dizhi.setText(chatInterViewTypeBean.getPosition().getPositionAddressCity()+" "+chatInterViewTypeBean.getPosition().getExperience()+" "+chatInterViewTypeBean.getPosition().getEducationBelow());
                }
                // The first button shows "已确认" once the interview is accepted, but it still calls
                // onMessageButton when tapped.
                tv_button_one.setText("已确认");
                tv_button_two.setText("设置系统闹铃");
                tv_name.setText("已接受面试");
                tv_time.setText(chatInterViewTypeBean.getViewTime());
                if(chatInterViewTypeBean.getViewAddress()!=null){
                    tv_name_adress.setText("地址:"+chatInterViewTypeBean.getViewAddress());
                }else{
                    tv_name_adress.setText("地址:");
                }

                if(chatInterViewTypeBean.getHrName()!=null&&chatInterViewTypeBean.getConcatPersonMobile()!=null){
                    tv_name_hrphone.setText("联系人:"+chatInterViewTypeBean.getHrName()+"　　"+chatInterViewTypeBean.getConcatPersonMobile());
                }else{
                    tv_name_hrphone.setText("联系人:");
                }

                if (tv_button_one != null) {
                    tv_button_one.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onMessageButton(message,v);
                            }
                        }
                    });
                }
                if (tv_button_two != null) {
                    tv_button_two.setOnClickListener(new OnClickListener() {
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

}
