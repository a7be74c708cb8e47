package com.zalleza.baopin.mine;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.mine.activity.CollectActivity;
import com.zalleza.baopin.ui.mine.activity.DeliveryActivity;
import com.zalleza.baopin.ui.mine.activity.InterViewALLActivity;
import com.zalleza.baopin.ui.mine.activity.InterViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apistandin.ApiStandIn;

/** Interviews by date, deliveries by status and collections, as the seed user u2 and u1 see them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MineListsTest {
    static {
        ApiStandIn.shared();
    }

    @Before
    public void reset() {
        ApiStandIn.shared().reset();
    }

    @Test
    public void interviewsGroupedByDate() {
        MineSettingsTest.login("u2");
        RecyclerView coming = Robolectric.buildActivity(InterViewActivity.class).setup().get().findViewById(R.id.rv_list);
        Ui.waitFor("the interviews to come", () -> coming.getAdapter().getItemCount() == 5);
        assertEquals("2026-12-28", text(coming, 0, R.id.tv_title_name));
        assertEquals("面试时间： 09:30", text(coming, 1, R.id.tv_time));
        assertEquals("2026-12-30", text(coming, 3, R.id.tv_title_name));

        RecyclerView all = Robolectric.buildActivity(InterViewALLActivity.class).setup().get().findViewById(R.id.rv_list);
        Ui.waitFor("every interview", () -> all.getAdapter().getItemCount() == 7);
        assertEquals("已面试", text(all, 1, R.id.tv_time));
        assertEquals("待面试", text(all, 3, R.id.tv_time));
    }

    @Test
    public void laterInterviewPagesAddEachDayOnce() {
        MineSettingsTest.login("u1");
        for (int day = 10; day < 22; day++) {
            JsonObject interview = new JsonObject();
            interview.addProperty("userId", "u1");
            interview.addProperty("interviewTimeYearMonthDay", "2027-01-" + day);
            interview.addProperty("interviewStatus", "待面试");
            ApiStandIn.shared().state.list("interviews").add(interview);
        }
        InterViewActivity interviews = Robolectric.buildActivity(InterViewActivity.class).setup().get();
        RecyclerView list = interviews.findViewById(R.id.rv_list);
        Ui.waitFor("the first ten days", () -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        Ui.waitFor("the end of the list", () -> !list.canScrollVertically(1));
        View refresh = interviews.findViewById(R.id.refreshLayout);
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 100, 0));
        Ui.waitFor("the last two days", () -> list.getAdapter().getItemCount() > 20);
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void deliveriesFilteredByStatus() {
        MineSettingsTest.login("u2");
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        RecyclerView everything = page(delivery, 0);
        Ui.waitFor("every delivery", () -> everything.getAdapter().getItemCount() == 3);
        ((ViewPager) delivery.findViewById(R.id.view_pager)).setCurrentItem(2);
        Ui.waitFor("the interview tab", () -> page(delivery, 2) != null);
        RecyclerView invited = page(delivery, 2);
        Ui.waitFor("the invitations", () -> invited.findViewHolderForAdapterPosition(0) != null
                && invited.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null);
        assertEquals(1, invited.getAdapter().getItemCount());
        assertEquals("Android开发", text(invited, 0, R.id.tv_name));
    }

    @Test
    public void collectionsAndTheEmptyListButtonBackToHome() {
        MineSettingsTest.login("u1");
        JsonObject collected = new JsonObject();
        collected.addProperty("userId", "u1");
        collected.addProperty("id", "job01");
        ApiStandIn.shared().state.list("collections_position").add(collected);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_main);
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView positions = page(collect, 0);
        Ui.waitFor("the collected job", () -> positions.findViewHolderForAdapterPosition(0) != null
                && positions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_positionname) != null);
        assertEquals("Java开发工程师", text(positions, 0, R.id.tv_positionname));
        RecyclerView companies = page(collect, 1);
        Ui.waitFor("no collected company", () -> companies.findViewHolderForAdapterPosition(0) != null
                && companies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_sure) != null);
        companies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_sure).performClick();
        Ui.waitFor("the Home tab", () -> collect.isFinishing() && tabs.getCurrentItem() == 0);
    }

    /** The list of the pager's page, once its fragment has a view. */
    private static RecyclerView page(FragmentActivity activity, int position) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        View view = f == null ? null : f.getView();
        return view == null ? null : view.findViewById(R.id.rv_list);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
