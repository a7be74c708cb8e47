/*
 * Custom confirm dialog that builds a second, separately styled Dialog from the dialog_custom_ui
 * layout and forwards content, buttons, show and dismiss to it; the outer Dialog that callers hold
 * is never shown by these methods. Callers construct it, adjust texts and visibility, attach one
 * click listener to both buttons, then call show. Nothing here closes it on a button click, so the
 * listener must call dismiss.
 */
package com.zalleza.baopin.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleza.baopin.R;

public class CusDialog extends Dialog {
    private TextView tv_cancel, tv_ok,tv_content,tv_title;;
    private Dialog dialog;
    private Context context;
    private ImageView iv_line,iv_top;

    public CusDialog(Context context) {
        super(context);
        this.context=context;
        initViews();

    }

    private void initViews() {
        // The layout must contain every id looked up below, or the matching field is null and the
        // setters using it throw.
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.dialog_custom_ui);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_ok = dialog.findViewById(R.id.tv_ok);
        tv_content=dialog.findViewById(R.id.tv_content);
        tv_title=dialog.findViewById(R.id.tv_title);
        iv_line=dialog.findViewById(R.id.iv_line);
        iv_top=dialog.findViewById(R.id.iv_top);
        // Outside touches do not close it unless setCanceledOnTouchOutside changes that; the
        // window behind is dimmed to 30%.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.3f);
    }
    public TextView getTvCancel(){
        return tv_cancel;
    }

    /**
     * 取消及确认按钮监听事件
     *
     */
    public void OnClickListener(View.OnClickListener onClickListener) {
        tv_ok.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);
    }

    /**
     * title
     */
    public void setTitle(String text){
        tv_title.setText(text);
    }

    /**
     * 设置内容栏样式等
     */
    public void setTexta(String text, int color, float size){
        this.tv_content.setText(text);
        this.tv_content.setTextColor(context.getResources().getColor(color));
        this.tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
    public void hideTitle(boolean hide){
        if (hide){
            tv_title.setVisibility(View.GONE);
            // A hidden title gives the content 10 dp of top padding; showing the title again sets
            // all content padding to zero, dropping any padding from the layout.
            tv_content.setPadding(0, SystemUtils.dip2px(context, 10.0f),0,0);
        }else{
            tv_title.setVisibility(View.VISIBLE);
            tv_content.setPadding(0, 0,0,0);
        }
    }

    /**
     * 确认按钮
     */
    public TextView getTvOk() {
        return tv_ok;
    }
    public void setText(String text){
        this.tv_content.setText(text);
    }
    public void setText(String ok,int color){
        this.tv_ok.setText(ok);
        this.tv_ok.setTextColor(context.getResources().getColor(color));
    }

    public void hideCancelBtn(boolean hide){
        if (hide){
            tv_cancel.setVisibility(View.GONE);
            // The divider iv_line hides and shows together with the cancel button.
            iv_line.setVisibility(View.GONE);
        }else{
            tv_cancel.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置按钮
     */
    public void setOkBtnText(String text){
        tv_ok.setText(text);
    }
    public void setCancelBtnText(String text,int color){
        tv_cancel.setText(text);
        tv_cancel.setTextColor(context.getResources().getColor(color));
    }
    public void setCancelText(String text){
        tv_cancel.setText(text);
    }

    /**
     * 隐藏、显示对话框
     */
    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    @Override
    public void setCanceledOnTouchOutside(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
    }
    public void  show() {
        if (dialog != null) {
            dialog.show();
            // Applied after each show: full width, height fitted to content, centered.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity= Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

}
