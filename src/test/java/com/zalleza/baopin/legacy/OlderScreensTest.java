package com.zalleza.baopin.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalleza.baopin.Activity.FullwebActivity;
import com.zalleza.baopin.Activity.MainActivity;
import com.zalleza.baopin.Activity.SearchCommonActivity;
import com.zalleza.baopin.Activity.SplashActivity;
import com.zalleza.baopin.Activity.WebviewActivity;
import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.AppData;
import com.zalleza.baopin.wxapi.WXEntryActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OlderScreensTest extends LegacyTest {

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void splashShowsAnUnexpiredCachedAdThenGoesOn() throws Exception {
        AppData data = new AppData(RuntimeEnvironment.getApplication());
        data.setString("splashAdImg", "/nonexistent.png");
        data.setLong("splashAdExpire", 1L);
        data.save();
        SplashActivity expired = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(expired).getComponent().getClassName());

        String img = RuntimeEnvironment.getApplication().getFilesDir() + "/ad.png";
        new FileOutputStream(img).close();
        data.setString("splashAdImg", img);
        data.setLong("splashAdExpire", System.currentTimeMillis() / 1000 + 600);
        data.save();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.__btn_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("跳过(3s)", skip.getText().toString());
        assertEquals(null, next(splash));
        until(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());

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
        main(false);
        until(() -> new AppData(RuntimeEnvironment.getApplication()).getString("splashAdImg").endsWith("splash.png"));
    }

    @Test
    public void homeListsTheJobsAndPullUpAddsTheNextPage() {
        login("u1");
        MainActivity main = main(false);
        PullToRefreshListView pull = main.findViewById(R.id.home_listv);
        ListView list = pull.getRefreshableView();
        until(() -> list.getAdapter().getCount() == 1 + 4 && main.findViewById(R.id.resumeOver).getVisibility() == View.VISIBLE);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("销售代表", ((TextView) row.findViewById(R.id.__text_title)).getText().toString());
        row.findViewById(R.id.__layout_lists).performClick();
        assertEquals("file:///android_asset/www/job.html?id=1", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("url"));
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, pull.getHeight() - 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        until(() -> list.getAdapter().getCount() == 1 + 6);
    }

    @Test
    public void searchKeepsTheKeyInTheHistoryAndDeleteClearsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCommonActivity.class).putExtra("searchKey", "销售");
        SearchCommonActivity search = Robolectric.buildActivity(SearchCommonActivity.class, intent).setup().get();
        shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((EditText) search.findViewById(R.id.search_edtv)).setText("销售");
        until(() -> ((android.view.ViewGroup) search.findViewById(R.id.searchRes)).getChildCount() == 2);
        search.findViewById(R.id.search_btn).performClick();
        assertTrue(next(search).getStringExtra("url").endsWith("www/jobs.html?w=销售"));

        SearchCommonActivity again = Robolectric.buildActivity(SearchCommonActivity.class, intent).setup().get();
        ListView history = again.findViewById(R.id.search_key_listv);
        assertEquals("销售", history.getAdapter().getItem(0));
        again.findViewById(R.id.search_delete_btn).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertEquals("", new AppData(again).getString("searchKey"));

        SearchCommonActivity bare = Robolectric.buildActivity(SearchCommonActivity.class).setup().get();
        shadowOf(bare.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((EditText) bare.findViewById(R.id.search_edtv)).setText("司机");
        bare.findViewById(R.id.search_btn).performClick();
        assertTrue(next(bare).getStringExtra("url").endsWith("www/jobs.html?w=司机"));
    }

    @Test
    public void badgeShowsTheUnreadCount() {
        login("u1");
        MainActivity main = main(true);
        TextView badge = main.findViewById(R.id.menu_item_message_notice);
        until(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTabThatNeedsALoginOpensTheLoginScreenThenTheTab() {
        MainActivity main = main(false);
        main.findViewById(R.id.rb_message).performClick();
        Intent gate = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WXEntryActivity.class.getName(), gate.getComponent().getClassName());
        assertFalse(((TextView) main.findViewById(R.id.tv_message)).isSelected());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, gate).setup().get();
        ((EditText) entry.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) entry.findViewById(R.id.et_password)).setText("123456");
        entry.findViewById(R.id.btn_login).performClick();
        until(entry::isFinishing);
        shadowOf(main).receiveResult(gate, Activity.RESULT_OK, null);
        assertTrue(((TextView) main.findViewById(R.id.tv_message)).isSelected());
    }
}
