package com.zalleza.baopin.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.main.fragment.FindFragment;
import com.zalleza.baopin.ui.mine.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import apistandin.ApiStandIn;

/** The Find tab: the stand-in's discover feed, its refresh, and an item opening its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class FindTabTest {
    /**
     * Kept so the tap test can read the intent this activity started.
     */
    private ActivityController<MainActivity> main;
    private RecyclerView feed;

    @Before
    public void openFindTab() {
        ApiStandIn.shared().reset();
        // setup runs create, start and resume, so the tab bar can take the click below.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_find).performClick();
        // The fragment is looked up after the click; its view holds both the tab title and the
        // feed.
        View tab = FindFragment.getInstance().getView();
        assertEquals("发现", ((TextView) tab.findViewById(R.id.title)).getText().toString());
        feed = tab.findViewById(R.id.rv_list);
        // The count alone is not enough: card(2, 1) stays null until module 2's inner list has
        // bound its second row, and the tests read cards straight away.
        Ui.waitFor("the discover feed", () -> feed.getAdapter().getItemCount() == 4 && card(2, 1) != null);
    }

    @Test
    public void feedShowsModulesAndPullRefreshesThem() {
        // Position 1 is the first module, whose name is read from the feed row itself rather than
        // from one of its cards.
        assertEquals("职场资讯", text(feed.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name_one));
        assertEquals("立即报名", text(card(2, 0), R.id.tv_button));
        // Module 2's second card must hide tv_button while its first shows a label, so each row
        // sets the button's visibility itself.
        assertEquals(View.GONE, card(2, 1).findViewById(R.id.tv_button).getVisibility());
        assertEquals("星辰科技", text(card(3, 0), R.id.tv_name));

        // A fifth module with an empty element list is appended; the refreshed count of 5 shows
        // the whole feed was fetched again.
        ApiStandIn.shared().state.list("discover").add(JsonParser.parseString(
                "{itemType:1, modelName:'求职指南', appDiscoverElementWrapperList:[]}").getAsJsonObject());
        // For modules 1 to 3, the second element of the first wrapper gets elementValue 新1, 新2 and
        // 新3; the loop after the refresh expects that value as each module's first card name.
        for (int m = 1; m <= 3; m++) {
            ApiStandIn.shared().state.list("discover").get(m).getAsJsonArray("appDiscoverElementWrapperList").get(0)
                    .getAsJsonObject().getAsJsonArray("elements").get(1).getAsJsonObject().addProperty("elementValue", "新" + m);
        }
        View refresh = FindFragment.getInstance().getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Each pair is {action, y}: down at y=10, move to y=300 and up there, all at x=100 and
        // time t, a 290-pixel downward pull on the refresh layout.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // Waiting for card(3, 0) as well makes sure module 3's inner list is bound again before
        // the names are read.
        Ui.waitFor("the refreshed feed", () -> feed.getAdapter().getItemCount() == 5 && card(3, 0) != null);
        for (int m = 1; m <= 3; m++) {
            assertEquals("新" + m, text(card(m, 0), R.id.tv_name));
        }
    }

    @Test
    public void tappedArticleOpensItsPage() {
        assertEquals("面试前要准备的五件事", text(card(1, 0), R.id.tv_name));
        // The tap goes to rv_item_one inside the first card of module 1.
        card(1, 0).findViewById(R.id.rv_item_one).performClick();

        // getNextStartedActivity hands back the intent the tap started without running it.
        Intent page = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String link = ApiStandIn.shared().url() + "discover/page/n1";
        assertEquals(link, page.getStringExtra("url"));
        // The page is built from that same intent, and the WebView it places first in fl_layout
        // must have loaded the same url.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = (WebView) ((FrameLayout) web.findViewById(R.id.fl_layout)).getChildAt(0);
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
    }

    /** The view of one row of a module's own list, once laid out. */
    private View card(int module, int row) {
        // Each step yields null while a row is not bound or has scrolled away, so the method
        // returns null instead of throwing, which is what lets the waits poll it.
        RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(module);
        RecyclerView rows = holder == null ? null : holder.itemView.findViewById(R.id.rv_one);
        holder = rows == null ? null : rows.findViewHolderForAdapterPosition(row);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Throws if the id is absent under item or is not a TextView.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
