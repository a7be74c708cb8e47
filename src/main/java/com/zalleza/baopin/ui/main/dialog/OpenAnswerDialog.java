/*
 * Shows the result of a submission. showDialog picks an icon, a status text and the visibility of
 * a failure line from one flag, then sets up the button. On success the button only closes the
 * dialog; on failure it closes it and starts ResumeActivity from the stored context.
 */
package com.zalleza.baopin.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.activity.ResumeActivity;

public class OpenAnswerDialog extends Dialog {
    private Context mContext;
    private ImageView iv_img;
    private TextView tv_statat;
    private TextView tv_fail;
    private Button bt_sure;

    public OpenAnswerDialog(Context context) {
        super(context, R.style.base_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_answer);
        iv_img= findViewById(R.id.iv_img);
        tv_statat = findViewById(R.id.tv_statat);
        tv_fail = findViewById(R.id.tv_fail);
        bt_sure = findViewById(R.id.bt_sure);
    }

    /**
     * 显示
     */
    public void showDialog(boolean isOpen){

        // Touches outside the dialog do not close it, so the user has to press the button.
        setCanceledOnTouchOutside(false);
        // show() must come before the view setters, because on the first show it runs onCreate,
        // which assigns iv_img, tv_statat, tv_fail and bt_sure; touching them earlier would hit
        // null fields.
        show();
        if (isOpen){
            iv_img.setImageResource(R.mipmap.icon_deliver_succ);
            tv_statat.setText("简历投递成功");
            tv_fail.setVisibility(View.GONE);
        }else {
            iv_img.setImageResource(R.mipmap.icon_deliver_file);
            tv_statat.setText("投递失败");
            tv_fail.setVisibility(View.VISIBLE);
        }
        if (isOpen){
            bt_sure.setOnClickListener(v -> dismiss());
        }else {
            // The listener is replaced on every call, so a reused dialog follows the flag from its
            // latest showDialog call.
            bt_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    //简历
                    Intent intent=new Intent(mContext, ResumeActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
