/*
 * Exercises the Mine screens' lists under Robolectric on a tall h1000dp screen, so many rows get
 * laid out at once. Tests log a seed user in through MineSettingsTest.login and either rely on
 * seed data or add rows to ApiStandIn's state lists before a screen opens. pullUp drives paging:
 * it scrolls to the end, then sends a downward-starting touch and a higher release to the list's
 * parent. failedPageIsAskedAgain sets the state to null so the next page fails, waits for the
 * parent's loading field to clear, then restores the state and pulls again. Pages inside ViewPager
 * screens are found by the tag FragmentPagerAdapter gives their fragments.
 */
package com.zalleza.baopin.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.mine.activity.ChengeHeadActivity;
import com.zalleza.baopin.ui.mine.activity.CollectActivity;
import com.zalleza.baopin.ui.mine.activity.DeliveryActivity;
import com.zalleza.baopin.ui.mine.activity.FeedbackActivity;
import com.zalleza.baopin.ui.mine.activity.InterViewALLActivity;
import com.zalleza.baopin.ui.mine.activity.InterViewActivity;
import com.zalleza.baopin.ui.mine.activity.ResumePerfectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import apistandin.ApiStandIn;
import apistandin.State;

/** Interviews, deliveries, collections, resume score, avatar and feedback; seed user u2 has interviews and deliveries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MineListsTest {
    @Before
    public void reset() {
        // Resets the state lists so rows added by one test are not seen by the next.
        ApiStandIn.shared().reset();
    }

    @Test
    public void interviewsGroupedByDate() {
        MineSettingsTest.login("u2");
        RecyclerView coming = Robolectric.buildActivity(InterViewActivity.class).setup().get().findViewById(R.id.rv_list);
        // Date headers count as items next to interviews, so item 0 is a date and item 1 an
        // interview's time.
        Ui.waitFor("the interviews to come", () -> coming.getAdapter().getItemCount() == 5);
        assertEquals("2026-12-28", text(coming, 0, R.id.tv_title_name));
        assertEquals("面试时间： 09:30", text(coming, 1, R.id.tv_time));

        RecyclerView all = Robolectric.buildActivity(InterViewALLActivity.class).setup().get().findViewById(R.id.rv_list);
        // Past interviews show their status in tv_time where coming ones show a time.
        Ui.waitFor("every interview", () -> all.getAdapter().getItemCount() == 7);
        assertEquals("已面试", text(all, 1, R.id.tv_time));
    }

    @Test
    public void interviewWithoutALogoShowsThePlaceholder() {
        MineSettingsTest.login("u1");
        // Thirty interviews on one day: the first fifteen have a logo file on ApiStandIn, the last
        // fifteen a JSON null logo.
        for (int i = 0; i < 30; i++) {
            String logo = i < 15 ? "\"" + ApiStandIn.shared().url() + "files/logo1.png\"" : "null";
            ApiStandIn.shared().state.list("interviews").add(JsonParser.parseString("{\"userId\": \"u1\", \"enterpriseLogo\": " + logo
                    + ", \"interviewTimeYearMonthDay\": \"2027-01-10\", \"interviewStatus\": \"待面试\"}").getAsJsonObject());
        }
        RecyclerView list = Robolectric.buildActivity(InterViewALLActivity.class).setup().get().findViewById(R.id.rv_list);
        // With the date header at position 0, interviews sit at 1 to 30, and rows 1 and 5 must
        // show a loaded logo.
        Ui.waitFor("the logos", () -> list.findViewHolderForAdapterPosition(5) != null && logo(list, 1) != null
                && !placeholder(list, 1) && logo(list, 5) != null && !placeholder(list, 5));
        // Scrolls far past the end so the last row, position 30, gets bound.
        list.scrollBy(0, 100000);
        assertTrue(list.findViewHolderForAdapterPosition(30) != null);
        // Rows 16 to 30 hold the null-logo interviews; each one that is bound must show the
        // placeholder, never a loaded picture.
        for (int i = 16; i < 31; i++) {
            assertTrue(list.findViewHolderForAdapterPosition(i) == null || placeholder(list, i));
        }
    }

    @Test
    public void laterInterviewPagesAddEachDayOnce() {
        MineSettingsTest.login("u1");
        // Twelve days, 10 to 21, with one interview each.
        for (int day = 10; day < 22; day++) {
            ApiStandIn.shared().state.list("interviews").add(JsonParser.parseString("{\"userId\": \"u1\","
                    + " \"interviewTimeYearMonthDay\": \"2027-01-" + day + "\", \"interviewStatus\": \"待面试\"}").getAsJsonObject());
        }
        InterViewActivity interviews = Robolectric.buildActivity(InterViewActivity.class).setup().get();
        RecyclerView list = interviews.findViewById(R.id.rv_list);
        // The first page holds ten interviews on ten days, so ten headers plus ten rows make 20.
        Ui.waitFor("the first ten days", () -> list.getAdapter().getItemCount() == 20);
        pullUp(list);
        Ui.waitFor("the last two days", () -> list.getAdapter().getItemCount() > 20);
        // The second page brings two days, adding two headers and two rows for 24; repeating a day
        // already shown would give a different count.
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        MineSettingsTest.login("u1");
        State state = ApiStandIn.shared().state;
        // Twelve of each kind for u1, so every list gets a first page of ten and a second of two.
        for (int i = 1; i <= 12; i++) {
            String job = String.format("job%02d", i);
            state.list("collections_position").add(JsonParser.parseString("{\"userId\": \"u1\", \"id\": \"" + job + "\"}").getAsJsonObject());
            // Enterprise ids cycle through ent1 to ent5: i = 1 gives ent2, i = 4 gives ent5, i = 5
            // gives ent1.
            state.list("collections_enterprise").add(JsonParser.parseString("{\"userId\": \"u1\", \"id\": \"ent" + (i % 5 + 1) + "\"}").getAsJsonObject());
            state.list("deliveries").add(JsonParser.parseString("{\"userId\": \"u1\", \"positionId\": \"" + job + "\", \"status\": \"examine\"}").getAsJsonObject());
            // Each interview has its own day, 11 to 22.
            state.list("interviews").add(JsonParser.parseString("{\"userId\": \"u1\", \"interviewTimeYearMonthDay\": \"2027-01-" + (i + 10) + "\"}").getAsJsonObject());
        }
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // Both tabs of CollectActivity are checked, then DeliveryActivity's first tab.
        failedPageIsAskedAgain(collect, 0, state);
        failedPageIsAskedAgain(collect, 1, state);
        failedPageIsAskedAgain(Robolectric.buildActivity(DeliveryActivity.class).setup().get(), 0, state);
        // All interviews: ten days with their interviews, then the last two.
        failedPageIsAskedAgain(Robolectric.buildActivity(InterViewALLActivity.class).setup().get().findViewById(R.id.rv_list), 20, 24, state);
    }

    private static void failedPageIsAskedAgain(FragmentActivity screen, int tab, State state) {
        // The page fragment exists only once the ViewPager has made it, so the wait comes first.
        Ui.waitFor("the tab's list", () -> page(screen, tab) != null);
        // Ten items on the first page and twelve once the second arrives.
        failedPageIsAskedAgain(page(screen, tab), 10, 12, state);
    }

    private static void failedPageIsAskedAgain(RecyclerView list, int firstPage, int bothPages, State state) {
        Ui.waitFor("the first page", () -> list.getAdapter().getItemCount() == firstPage);
        ApiStandIn.shared().state = null; // the server fails the next page
        pullUp(list);
        // The list's parent keeps a boolean loading field; once it is false the failed request has
        // ended.
        Ui.waitFor("the failed page", () -> !(boolean) ReflectionHelpers.getField(list.getParent(), "loading"));
        // With the state back, the next pull must fetch the page that failed, so the total reaches
        // both pages rather than skipping one.
        ApiStandIn.shared().state = state;
        pullUp(list);
        Ui.waitFor("the second page", () -> list.getAdapter().getItemCount() == bothPages);
    }

    private static void pullUp(RecyclerView list) {
        // Waits until the list can scroll no further down, so the gesture starts at the bottom.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.waitFor("the end of the list", () -> !list.canScrollVertically(1));
        View refresh = (View) list.getParent();
        // Down at y 500 and up at y 100 make an upward drag of 400 px on the parent.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 100, 0));
    }

    @Test
    public void deliveriesFilteredByStatus() {
        MineSettingsTest.login("u2");
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        // u2 has three deliveries in all.
        Ui.waitFor("every delivery", () -> page(delivery, 0) != null && page(delivery, 0).getAdapter().getItemCount() == 3);
        ((ViewPager) delivery.findViewById(R.id.view_pager)).setCurrentItem(2);
        Ui.waitFor("the invitations", () -> page(delivery, 2) != null && row(page(delivery, 2), R.id.tv_name) != null);
        assertEquals(1, page(delivery, 2).getAdapter().getItemCount());
        assertEquals("Android开发", text(page(delivery, 2), 0, R.id.tv_name));
    }

    @Test
    public void collectionsAndTheEmptyListButtonBackToHome() {
        MineSettingsTest.login("u1");
        // u1's single collected position, job01.
        ApiStandIn.shared().state.list("collections_position").add(JsonParser.parseString("{\"userId\": \"u1\", \"id\": \"job01\"}").getAsJsonObject());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_main);
        // Selects the last tab, so the empty-list button must bring this MainActivity back to tab
        // 0.
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        Ui.waitFor("the collected job", () -> row(page(collect, 0), R.id.tv_positionname) != null);
        assertEquals("Java开发工程师", text(page(collect, 0), 0, R.id.tv_positionname));
        // With no collected enterprise, the first holder of the second page is the empty view with
        // bt_sure.
        Ui.waitFor("no collected company", () -> row(page(collect, 1), R.id.bt_sure) != null);
        row(page(collect, 1), R.id.bt_sure).performClick();
        Ui.waitFor("the Home tab", () -> collect.isFinishing() && tabs.getCurrentItem() == 0);
    }

    @Test
    public void resumeScoreFollowsTheFilledSections() {
        MineSettingsTest.login("u2");
        // Self evaluation and basic info are filled; an empty work-experience list does not count
        // as a section.
        ApiStandIn.shared().state.list("resumes").add(JsonParser.parseString("{\"userId\": \"u2\", \"selfEvaluation\": \"认真\","
                + " \"baseMessage\": {\"fullName\": \"李四\"}, \"workExperiences\": []}").getAsJsonObject());
        TextView score = Robolectric.buildActivity(ResumePerfectActivity.class).setup().get().findViewById(R.id.tv_fenzhi);
        Ui.waitFor("the score of 2 of 7 sections", () -> score.getText().toString().equals("28"));
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        MineSettingsTest.login("u1");
        // An empty url extra means there is no current avatar.
        ChengeHeadActivity head = Robolectric.buildActivity(ChengeHeadActivity.class, new Intent().putExtra("url", "")).setup().get();
        // bt_sure starts a picker for a result, which the test answers with a file URI.
        MineSettingsTest.click(head, R.id.bt_sure);
        File picture = File.createTempFile("avatar", ".png");
        // The bytes only have to come back unchanged from ApiStandIn's stored files.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        JsonObject user = MineSettingsTest.user("u1");
        Ui.waitFor("the new avatar", () -> user.get("headImageUrl").getAsString().contains("files/head_image_"));
        // The file key is the URL with everything up to /files/ removed.
        assertArrayEquals(bytes, ApiStandIn.shared().state.files.get(user.get("headImageUrl").getAsString().replaceAll(".*/files/", "")));
    }

    @Test
    public void feedbackNeedsATypeAndIsSent() {
        MineSettingsTest.login("u1");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView types = feedback.findViewById(R.id.rv_type);
        // Three question types, with the first one laid out so it can be clicked.
        Ui.waitFor("the question types", () -> types.getAdapter().getItemCount() == 3 && types.findViewHolderForAdapterPosition(0) != null);
        MineSettingsTest.type(feedback, R.id.et_question, "搜索没有结果");
        MineSettingsTest.type(feedback, R.id.et_name, "张三");
        MineSettingsTest.type(feedback, R.id.et_phone, "13800000001");
        MineSettingsTest.click(feedback, R.id.bt_sure);
        // Sending without a type only shows a toast and leaves the screen open.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        // The first type is the one ApiStandIn records as fb_bug.
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        MineSettingsTest.click(feedback, R.id.bt_sure);
        Ui.waitFor("the feedback sent", feedback::isFinishing);
        List<JsonObject> sent = ApiStandIn.shared().state.list("feedbacks");
        assertEquals("fb_bug", sent.get(0).get("type").getAsString());
        assertEquals("搜索没有结果", sent.get(0).get("issue").getAsString());
    }

    private static Drawable logo(RecyclerView list, int position) {
        return ((ImageView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_img)).getDrawable();
    }

    /** Whether the row's logo is the layout's placeholder, not a loaded picture. */
    private static boolean placeholder(RecyclerView list, int position) {
        Drawable logo = logo(list, position);
        // getDrawable returns a new Drawable on each call, but drawables from one resource share a
        // constant state, so those states are compared.
        return logo != null && logo.getConstantState() == list.getContext().getDrawable(R.mipmap.icon_seat_circle).getConstantState();
    }

    private static RecyclerView page(FragmentActivity activity, int position) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; null until
        // the fragment and its view exist.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_list);
    }

    private static View row(RecyclerView list, int id) {
        // Looks only at position 0; gives null when the list or its first holder is missing, so it
        // can sit inside waits.
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
