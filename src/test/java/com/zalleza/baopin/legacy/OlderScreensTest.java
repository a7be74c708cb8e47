package com.zalleza.baopin.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalleza.baopin.Activity.FullwebActivity;
import com.zalleza.baopin.Activity.MainActivity;
import com.zalleza.baopin.Activity.SearchCommonActivity;
import com.zalleza.baopin.Activity.SplashActivity;
import com.zalleza.baopin.Activity.WebviewActivity;
import com.zalleza.baopin.Entity.MainPageState;
import com.zalleza.baopin.R;
import com.zalleza.baopin.View.CircleImageView;
import com.zalleza.baopin.adapter.ProductListAdapter;
import com.zalleza.baopin.model.Product;
import com.zalleza.baopin.service.AjaxService;
import com.zalleza.baopin.utils.JsonUtil;
import com.zalleza.baopin.widget.AppData;
import com.zalleza.baopin.widget.LFWebView;
import com.zalleza.baopin.wxapi.WXEntryActivity;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class OlderScreensTest extends LegacyTest {

    /**
     * Each call removes the intent it returns, so a second call after one start gives null.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void splashShowsAnUnexpiredCachedAdThenGoesOn() throws Exception {
        AppData data = new AppData(RuntimeEnvironment.getApplication());
        data.setString("splashAdImg", "/nonexistent.png");
        // An expiry of 1, in the same epoch seconds as the later value, is long past, so the
        // splash goes straight to MainActivity.
        data.setLong("splashAdExpire", 1L);
        data.save();
        SplashActivity expired = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(expired).getComponent().getClassName());

        String img = RuntimeEnvironment.getApplication().getFilesDir() + "/ad.png";
        // An empty file makes the image path exist, and the expiry is set 600 seconds, ten
        // minutes, ahead.
        new FileOutputStream(img).close();
        data.setString("splashAdImg", img);
        data.setLong("splashAdExpire", System.currentTimeMillis() / 1000 + 600);
        data.save();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.__btn_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // With a live ad the skip button counts from three seconds and nothing is started until
        // the splash finishes on its own.
        assertEquals("跳过(3s)", skip.getText().toString());
        assertEquals(null, next(splash));
        until(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());

        // Once an ad url is saved, tapping the ad still goes to MainActivity first, and
        // MainActivity built from that intent must start the web page for the url.
        data.setString("splashAdUrl", "https://ad.example/page.html");
        data.save();
        SplashActivity tapped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tapped.findViewById(R.id._img_ad).performClick();
        Intent page = next(main(false, next(tapped)));
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://ad.example/page.html", page.getStringExtra("url"));
    }

    @Test
    public void mainFetchesAndCachesTheNextSplashAd() {
        // Building MainActivity alone must leave an ad image path ending in splash.png in AppData.
        main(false);
        until(() -> new AppData(RuntimeEnvironment.getApplication()).getString("splashAdImg").endsWith("splash.png"));
    }

    @Test
    public void homeListsTheJobsAndPullUpAddsTheNextPage() {
        login("u1");
        MainActivity main = main(false);
        PullToRefreshListView pull = main.findViewById(R.id.home_listv);
        ListView list = pull.getRefreshableView();
        // The count is written as 1 + 4, with the first job at position 1; the wait also needs
        // resumeOver visible.
        until(() -> list.getAdapter().getCount() == 1 + 4 && main.findViewById(R.id.resumeOver).getVisibility() == View.VISIBLE);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("销售代表", ((TextView) row.findViewById(R.id.__text_title)).getText().toString());
        row.findViewById(R.id.__layout_lists).performClick();
        // The row tap opens job.html for id 1 through startActivityForResult.
        assertEquals("file:///android_asset/www/job.html?id=1", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("url"));
        list.setSelection(list.getAdapter().getCount() - 1);
        // The last item is selected and 100 ms of looper time run, so the drag below, from near
        // the bottom up to y=10, is a pull-up that loads the next page of two more rows, 1 + 6.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, pull.getHeight() - 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        until(() -> list.getAdapter().getCount() == 1 + 6);
    }

    @Test
    public void searchKeepsTheKeyInTheHistoryAndDeleteClearsIt() {
        // The searchKey extra is used for the first two screens; the 300 ms idle runs delayed
        // main-looper posts before typing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCommonActivity.class).putExtra("searchKey", "销售");
        SearchCommonActivity search = Robolectric.buildActivity(SearchCommonActivity.class, intent).setup().get();
        shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((EditText) search.findViewById(R.id.search_edtv)).setText("销售");
        // Typing 销售 must fill searchRes with two child views.
        until(() -> ((android.view.ViewGroup) search.findViewById(R.id.searchRes)).getChildCount() == 2);
        search.findViewById(R.id.search_btn).performClick();
        // search_btn opens the jobs page with the key as w.
        assertTrue(next(search).getStringExtra("url").endsWith("www/jobs.html?w=销售"));

        // A second screen from the same intent must list 销售 first in its history;
        // search_delete_btn then empties the list and the saved searchKey.
        SearchCommonActivity again = Robolectric.buildActivity(SearchCommonActivity.class, intent).setup().get();
        ListView history = again.findViewById(R.id.search_key_listv);
        assertEquals("销售", history.getAdapter().getItem(0));
        again.findViewById(R.id.search_delete_btn).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertEquals("", new AppData(again).getString("searchKey"));

        // Without the extra, typing and tapping search still opens the jobs page for the typed
        // key.
        SearchCommonActivity bare = Robolectric.buildActivity(SearchCommonActivity.class).setup().get();
        shadowOf(bare.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((EditText) bare.findViewById(R.id.search_edtv)).setText("司机");
        bare.findViewById(R.id.search_btn).performClick();
        assertTrue(next(bare).getStringExtra("url").endsWith("www/jobs.html?w=司机"));
    }

    @Test
    public void badgeShowsTheUnreadCount() {
        login("u1");
        // poll true creates the AjaxService so it polls, and the badge must come to show 2 for u1.
        MainActivity main = main(true);
        TextView badge = main.findViewById(R.id.menu_item_message_notice);
        until(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTabThatNeedsALoginOpensTheLoginScreenThenTheTab() {
        MainActivity main = main(false);
        main.findViewById(R.id.rb_message).performClick();
        // Logged out, the message tab starts WXEntryActivity for a result and leaves tv_message
        // unselected.
        Intent gate = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WXEntryActivity.class.getName(), gate.getComponent().getClassName());
        assertFalse(((TextView) main.findViewById(R.id.tv_message)).isSelected());

        // The login screen is built from the gate intent; after it logs in and finishes, handing
        // RESULT_OK back for that same intent must select the message tab.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, gate).setup().get();
        ((EditText) entry.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) entry.findViewById(R.id.et_password)).setText("123456");
        entry.findViewById(R.id.btn_login).performClick();
        until(entry::isFinishing);
        shadowOf(main).receiveResult(gate, Activity.RESULT_OK, null);
        assertTrue(((TextView) main.findViewById(R.id.tv_message)).isSelected());
    }

    /**
     * A down at fromY and an up at toY 50 ms later, both at x=10, with no move events between.
     */
    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void aFailedLoadStopsTheHomeListSpinner() {
        login("u1");
        MainActivity main = main(false);
        PullToRefreshListView pull = main.findViewById(R.id.home_listv);
        ListView list = pull.getRefreshableView();
        until(() -> list.getAdapter().getCount() == 1 + 4);
        ApiStandIn.shared().state = null; // every request now fails on the server
        // Dragging down from y=10 starts a refresh, which must stop spinning even though its
        // request fails.
        drag(pull, 10, pull.getHeight() - 10);
        assertTrue(pull.isRefreshing());
        until(() -> !pull.isRefreshing());
        // At the list's end an upward drag starts a load-more, which must also stop after failing.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(pull, pull.getHeight() - 10, 10);
        assertTrue(pull.isRefreshing());
        until(() -> !pull.isRefreshing());
        ApiStandIn.shared().reset();
    }

    @Test
    public void adRowsAndJobRowsKeepTheirOwnLookWhenRecycled() {
        Activity host = Robolectric.setupActivity(Activity.class);
        List<Product> jobs = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            Product p = new Product();
            p.setId(String.valueOf(i));
            // Every third product, 0, 3, 6 and on, is an ad, so 10 of the 30 rows are ads mixed
            // among jobs.
            p.setTile(i % 3 == 0 ? "__ad" : "职位" + i);
            jobs.add(p);
        }
        List<Product> tapped = new ArrayList<>();
        ProductListAdapter adapter = new ProductListAdapter(host, tapped::add);
        adapter.setData(jobs);
        ListView list = new ListView(host);
        list.setAdapter(adapter);
        // A 500-pixel-high list shows only some rows, so scrolling reuses row views between ads
        // and jobs.
        host.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        // In each of 12 steps every visible row is checked against the product at its position:
        // ads hide _layout_title_box and pass nothing on a tap, jobs show it and pass their own
        // product; the list then scrolls 120 pixels.
        for (int step = 0; step < 12; step++) {
            shadowOf(host.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                Product p = jobs.get(list.getFirstVisiblePosition() + c);
                boolean ad = "__ad".equals(p.getTile());
                assertEquals(ad ? View.GONE : View.VISIBLE, list.getChildAt(c).findViewById(R.id._layout_title_box).getVisibility());
                tapped.clear();
                list.getChildAt(c).findViewById(R.id.__layout_lists).performClick();
                assertEquals(ad ? Collections.emptyList() : Arrays.asList(p), tapped);
            }
            list.scrollListBy(120);
        }
    }

    @Test
    public void aPageStateShowsTheNoticeAndCanBeSerialized() throws Exception {
        MainActivity main = main(false);
        // The JSON gives an interview invitation count of 1 and resume_info.get_base of 1.
        MainPageState state = JsonUtil.fromJsonArrayToList(new JSONArray("[{\"invitation_for_an_interview_num\":1,\"resume_info\":{\"get_base\":1}}]"), MainPageState.class).get(0);
        main.setMainPageState(state);
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_item_deliver_notice).getVisibility());
        // The state is written with Java serialisation and read back, so resume_info must be
        // serialisable as well and keep get_base of 1.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(state);
        MainPageState back = (MainPageState) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(1, back.getResume_info().getGet_base());
    }

    @Test
    public void enterInTheSearchBoxOpensTheResultsOnce() {
        SearchCommonActivity search = Robolectric.buildActivity(SearchCommonActivity.class).setup().get();
        EditText box = search.findViewById(R.id.search_edtv);
        box.setText("司机");
        // One down and up of Enter must start the results page once: the second next call finds no
        // further intent.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(next(search).getStringExtra("url").endsWith("www/jobs.html?w=司机"));
        assertEquals(null, next(search));
    }

    @Test
    public void closingTheImageOrVideoChoiceAnswersThePage() {
        login("u1");
        MainActivity main = main(false);
        for (String tag : new String[] {"page3", "page4"}) {
            // Each tagged fragment holds an LFWebView; its Tencent WebView child gives the Android
            // WebView behind it through getView.
            LFWebView lf = main.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.webview);
            lf.setPageSetting("types=image,video");
            android.webkit.WebView web = null;
            for (int i = 0; i < lf.getChildCount(); i++) {
                if (lf.getChildAt(i) instanceof com.tencent.smtt.sdk.WebView) {
                    web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) lf.getChildAt(i)).getView();
                }
            }
            List<Object> answers = new ArrayList<>();
            // The callback collects whatever the page's chooser hands back.
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // as back or a touch outside does
            // Dismissing the choice popup must answer the callback exactly once, with null.
            assertEquals(Collections.singletonList(null), answers);
        }
    }

    @Test
    public void aCircleImageMadeInCodeDrawsBitmapsAndShapes() {
        CircleImageView view = new CircleImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 100);
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // Laid out at 100 by 100, the view draws a 10 by 10 bitmap as a circle of radius 50, half
        // the side.
        assertEquals(50f, shadowOf(canvas).getDrawnCircle(0).radius, 0.01f);
        // A GradientDrawable, which is not a bitmap, must still be drawn as a circle of radius 50.
        view.setImageDrawable(new GradientDrawable());
        Canvas shape = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(shape);
        assertEquals(50f, shadowOf(shape).getDrawnCircle(0).radius, 0.01f);
    }

    static long pollers() {
        // Counts live threads whose class name ends in AjaxService$MessageThread; the test
        // compares against the count taken before it, since services from other tests can still be
        // polling.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().endsWith("AjaxService$MessageThread")).count();
    }

    @Test
    public void theMessageServiceKeepsOnePollerAndStopsItWhenDestroyed() {
        long before = pollers();
        // Two start commands after create must add only one poller, and destroying the service
        // must end it.
        ServiceController<AjaxService> service = Robolectric.buildService(AjaxService.class).create().startCommand(0, 1).startCommand(0, 2);
        until(() -> pollers() == before + 1);
        service.destroy();
        until(() -> pollers() == before);
    }

    @Test
    public void glideKeepsItsDiskCacheInTheExternalFilesFolder() throws Exception {
        Glide.tearDown(); // an earlier test's Glide keeps that test's folders
        // clearDiskCache runs on its own thread, as Glide requires off the main thread, and join
        // waits for it before the folder is checked.
        Thread clear = new Thread(() -> Glide.get(RuntimeEnvironment.getApplication()).clearDiskCache());
        clear.start();
        clear.join();
        // The disk cache folder must be imageCache under the external files folder.
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "imageCache").isDirectory());
    }
}
