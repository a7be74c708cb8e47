package com.zalleza.baopin.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.ui.main.activity.EnterpriseInfoActivity;
import com.zalleza.baopin.ui.main.activity.PositionFeedbackActivity;
import com.zalleza.baopin.ui.main.activity.PostInfoActivity;
import com.zalleza.baopin.ui.main.activity.ScreenActivity;
import com.zalleza.baopin.ui.main.activity.SearchActivity;
import com.zalleza.baopin.ui.main.activity.SearchResultActivity;
import com.zalleza.baopin.ui.main.adapter.ListMainAdapter;
import com.zalleza.baopin.ui.main.bean.GangWeiBean;
import com.zalleza.baopin.ui.main.fragment.EnterPositionFragment;
import com.zalleza.baopin.ui.resume.activity.SelelctActivity;
import com.zalleza.baopin.util.SPHelperScan;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import apistandin.ApiStandIn;

/** Finding a job, its detail page (apply, collect) and reporting it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JobTest {
    @BeforeClass
    public static void startStandIn() {
        ApiStandIn.shared();
    }

    @Before
    public void reset() {
        ApiStandIn.shared().reset();
    }

    @Test
    public void keywordSearchShowsOnlyMatchesAndPagesTheRest() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.tv_search);
        box.setText("开发");
        // Sending IME_ACTION_SEARCH after setting the text runs the box's editor-action handler,
        // as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results screen is built from the intent the search started, so the keyword it
        // carries decides the rows.
        RecyclerView list = open(SearchResultActivity.class, shadowOf(search).getNextStartedActivity()).findViewById(R.id.rv_list);
        // Six rows are expected for this keyword, and the loop then checks each one's position
        // name contains it.
        Ui.waitFor("the matching jobs", () -> list.getAdapter().getItemCount() == 6);
        for (GangWeiBean.DataBean job : ((ListMainAdapter) list.getAdapter()).getData()) {
            assertTrue(job.getPositionName().contains("开发"));
        }
        // A fresh search screen shows the effect of the search just made: four hot-search views
        // and one history entry.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Ui.waitFor("the hot searches counting it", () -> ((ViewGroup) again.findViewById(R.id.fl_search)).getChildCount() == 4);
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.fl_history)).getChildCount());

        // With an empty intent the results screen lists every job, ten to a page.
        SearchResultActivity all = open(SearchResultActivity.class, new Intent());
        RecyclerView jobs = all.findViewById(R.id.rv_list);
        Ui.waitFor("the first page", () -> jobs.getAdapter().getItemCount() == 10);
        // Scrolling to row 9 and waiting until the list can't scroll further down leaves it at its
        // end, where an upward drag asks for more.
        jobs.scrollToPosition(9);
        Ui.waitFor("the list's end", () -> !jobs.canScrollVertically(1));
        View refresh = all.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Each pair is {action, y}: down at y=300, move to y=10 and up there, a 290-pixel upward
        // drag on the refresh layout.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // Twenty rows means page two was appended to page one rather than replacing it; row 19,
        // the last, must be 会计.
        Ui.waitFor("the second page", () -> jobs.getAdapter().getItemCount() == 20);
        assertEquals("会计", ((ListMainAdapter) jobs.getAdapter()).getData().get(19).getPositionName());
    }

    @Test
    public void filterNarrowsTheResults() {
        SearchResultActivity result = open(SearchResultActivity.class, new Intent());
        RecyclerView jobs = result.findViewById(R.id.rv_list);
        Ui.waitFor("the first page", () -> jobs.getAdapter().getItemCount() == 10);
        // ll_shaixuan opens the filter screen, built here from the intent it started.
        result.findViewById(R.id.ll_shaixuan).performClick();
        ScreenActivity screen = open(ScreenActivity.class, shadowOf(result).getNextStartedActivity());
        RecyclerView education = screen.findViewById(R.id.rv_education);
        Ui.waitFor("the education tags", () -> education.getAdapter().getItemCount() == 4);
        // The education list has four tags, and the one at position 3 must be 硕士.
        assertEquals("硕士", text(education, 3, R.id.tv_tag));
        education.findViewHolderForAdapterPosition(3).itemView.performClick();
        // After the tag is chosen, bt_sure must narrow the results list that is still open
        // underneath.
        screen.findViewById(R.id.bt_sure).performClick();
        // 硕士 within the salary wheels' first choice, 1w to 1w: job03, job11, job15 and job23.
        Ui.waitFor("the narrowed jobs", () -> jobs.getAdapter().getItemCount() == 4);
        for (GangWeiBean.DataBean job : ((ListMainAdapter) jobs.getAdapter()).getData()) {
            assertEquals("硕士", job.getEducationBelow());
        }
    }

    @Test
    public void clearedIndustryShowsEveryJobAgain() {
        // The hangye and hangyename extras open the results already narrowed to one industry,
        // expected to hold six jobs.
        SearchResultActivity result = open(SearchResultActivity.class, new Intent().putExtra("hangye", "it").putExtra("hangyename", "互联网"));
        RecyclerView jobs = result.findViewById(R.id.rv_list);
        Ui.waitFor("the industry's jobs", () -> jobs.getAdapter().getItemCount() == 6);
        result.findViewById(R.id.ll_hangye).performClick();
        // The industry picker is built from the intent the results screen started; base_right_text
        // is tapped once its wheel has children.
        SelelctActivity select = open(SelelctActivity.class, shadowOf(result).getNextStartedActivity());
        Ui.waitFor("the industries", () -> ((ViewGroup) select.findViewById(R.id.ll_wheel)).getChildCount() > 0);
        select.findViewById(R.id.base_right_text).performClick();
        // After the tap the results list must grow back to a full page of ten and show 不限 as the
        // industry.
        Ui.waitFor("every job", () -> jobs.getAdapter().getItemCount() == 10);
        assertEquals("不限", ((TextView) result.findViewById(R.id.tv_hangye)).getText().toString());
    }

    @Test
    public void rowsShowTheirOwnJobsFields() {
        // The seed list is edited in place before any screen loads, so the fetches below see an
        // experience of -1 in row 0 and no educationBelow in rows 1 and 5.
        List<JsonObject> seed = ApiStandIn.shared().state.list("jobs");
        seed.get(0).addProperty("experience", "-1");
        seed.get(1).remove("educationBelow");
        seed.get(5).remove("educationBelow");
        // The company page's positions tab reads the same fields as the search results below.
        EnterpriseInfoActivity company = open(EnterpriseInfoActivity.class, new Intent().putExtra("enterpriseId", "ent1"));
        ((ViewPager) company.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView positions = company.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EnterPositionFragment).findFirst().get().getView().findViewById(R.id.rv_list);
        // Company ent1 is expected to list five jobs; waiting for row 1's holder means rows 0 and
        // 1 are bound before they are read.
        Ui.waitFor("the company's positions", () -> positions.getAdapter().getItemCount() == 5 && positions.findViewHolderForAdapterPosition(1) != null);
        assertEquals("经验不限", text(positions, 0, R.id.tv_experience));
        assertEquals("本科", text(positions, 0, R.id.tv_education));
        // Row 1 has no educationBelow, and its education text must be empty.
        assertEquals("", text(positions, 1, R.id.tv_education));
        // Rows 4 to 9 lose enterpriseHrEntity only now, after the company page has read them, and
        // a new results screen then fetches the edited list.
        for (int i = 4; i < 10; i++) {
            seed.get(i).remove("enterpriseHrEntity");
        }
        RecyclerView jobs = open(SearchResultActivity.class, new Intent()).findViewById(R.id.rv_list);
        Ui.waitFor("the first rows", () -> jobs.getAdapter().getItemCount() == 10 && jobs.findViewHolderForAdapterPosition(1) != null);
        assertEquals("经验不限", text(jobs, 0, R.id.tv_experience));
        assertEquals("本科", text(jobs, 0, R.id.tv_education));
        assertEquals("2-4年", text(jobs, 1, R.id.tv_experience));
        // Scrolling 5000 pixels down must reach row 9, so the rows checked below include ones
        // bound after scrolling.
        jobs.scrollBy(0, 5000);
        assertTrue(jobs.findViewHolderForAdapterPosition(9) != null);
        for (int i = 4; i < 10; i++) {
            // Rows scrolled off have no holder and are skipped; the joined text is empty only if
            // both the HR name and the release time are empty.
            if (jobs.findViewHolderForAdapterPosition(i) != null) {
                assertEquals("", text(jobs, i, R.id.tv_hrname) + text(jobs, i, R.id.tv_releasetime));
            }
        }
    }

    @Test
    public void applyingRecordsADeliveryAndASecondApplyFails() {
        logIn();
        // Both detail screens of job01 are opened before either applies, so the second still
        // offers to apply after the first has done so.
        PostInfoActivity first = openJob("job01");
        PostInfoActivity second = openJob("job01");
        // bt_cancel is the apply button on this screen; one tap must store exactly one delivery
        // for u1 and job01.
        first.findViewById(R.id.bt_cancel).performClick();
        Ui.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("简历投递成功", dialogText());
        List<JsonObject> deliveries = ofU1("deliveries");
        assertEquals(1, deliveries.size());
        assertEquals("job01", deliveries.get(0).get("positionId").getAsString());

        // The second apply must show 投递失败 and leave u1's deliveries at one.
        second.findViewById(R.id.bt_cancel).performClick();
        Ui.waitFor("the failure dialog", () -> "投递失败".equals(dialogText()));
        assertEquals(1, ofU1("deliveries").size());
    }

    @Test
    public void collectTogglesAndNeedsALogin() {
        PostInfoActivity loggedOut = openJob("job02");
        // Logged out, the collect button starts LoginActivity instead of collecting.
        loggedOut.findViewById(R.id.title_right_one).performClick();
        assertEquals("com.zalleza.baopin.ui.login.activity.LoginActivity",
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        logIn();
        PostInfoActivity job = openJob("job02");
        // The first tap adds job02 to u1's collected positions and the second removes it, so each
        // tap toggles.
        job.findViewById(R.id.title_right_one).performClick();
        Ui.waitFor("the collection", () -> ofU1("collections_position").size() == 1);
        assertEquals("job02", ofU1("collections_position").get(0).get("id").getAsString());
        job.findViewById(R.id.title_right_one).performClick();
        Ui.waitFor("the collection removed", () -> ofU1("collections_position").isEmpty());
    }

    @Test
    public void reportNeedsItsTextAndSendsItsImage() throws Exception {
        logIn();
        Intent intent = new Intent().putExtra("id", "job01").putExtra("type", 1);
        PositionFeedbackActivity report = open(PositionFeedbackActivity.class, intent);
        ((EditText) report.findViewById(R.id.et_name)).setText("张三");
        ((EditText) report.findViewById(R.id.et_phone)).setText("13800000001");
        // With name and phone but no question, submitting must show a toast and send nothing.
        report.findViewById(R.id.bt_sure).performClick();
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        // The wait below polls this same list object for the report once it is sent.
        List<JsonObject> reports = ApiStandIn.shared().state.list("reports");
        assertEquals(0, reports.size());

        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        RecyclerView images = report.findViewById(R.id.rv_img);
        Ui.waitFor("the add cell", () -> images.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is the add cell; its tap starts a picker, whose result is fed back by
        // receiveResult with the file's Uri as data.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The count rising to 2 shows the picked image was added beside the add cell.
        Ui.waitFor("the picked image", () -> images.getAdapter().getItemCount() == 2);
        ((EditText) report.findViewById(R.id.et_question)).setText("信息不实");
        report.findViewById(R.id.bt_sure).performClick();
        Ui.waitFor("the report", () -> reports.size() == 1);
        assertEquals("信息不实", reports.get(0).get("issue").getAsString());
        assertEquals("position", reports.get(0).get("type").getAsString());
        String url = reports.get(0).getAsJsonArray("feedbackFiles").get(0).getAsJsonObject().get("showUrl").getAsString();
        assertEquals(3, ApiStandIn.shared().state.files.get(url.substring(url.lastIndexOf('/') + 1)).length);
    }

    private static void logIn() {
        SPHelperScan sp = SPHelperScan.getInstance(RuntimeEnvironment.getApplication());
        sp.putStringToken(ApiStandIn.shared().state.issueToken("u1"));
        sp.putUseId("u1");
    }

    /**
     * Each object in the list must have a userId, or get(...).getAsString throws.
     */
    private static List<JsonObject> ofU1(String list) {
        return ApiStandIn.shared().state.list(list).stream()
                .filter(o -> "u1".equals(o.get("userId").getAsString())).collect(Collectors.toList());
    }

    /**
     * bt_cancel becoming visible is taken as the job's detail having loaded.
     */
    private static PostInfoActivity openJob(String id) {
        PostInfoActivity job = open(PostInfoActivity.class, new Intent().putExtra("id", id));
        Ui.waitFor("the job's detail", () -> job.findViewById(R.id.bt_cancel).getVisibility() == View.VISIBLE);
        return job;
    }

    /**
     * setClass fills in the component, so callers can pass a bare Intent with only extras; setup
     * runs create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Reads tv_statat of the latest dialog, and throws if no dialog has shown yet.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_statat)).getText().toString();
    }

    /**
     * Needs the row's holder bound, which is why the waits above check
     * findViewHolderForAdapterPosition before these reads.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
