// Stand-in for the EaseUI kit's chat row (com.hyphenate.easeui.widget.chatrow.EaseChatRow): the served
// ease-im-kit's row takes its adapter as an Object and its click listener has no onMessageButton, which the
// app's card rows use. One message in a chat list: the subclass inflates its layout into the row, finds its
// views, and fills them in onSetUpView each time the list binds the row to a message.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;
    protected MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        onInflateView();
        onFindViewById();
    }

    /** Binds the row to a message of the list; the listener hears the row's button clicks. */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    /** The SDK calls this when a sent message's status changes; here messages are stored at once, so none does. */
    protected abstract void onViewUpdate(EMMessage msg);

    protected abstract void onSetUpView();

    public interface MessageListItemClickListener {
        void onMessageButton(EMMessage message, View view);
    }
}
