/*
 * onResume fetches the chat manager, registers the listener and rebuilds the list from the stored
 * conversation; onPause unregisters the listener, so incoming messages refresh the list only while
 * the screen is in front. Typed text and the card buttons go through send, which puts the user's
 * own name and avatar on the message before handing it to the chat client, then refreshes. refresh
 * also records the names carried by received messages in UserCacheManager. MessageAdapter picks a
 * row class from each message's attributes and direction.
 */
package com.zalleza.baopin.huanxinchat.im;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.ChatInterViewTypeBean;
import com.hyphenate.easeui.model.ChatPositionTypeBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EyeChatCard;
import com.hyphenate.easeui.widget.chatrow.EyeChatCardTwo;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.huanxinchat.cache.UserCacheManager;
import com.zalleza.baopin.ui.main.activity.EnterpriseInfoActivity;
import com.zalleza.baopin.ui.main.activity.PostInfoActivity;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.ToastUitl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat with one user (extra "userId", the chat id; "hrname", the name shown as the title): the
 * conversation's messages, text as bubbles and job cards as card rows, and a box to send text.
 */
public class ChatActivity extends BaseActivity implements EaseChatRow.MessageListItemClickListener {
    private String userId;
    private ListView listView;
    private EditText input;
    /**
     * A copy of the conversation's messages, which the adapter reads by position; refresh, reached
     * on the main thread in every path here, rebuilds it.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Set in onResume; onPause removes the listener from this same instance, so it relies on
     * onResume having run first.
     */
    private EMChatManager chatManager;
    /** A message from this chat's user that arrives while the screen is shown refreshes the list. */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> received) {
            for (EMMessage message : received) {
                // Only messages from this chat's user matter; one match is enough because refresh
                // reloads the whole conversation.
                if (userId.equals(message.getFrom())) {
                    // runOnUiThread is used because refresh touches the list view.
                    runOnUiThread(ChatActivity.this::refresh);
                    return;
                }
            }
        }
    };

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        // Read first because the listener, send and refresh all use it.
        userId = getIntent().getStringExtra("userId");
        // The name from the intent is cached with no avatar so the title below can show it; when
        // hrname is missing nothing is stored and getNick falls back to the chat id.
        UserCacheManager.save(userId, getIntent().getStringExtra("hrname"), null);
        setTitle(UserCacheManager.getNick(userId));
        setTitleLeftImg(R.mipmap.icon_back_black);
        listView = findViewById(R.id.message_list);
        input = findViewById(R.id.et_sendmessage);
        listView.setAdapter(adapter);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a message of only spaces is not sent; the box is cleared only when
                // something was sent.
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    send(EMMessage.createTxtSendMessage(text, userId));
                    input.setText("");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        chatManager = EMClient.getInstance().chatManager();
        chatManager.addMessageListener(messageListener);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        chatManager.removeMessageListener(messageListener);
    }

    private void send(EMMessage message) {
        // Without a logged-in chat user, the message is dropped and a toast is shown.
        if (EMClient.getInstance().getCurrentUser() == null) {
            ToastUitl.showShort("聊天未登录");
            return;
        }
        // The own name and avatar must be on the message before sendMessage, so the receiver can
        // show them.
        UserCacheManager.setMsgExt(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    private void refresh() {
        // Cleared first, so a missing conversation leaves the list empty rather than stale.
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        // Received messages carry the sender's name and avatar; saving them lets later lookups by
        // chat id show them.
        for (EMMessage message : messages) {
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                UserCacheManager.save(message);
            }
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message, the last in the list.
        listView.setSelection(messages.size() - 1);
    }

    /** The buttons of the card rows: the card's "type" and the button tell the action. */
    @Override
    public void onMessageButton(EMMessage message, View view) {
        // A message with no type defaults to empty, which matches neither branch, so its buttons
        // do nothing.
        String type = message.getStringAttribute("type", "");
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        if (type.equals("positionApply")) {
            // The card's JSON sits in an attribute named like its type; when that attribute is
            // missing it parses as an empty object whose fields keep their defaults.
            ChatPositionTypeBean position = gson.fromJson(message.getStringAttribute("positionApply", "{}"), ChatPositionTypeBean.class);
            // On a position card the first button opens the job and any other button opens the
            // company.
            if (view.getId() == R.id.tv_button_one) {
                bundle.putString("id", position.getPositionId());
                JumpUtil.GotoActivity(this, bundle, PostInfoActivity.class);
            } else {
                bundle.putString("enterpriseId", position.getEnterpriseInfoId());
                JumpUtil.GotoActivity(this, bundle, EnterpriseInfoActivity.class);
            }
        } else if (type.equals("interviewApply") || type.equals("interviewApplySure")) {
            // The raw JSON is kept so an acceptance can forward the same card unchanged.
            String card = message.getStringAttribute("interviewApply", "{}");
            ChatInterViewTypeBean interview = gson.fromJson(card, ChatInterViewTypeBean.class);
            // On an open invitation, button two opens the job and button one sends the acceptance.
            // On an accepted card, button two sets an alarm and button one does nothing.
            if (view.getId() == R.id.tv_button_two && type.equals("interviewApply")) {
                if (interview.getPosition() != null) {
                    bundle.putString("id", interview.getPosition().getPositionId());
                    JumpUtil.GotoActivity(this, bundle, PostInfoActivity.class);
                }
            } else if (view.getId() == R.id.tv_button_one && type.equals("interviewApply")) {
                // The answer is the accepted card, built from the same interview.
                EMMessage sure = EMMessage.createTxtSendMessage("已接受面试", userId);
                sure.setAttribute("type", "interviewApplySure");
                // Carrying the same JSON under interviewApply lets the card's own handling parse
                // it as it does the invitation.
                sure.setAttribute("interviewApply", card);
                send(sure);
            } else if (view.getId() == R.id.tv_button_two) {
                setAlarm(interview);
            }
        }
    }

    /** Opens the clock app's new alarm, at the interview's hour when its time names one. */
    private void setAlarm(ChatInterViewTypeBean interview) {
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, "面试 " + (interview.getViewAddress() != null ? interview.getViewAddress() : ""));
        // The first H:MM or HH:MM in the time text gives the hour and minutes: "Fri 9:05" gives
        // hour 9 and minute 5. A missing time matches nothing, and the alarm screen opens without
        // a preset time.
        Matcher time = Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(interview.getViewTime() != null ? interview.getViewTime() : "");
        if (time.find()) {
            intent.putExtra(AlarmClock.EXTRA_HOUR, Integer.parseInt(time.group(1)));
            intent.putExtra(AlarmClock.EXTRA_MINUTES, Integer.parseInt(time.group(2)));
        }
        // On a device with no app for ACTION_SET_ALARM, startActivity throws; the toast is shown
        // instead of a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUitl.showShort("没有可用的闹钟");
        }
    }

    /** One row a message: text, a job card (its "type" set) or a user card (its "USERNAME" set). */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Three row kinds times two directions; getItemViewType returns 0 to 5 in this
            // numbering.
            return 6;
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = messages.get(position);
            // A non-empty type marks a job card (1); otherwise a USERNAME attribute marks a user
            // card (2); anything else is text (0).
            int kind = !message.getStringAttribute("type", "").isEmpty() ? 1
                    : message.getStringAttribute("USERNAME", null) != null ? 2 : 0;
            // Even codes are received rows and odd ones sent; a sent job card gives 1*2+1 = 3.
            return kind * 2 + (message.direct() == EMMessage.Direct.RECEIVE ? 0 : 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            EaseChatRow row = (EaseChatRow) convertView;
            if (row == null) {
                // Halving drops the direction and leaves the kind. ListView hands back only a row
                // of the same view type, so a reused row already has the right class.
                int kind = getItemViewType(position) / 2;
                row = kind == 1 ? new EyeChatCard(ChatActivity.this, message, position, this)
                        : kind == 2 ? new EyeChatCardTwo(ChatActivity.this, message, position, this)
                        : new EaseChatRowText(ChatActivity.this, message, position, this);
            }
            // New and reused rows alike are filled with the current message here, so a recycled
            // row shows this position's data.
            row.setUpView(message, position, ChatActivity.this);
            return row;
        }
    }
}
