/*
 * Builds the Message tab's list from two sources on each load: the server's message categories and
 * the chat SDK's local conversations. getMessage runs on resume and on pull-to-refresh, and
 * whether it succeeds or fails, show rebuilds the rows, with the category rows first and then one
 * row for each conversation that has a last message. Three lists are kept in step: list holds the
 * rows, types holds the message type of each category row, and conversationIds holds the chat id
 * of each conversation row, so a tap position maps back to what it opens.
 */
package com.zalleza.baopin.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.huanxinchat.cache.UserCacheManager;
import com.zalleza.baopin.huanxinchat.im.ChatActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.message.activity.SecretaryMsgActivity;
import com.zalleza.baopin.ui.message.adapter.ListMessageAdapter;
import com.zalleza.baopin.ui.message.bean.MessageBean;
import com.zalleza.baopin.util.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The Message tab: the message categories of getMessage (the secretary's messages, type 1, and the
 * system messages, type 2), each opening its list, then the chat conversations, each opening its chat.
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The shared instance handed out by getInstance. It is created on the first call and dropped
     * in onDestroy, so the next call builds a fresh fragment.
     */
    private static MessageFragment instance;
    /**
     * This is also the adapter's data; show refills it in place and then hands it to setList.
     */
    private final List<MessageBean.BpxbBean> list = new ArrayList<>();
    /** The message type of each category row; the rows after them are conversations. */
    private final List<Integer> types = new ArrayList<>();
    private final List<String> conversationIds = new ArrayList<>();
    private ListMessageAdapter adapter;

    public static MessageFragment getInstance() {
        if (instance == null) {
            instance = new MessageFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        // Clears the shared field only when it points at this fragment, so destroying another
        // instance made with new leaves the shared one in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void initView(View view) {
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListMessageAdapter(list);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows below types.size() are categories. With types [1, 2], row 0 opens type 1,
                // row 1 opens type 2, and row 3 opens conversationIds.get(1). If only the system
                // messages came back, types is [2] and row 0 opens type 2.
                if (position < types.size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", list.get(position).getName());
                    bundle.putInt("type", types.get(position));
                    JumpUtil.GotoActivity(MessageFragment.this, bundle, SecretaryMsgActivity.class);
                } else {
                    String userId = conversationIds.get(position - types.size());
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("hrname", UserCacheManager.getNick(userId));
                    startActivity(intent);
                }
            }
        });
        // Only pull-to-refresh is enabled, since each load replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMessage();
            }
        });
    }

    /** Loads again each time the tab comes back, e.g. from a chat that added a message. */
    @Override
    public void onResume() {
        super.onResume();
        getMessage();
    }

    private void getMessage() {
        RestClient.getInstance().getStatisticsService().getMessage()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<MessageBean>() {
                    @Override
                    public void onSuccess(MessageBean bean) {
                        // Both callbacks stop the refresh spinner. On failure, show(null) still
                        // lists the chat conversations, just without the category rows.
                        refreshLayout.finishRefresh();
                        show(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String errorCode) {
                        refreshLayout.finishRefresh();
                        show(null);
                    }
                });
    }

    private void show(MessageBean bean) {
        // list and types are cleared before anything is added, so repeated loads do not stack
        // rows; a null bean or a null category just leaves that category out.
        list.clear();
        types.clear();
        if (bean != null && bean.getBpxb() != null) {
            list.add(bean.getBpxb());
            types.add(1);
        }
        if (bean != null && bean.getXtxx() != null) {
            list.add(bean.getXtxx());
            types.add(2);
        }
        conversationIds.clear();
        // Two digits each for month, day, 24-hour hour and minute, with no year.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        // Rows follow the iteration order of the map from getAllConversations; nothing here sorts
        // them by time.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            // A conversation with no last message gets neither a row nor an id, which keeps
            // conversationIds aligned with the rows.
            if (last == null) {
                continue;
            }
            if (last.direct() == EMMessage.Direct.RECEIVE) {
                // This runs only for received messages and before the getNick and getAvatar calls
                // below, so whatever it saves from the incoming message is in place before this
                // row reads them.
                UserCacheManager.save(last);
            }
            MessageBean.BpxbBean row = new MessageBean.BpxbBean();
            row.setName(UserCacheManager.getNick(conversation.conversationId()));
            row.setIcon(UserCacheManager.getAvatar(conversation.conversationId()));
            row.setMsgTime(format.format(new Date(last.getMsgTime())));
            // Only text bodies give a digest; any other body type shows an empty string.
            row.setMsgDigest(last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            list.add(row);
            conversationIds.add(conversation.conversationId());
        }
        adapter.setList(list);
    }
}
