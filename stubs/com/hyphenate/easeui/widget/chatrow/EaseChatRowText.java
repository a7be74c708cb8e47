// Stand-in for the EaseUI kit's text row (com.hyphenate.easeui.widget.chatrow.EaseChatRowText): the served
// ease-im-kit does not fit the app's chat rows (see EaseChatRow). A text message as a bubble, on the left
// when received and on the right when sent; built in code, so it needs no layout of the kit.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        boolean received = message.direct() == EMMessage.Direct.RECEIVE;
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setGravity(received ? Gravity.START : Gravity.END);
        setPadding(pad, pad / 2, pad, pad / 2);
        contentView = new TextView(getContext());
        contentView.setPadding(pad, pad, pad, pad);
        contentView.setTextColor(Color.parseColor("#222222"));
        contentView.setBackgroundColor(Color.parseColor(received ? "#FFFFFF" : "#DCEBFF"));
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
    }
}
