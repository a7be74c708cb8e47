package com.zalleza.baopin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.ui.login.activity.LoginActivity;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.main.fragment.MyFragment;
import com.zalleza.baopin.ui.mine.activity.DeliveryActivity;
import com.zalleza.baopin.util.SPHelperScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import apistandin.ApiStandIn;
import apistandin.State;

/** The My tab: the logged-in user's info and counts, the login intent without a login, clearing the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MyTabTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        ApiStandIn.shared().reset();
    }

    @Test
    public void loggedInUserSeesInfoAndCountsThatOpenTheirScreens() {
        logIn();
        State state = ApiStandIn.shared().state;
        // Worked counts: u1 owns one saved position and one saved enterprise, so tv_guanzhu_num
        // shows 2; one of three deliveries gives tv_toudi_num 1; no interviews give tv_mianshi_num
        // 0.
        mine(state.list("collections_position"), "u1", "u2");
        mine(state.list("collections_enterprise"), "u1");
        mine(state.list("deliveries"), "u1", "u2", "u2");
        mine(state.list("interviews"), "u2");
        // The single resume supplies the age line's parts: no birthday gives 0岁, then the present
        // city, the education level, and 0年 for an empty work history.
        state.list("resumes").clear();
        state.list("resumes").add(JsonParser.parseString("{userId:'u1', baseMessage:{presentAddressCity:'杭州市'}, workExperiences:[],"
                + " educationExperiences:[{educationBackground:'本科', graduationYear:'2022'}]}").getAsJsonObject());
        View my = openMyTab();
        Ui.waitFor("the user's info", () -> text(my, R.id.tv_name).equals("张三"));
        assertEquals("0岁　|　杭州市　|　本科　|　0年", text(my, R.id.tv_age));
        assertEquals("28%", text(my, R.id.tv_wanshandu_num));
        assertEquals("2", text(my, R.id.tv_guanzhu_num));
        assertEquals("1", text(my, R.id.tv_toudi_num));
        assertEquals("0", text(my, R.id.tv_mianshi_num));
        // Loading the info also stores the email in SPHelperScan.
        assertEquals("zhangsan@example.com", SPHelperScan.getInstance(context).getStringEmail());

        my.findViewById(R.id.ll_toudi).performClick();
        assertEquals(DeliveryActivity.class.getName(), nextStarted());
    }

    @Test
    public void withoutLoginTapsOpenLogin() {
        View my = openMyTab();
        my.findViewById(R.id.ll_guanzhu).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        menuRow(my, 2).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        logIn();
        // Both a subfolder and a file inside it are made, so a length of zero afterwards proves
        // the folder itself was removed, not only its file.
        assertTrue(new File(context.getCacheDir(), "image_cache").mkdir());
        assertTrue(new File(context.getCacheDir(), "image_cache/a.png").createNewFile());
        View my = openMyTab();
        // Checking the label first ties position 3 to the clear-cache entry before it is tapped.
        assertEquals("清除缓存", ((TextView) menuRow(my, 3).findViewById(R.id.tv_name)).getText().toString());
        menuRow(my, 3).performClick();
        assertEquals(0, context.getCacheDir().listFiles().length);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
    }

    private void logIn() {
        SPHelperScan.getInstance(context).putStringToken(ApiStandIn.shared().state.issueToken("u1"));
        SPHelperScan.getInstance(context).putUseId("u1");
    }

    /** Replaces a list's items with one per user id given. */
    private static void mine(List<com.google.gson.JsonObject> list, String... userIds) {
        // Clearing first drops whatever reset put in the list, so the counts depend only on these
        // entries.
        list.clear();
        for (String id : userIds) {
            // JsonParser.parseString is lenient, which accepts the single quotes and the bare key.
            list.add(JsonParser.parseString("{userId:'" + id + "'}").getAsJsonObject());
        }
    }

    private View openMyTab() {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tab_my).performClick();
        // The view is read through MyFragment.getInstance(), which the test relies on being the
        // fragment the tab tap showed.
        return MyFragment.getInstance().getView();
    }

    private static View menuRow(View my, int row) {
        RecyclerView menu = my.findViewById(R.id.rv_list);
        Ui.waitFor("the menu", () -> menu.findViewHolderForAdapterPosition(row) != null);
        return menu.findViewHolderForAdapterPosition(row).itemView;
    }

    private String nextStarted() {
        // Each call takes the next recorded start, so two calls in a row check two different taps.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
