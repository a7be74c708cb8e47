/*
 * Covers the Message tab, a category's message list with invitation buttons, the chat screen with
 * text and interview cards, and push messages. Before each test ApiStandIn is reset, u1 gets a
 * saved token and user id, and the EMClient logs in as this test's own chat user. Recruiter
 * messages come from logging in as hx_hr1, sending, then logging back in as the test user.
 * RecyclerView rows are read through their view holders, while chat rows are made fresh by the
 * ListView's adapter. frame() advances the main looper 20 ms inside wait conditions so layouts
 * catch up before counts are checked.
 */
package com.zalleza.baopin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.huanxinchat.im.ChatActivity;
import com.zalleza.baopin.service.MyReceiver;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.main.activity.PostInfoActivity;
import com.zalleza.baopin.ui.main.fragment.MessageFragment;
import com.zalleza.baopin.ui.message.activity.SecretaryMsgActivity;
import com.zalleza.baopin.util.SPHelperScan;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistandin.ApiStandIn;

/** The Message tab, a category's list with its invitations, the chat and its cards, and push. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /** Before the Application starts (a static block would run only once the test is made, after it). */
    @BeforeClass
    public static void startStandIn() {
        ApiStandIn.shared();
    }

    /** The chat stand-in keeps its conversations for the whole run: each test chats as a new user. */
    private static int users;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test instance raises the static counter, so the first test chats as hx_t1, the next as
     * hx_t2, and so on.
     */
    private final String me = "hx_t" + (++users);
    /**
     * Set by openMessageTab and the push test; other tests leave it null.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void reset() {
        ApiStandIn.shared().reset();
        // The token comes freshly issued for u1 from the reset state, so the app's requests run as
        // u1.
        SPHelperScan.getInstance(context).putStringToken(ApiStandIn.shared().state.issueToken("u1"));
        SPHelperScan.getInstance(context).putUseId("u1");
        chatAs(me);
    }

    @Test
    public void tabListsCategoriesAndOneOpensItsMessages() {
        // Two rows: the secretary category, previewing u1's latest invitation, then system
        // messages.
        RecyclerView rows = openMessageTab(2);
        assertEquals("保聘小秘书", text(rows, 0, R.id.name));
        assertEquals("企业1邀请您投递职位", text(rows, 0, R.id.message));
        assertEquals("系统消息", text(rows, 1, R.id.name));

        // The started intent is built into a live SecretaryMsgActivity so the extras the tab row
        // set reach it.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SecretaryMsgActivity.class.getName(), next.getComponent().getClassName());
        SecretaryMsgActivity list = Robolectric.buildActivity(SecretaryMsgActivity.class, next).setup().get();
        RecyclerView messages = list.findViewById(R.id.rv_list);
        // frame() always returns true, so it only runs a frame before the count is read.
        Ui.waitFor("u1's secretary messages", () -> frame() && messages.getAdapter().getItemCount() == 3);
        assertEquals("企业1邀请您投递职位", text(messages, 0, R.id.tv_title));
    }

    @Test
    public void acceptingAnInvitationIsAnsweredOnce() {
        // Opens the list directly with a name and type 1 as extras.
        Intent intent = new Intent(context, SecretaryMsgActivity.class).putExtra("name", "保聘小秘书").putExtra("type", 1);
        SecretaryMsgActivity list = Robolectric.buildActivity(SecretaryMsgActivity.class, intent).setup().get();
        RecyclerView messages = list.findViewById(R.id.rv_list);
        Ui.waitFor("the invitation", () -> frame() && messages.getAdapter().getItemCount() == 3);
        assertEquals("接受邀请", text(messages, 0, R.id.tv_button_two));

        // The first invitation's second button is the accept button, as its label checked above
        // shows.
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_button_two).performClick();
        Ui.waitFor("the answered invitation", () -> frame() && "您已接受邀请".equals(text(messages, 0, R.id.tv_title)));

        // The other button on an answered invitation is refused, and the refusal arrives as a
        // toast.
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_button_one).performClick();
        Ui.waitFor("the refusal of a second answer", () -> "该邀请已回复".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chatMessageShowsInConversationAndTab() throws InterruptedException {
        Intent intent = new Intent(context, ChatActivity.class).putExtra("userId", "hx_hr1").putExtra("hrname", "HR1");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("您好，请问还招人吗");
        // The sent message is in the list straight after the click, with no wait.
        chat.findViewById(R.id.btn_send).performClick();
        ListView list = chat.findViewById(R.id.message_list);
        assertEquals(1, list.getAdapter().getCount());
        // The message text is the first child of the row's view group.
        assertEquals("您好，请问还招人吗", ((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString());

        // The reply comes from the IM client's own thread while the chat stays open.
        Thread recruiter = new Thread(() -> {
            // The recruiter logs in as hx_hr1 on its own thread and sends to this test's user;
            // join makes the send finish before the test logs back in.
            chatAs("hx_hr1");
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("还在招，欢迎投递", me));
        });
        recruiter.start();
        recruiter.join();
        // Back as the test user, the reply must reach the chat that is still open.
        chatAs(me);
        Ui.waitFor("the reply in the open chat", () -> list.getAdapter().getCount() == 2);
        assertEquals("还在招，欢迎投递", ((TextView) ((ViewGroup) row(list, 1)).getChildAt(0)).getText().toString());

        // A third row for the HR1 conversation follows the two categories and previews the reply.
        RecyclerView rows = openMessageTab(3);
        assertEquals("HR1", text(rows, 2, R.id.name));
        assertEquals("还在招，欢迎投递", text(rows, 2, R.id.message));
    }

    @Test
    public void interviewCardIsAcceptedInChatAndOpensItsPosition() {
        // The card is sent before the chat opens, so it is already in the conversation when the
        // list loads.
        chatAs("hx_hr1");
        EMMessage card = EMMessage.createTxtSendMessage("面试邀请", me);
        // The type attribute marks the message as an interview card; the interviewApply attribute
        // holds its JSON with position id and name, salary bounds, time and HR name.
        card.setAttribute("type", "interviewApply");
        card.setAttribute("interviewApply", "{\"position\":{\"positionId\":\"job01\",\"positionName\":\"Java开发工程师\","
                + "\"salaryBelow\":5,\"salaryTop\":10},\"viewTime\":\"2026-12-20 14:00\",\"hrName\":\"HR1\"}");
        EMClient.getInstance().chatManager().sendMessage(card);
        chatAs(me);

        Intent intent = new Intent(context, ChatActivity.class).putExtra("userId", "hx_hr1").putExtra("hrname", "HR1");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ListView list = chat.findViewById(R.id.message_list);
        assertEquals("对方邀请您面试", cardText(list, 0, R.id.tv_name_card));
        // Salary bounds 5 and 10 from the JSON come out as 5w - 10w.
        assertEquals("5w - 10w", cardText(list, 0, R.id.tv_name_jiaqian));

        // Accepting appends a second card at once, whose second button offers to set an alarm.
        row(list, 0).findViewById(R.id.tv_button_one).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("已接受面试", cardText(list, 1, R.id.tv_name_card));
        assertEquals("设置系统闹铃", cardText(list, 1, R.id.tv_button_two));

        // The first card's second button opens PostInfoActivity with the card's positionId, job01,
        // as its id extra.
        row(list, 0).findViewById(R.id.tv_button_two).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(PostInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("job01", next.getStringExtra("id"));
    }

    @Test
    public void pushedMessageShowsOnTheMainScreenOnlyInFront() {
        // A push intent with a message and JSON extras, handed straight to MyReceiver rather than
        // broadcast through the system.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "新的面试邀请").putExtra("cn.jpush.android.EXTRA", "{\"id\":\"m1\"}");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // With MainActivity in front, the message shows as a toast.
        new MyReceiver().onReceive(context, push);
        Ui.waitFor("the pushed message", () -> "新的面试邀请".equals(ShadowToast.getTextOfLatestToast()));

        List<Intent> got = new ArrayList<>();
        // Registered after the first push, so only later pushes can reach this listener.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"));
        // Extras that are not JSON still deliver the message, only with no extras entry.
        push.putExtra("cn.jpush.android.EXTRA", "not json");
        new MyReceiver().onReceive(context, push);
        Ui.waitFor("the message without extras", () -> got.size() == 1);
        assertNull(got.get(0).getStringExtra("extras"));

        // Once MainActivity is paused, a push must not reach the listener: after idling, the count
        // is still one.
        main.pause();
        new MyReceiver().onReceive(context, push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }

    /**
     * Waits until the adapter has rowCount rows and the last one has a view holder, so text() can
     * read every row.
     */
    private RecyclerView openMessageTab(int rowCount) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_message).performClick();
        RecyclerView rows = MessageFragment.getInstance().getView().findViewById(R.id.rv_list);
        Ui.waitFor("the Message tab's rows", () -> frame() && rows.getAdapter().getItemCount() == rowCount
                && rows.findViewHolderForAdapterPosition(rowCount - 1) != null);
        return rows;
    }

    /** Runs the next frame, which lays out what changed. */
    private static boolean frame() {
        // Advances the main looper by 20 ms; returning true lets it sit inside a condition chain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /**
     * Logs the current chat user out first; a login error throws an AssertionError from the
     * callback.
     */
    private static void chatAs(String user) {
        EMClient.getInstance().logout(false);
        EMClient.getInstance().login(user, "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }
        });
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while the row has no view holder, so callers can wait on it.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The row the chat's list makes for a message. */
    private static View row(ListView list, int position) {
        // Gets a new view with nothing recycled, so it shows the message now at that position even
        // when it is off screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String cardText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
