/*
 * Drives the resume screens under Robolectric against the shared ApiStandIn. Most tests log a user
 * in and open ResumeActivity through resume(), which waits for the loaded name, then reach each
 * editor by tapping. click captures the started intent, open builds that screen from it, and
 * answer runs a whole pick-and-save round trip including handing the result back. Saves are
 * checked on the resume screen's views and on a deep copy of the user's stored resume from
 * stored(). Expected dates are built from YEAR, so they follow the clock.
 */
package com.zalleza.baopin.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.ui.resume.activity.AddEducationActivity;
import com.zalleza.baopin.ui.resume.activity.AddWorkActivity;
import com.zalleza.baopin.ui.resume.activity.AdressSelelctActivity;
import com.zalleza.baopin.ui.resume.activity.CitySelelctActivity;
import com.zalleza.baopin.ui.resume.activity.ExpectedPositionActivity;
import com.zalleza.baopin.ui.resume.activity.JobContentActivity;
import com.zalleza.baopin.ui.resume.activity.ResumeActivity;
import com.zalleza.baopin.ui.resume.activity.ResumeLooKActivity;
import com.zalleza.baopin.ui.resume.activity.SelelctActivity;
import com.zalleza.baopin.ui.resume.activity.SkillActivity;
import com.zalleza.baopin.ui.resume.activity.SkillCertificatesActivity;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;
import com.zalleza.baopin.util.SPHelperScan;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;
import java.util.function.Consumer;

import apistandin.ApiStandIn;

/** Keeping a resume against the API stand-in: its sections, the pickers and the address screens. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
    /**
     * Creates the shared instance once before any test, ahead of the first reset.
     */
    @BeforeClass
    public static void server() {
        ApiStandIn.shared();
    }

    /**
     * Read once from the clock; expected dates are built from it, e.g. index 2 on the entry-time
     * year wheel gives YEAR - 2.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    @Before
    public void reset() {
        ApiStandIn.shared().reset();
    }

    @Test
    public void workExperienceIsAddedEditedAndDeleted() {
        ResumeActivity resume = resume("u2");
        RecyclerView works = resume.findViewById(R.id.rv_work);
        AddWorkActivity add = open(AddWorkActivity.class, click(resume, R.id.tv_work));
        type(add, R.id.et_name, "星河科技");
        // Index 1 on the industry and position-type wheels is read back later as 金融 and Android开发.
        answer(add, R.id.tv_industry, SelelctActivity.class, s -> wheel(s, 0, 1));
        answer(add, R.id.tv_entrytime, SelelctActivity.class, s -> wheel(s, 0, 2));
        // Nothing is turned on the resignation picker: saving its default shows as 至今 in the row's
        // time.
        answer(add, R.id.tv_resignationtime, SelelctActivity.class, s -> { });
        answer(add, R.id.tv_positiontype, SelelctActivity.class, s -> wheel(s, 0, 1));
        answer(add, R.id.tv_jobcontent, JobContentActivity.class, s -> type(s, R.id.et_content, "写接口"));
        AdressSelelctActivity adress = open(AdressSelelctActivity.class, click(add, R.id.tv_adress));
        // The address screen fills in its located address by itself; tapping that text picks it
        // and closes the screen.
        Ui.waitFor("the located address", () -> text(adress, R.id.tv_adress).length() > 0);
        tap(adress, R.id.tv_adress);
        // No receiveResult is used here, yet the work screen's address must change, so this choice
        // reaches it without a result round trip.
        Ui.waitFor("the address", () -> adress.isFinishing() && text(add, R.id.tv_adress).equals("北京市北京市"));
        type(add, R.id.et_jobtitle, "工程师");
        tap(add, R.id.base_right_text);
        Ui.waitFor("the new work experience", () -> works.getAdapter().getItemCount() == 1);
        assertEquals("星河科技", row(works, R.id.tv_name));
        // Title and city are joined by a middle dot; from 北京市北京市 the row shows 北京市 once.
        assertEquals("工程师·北京市", row(works, R.id.tv_job));
        assertEquals((YEAR - 2) + "-01 - 至今", row(works, R.id.tv_time));

        AddWorkActivity edit = open(AddWorkActivity.class, clickRow(resume, works));
        // Waiting on a stored field makes sure the edit screen has loaded the entry before it is
        // changed.
        Ui.waitFor("the stored entry", () -> text(edit, R.id.tv_industry).equals("金融"));
        assertEquals("Android开发", text(edit, R.id.tv_positiontype));
        type(edit, R.id.et_jobtitle, "高级工程师");
        tap(edit, R.id.base_right_text);
        Ui.waitFor("the edited title", () -> row(works, R.id.tv_job).equals("高级工程师·北京市"));

        AddWorkActivity delete = open(AddWorkActivity.class, clickRow(resume, works));
        Ui.waitFor("the stored entry", () -> text(delete, R.id.et_name).equals("星河科技"));
        tap(delete, R.id.bt_sure);
        Ui.waitFor("the empty list", () -> works.getAdapter().getItemCount() == 0);
        assertEquals(0, stored("u2").getAsJsonArray("workExperiences").size());
    }

    @Test
    public void educationIsAddedEditedAndDeleted() {
        ResumeActivity resume = resume("u2");
        RecyclerView schools = resume.findViewById(R.id.rv_education);
        AddEducationActivity add = open(AddEducationActivity.class, click(resume, R.id.tv_education));
        type(add, R.id.et_name, "浙江");
        RecyclerView likes = add.findViewById(R.id.rv_list_et);
        // Typing 浙江 gives two school suggestions; row 1, picked next, fills the name field with
        // 浙江工业大学.
        Ui.waitFor("the school suggestions", () -> likes.getAdapter().getItemCount() == 2);
        clickRow(add, likes, 1);
        assertEquals("浙江工业大学", text(add, R.id.et_name));
        type(add, R.id.tv_majorname, "软件工程");
        answer(add, R.id.tv_educationbc, SelelctActivity.class, s -> wheel(s, 0, 2));
        answer(add, R.id.tv_enrollment, SelelctActivity.class, s -> wheel(s, 0, 4));
        answer(add, R.id.tv_graduation, SelelctActivity.class, s -> wheel(s, 0, 4));
        tap(add, R.id.base_right_text);
        Ui.waitFor("the new education", () -> schools.getAdapter().getItemCount() == 1);
        assertEquals("本科·软件工程", row(schools, R.id.tv_major));
        // Index 4 gives YEAR - 4 on the enrollment wheel but YEAR on the graduation wheel, so the
        // two year lists are laid out differently.
        assertEquals((YEAR - 4) + "-01 - " + YEAR + "-01", row(schools, R.id.tv_time));
        JsonObject stored = stored("u2").getAsJsonArray("educationExperiences").get(0).getAsJsonObject();
        // Education index 2 shows as 本科 and is stored as id 3, and the picked school brings a
        // badge URL ending in school5.png.
        assertEquals(3, stored.get("educationBackgroundId").getAsInt());
        assertTrue(stored.get("schoolBadgeUrl").getAsString().endsWith("school5.png"));
        // The badge is checked by a wait rather than at once, as the picture may arrive after the
        // row is shown.
        Ui.waitFor("the school badge", () -> badge(schools) == -1);

        AddEducationActivity edit = open(AddEducationActivity.class, clickRow(resume, schools));
        Ui.waitFor("the stored entry", () -> text(edit, R.id.tv_majorname).equals("软件工程"));
        type(edit, R.id.tv_majorname, "数学");
        tap(edit, R.id.base_right_text);
        Ui.waitFor("the edited major", () -> row(schools, R.id.tv_major).equals("本科·数学"));
        stored = stored("u2").getAsJsonArray("educationExperiences").get(0).getAsJsonObject();
        // Editing the major must keep the badge URL the suggestion gave.
        assertTrue(stored.get("schoolBadgeUrl").getAsString().endsWith("school5.png"));

        AddEducationActivity delete = open(AddEducationActivity.class, clickRow(resume, schools));
        Ui.waitFor("the stored entry", () -> text(delete, R.id.tv_majorname).equals("数学"));
        tap(delete, R.id.bt_sure);
        Ui.waitFor("the empty list", () -> schools.getAdapter().getItemCount() == 0);

        // A school typed by hand has no badge: its row, reused from the deleted one, shows the seat.
        AddEducationActivity typed = open(AddEducationActivity.class, click(resume, R.id.tv_education));
        type(typed, R.id.et_name, "星河学院");
        type(typed, R.id.tv_majorname, "数学");
        answer(typed, R.id.tv_educationbc, SelelctActivity.class, s -> wheel(s, 0, 2));
        answer(typed, R.id.tv_enrollment, SelelctActivity.class, s -> wheel(s, 0, 4));
        answer(typed, R.id.tv_graduation, SelelctActivity.class, s -> wheel(s, 0, 4));
        tap(typed, R.id.base_right_text);
        Ui.waitFor("the typed school", () -> schools.getAdapter().getItemCount() == 1);
        assertEquals(R.mipmap.icon_seat_school, badge(schools));
    }

    @Test
    public void summaryNamesTheGender() {
        ResumeActivity resume = resume("u1");
        // The summary reads age·city·gender·work years, with the age counted in whole years from a
        // fixed birthday, so the expected text follows the clock.
        String summary = Period.between(LocalDate.parse("1995-06-15"), LocalDate.now()).getYears() + "岁·上海市·男·0年";
        assertEquals(summary, text(resume, R.id.tv_intr));
        // The preview screen must show the same summary once it loads.
        ResumeLooKActivity look = open(ResumeLooKActivity.class, click(resume, R.id.iv_chakan));
        Ui.waitFor("the summary", () -> text(look, R.id.tv_intr).length() > 0);
        assertEquals(summary, text(look, R.id.tv_intr));
    }

    @Test
    public void editingWaitsForTheResume() {
        // An unknown token leaves the resume unloaded; the editor rows then start nothing, so
        // click returns null, and the refresh toast shows.
        SPHelperScan.getInstance(RuntimeEnvironment.getApplication()).putStringToken("expired");
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        tap(resume, R.id.tv_occupation);
        assertNull(click(resume, R.id.ll_position));
        tap(resume, R.id.tv_basic);
        assertNull(click(resume, R.id.ll_birth));
        assertEquals("请刷新更新简历信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resumeWithoutJobIntentionIsEdited() {
        // Locks the state as stored() does while the resume loses its occupationIntention.
        synchronized (ApiStandIn.shared().state) {
            ApiStandIn.shared().state.find("resumes", "userId", "u1").remove("occupationIntention");
        }
        ResumeActivity resume = resume("u1");
        tap(resume, R.id.tv_basic);
        // The first tap on tv_basic opens the section for editing and the second saves it, after
        // which its label reads 编辑.
        tap(resume, R.id.tv_basic);
        Ui.waitFor("the saved basic info", () -> text(resume, R.id.tv_basic).equals("编辑"));
        tap(resume, R.id.tv_occupation);
        ExpectedPositionActivity positions = open(ExpectedPositionActivity.class, click(resume, R.id.ll_position));
        // Row 1 of the second list is Android开发, which the resume shows once the pick is saved.
        clickRow(positions, positions.findViewById(R.id.rv_list_two), 1);
        tap(positions, R.id.base_right_text);
        Ui.waitFor("the chosen position", () -> text(resume, R.id.tv_position_add).equals("Android开发"));
    }

    @Test
    public void savedPositionIsRemovedWhenNoneAreOffered() {
        // With no position types offered, the chip for the saved position still shows and tapping
        // it removes it; the count allows six.
        ApiStandIn.shared().state.list("position_types").clear();
        ResumeActivity resume = resume("u1");
        tap(resume, R.id.tv_occupation);
        ExpectedPositionActivity positions = open(ExpectedPositionActivity.class, click(resume, R.id.ll_position));
        AutoFlowLayout chosen = positions.findViewById(R.id.fl_list);
        chosen.getChildAt(0).performClick();
        assertEquals(0, chosen.getChildCount());
        assertEquals("已选职位（0/6)", text(positions, R.id.tv_numb));
    }

    @Test
    public void hotLabelIsRefusedAtTen() {
        login("u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillActivity.class).putExtra("resumeid", "r1");
        SkillActivity skills = open(SkillActivity.class, intent);
        AutoFlowLayout hot = skills.findViewById(R.id.fl_hot);
        Ui.waitFor("the saved label and the hot ones", () -> text(skills, R.id.tv_numb).equals("(1/10)") && hot.getChildCount() > 1);
        // One label is already saved, so these nine bring the count to ten before the hot label is
        // tapped.
        for (int i = 2; i <= 10; i++) {
            type(skills, R.id.et_tag, "标签" + i);
            tap(skills, R.id.tv_sure);
        }
        // Hot label 1 is refused at ten: the count stays and the limit toast shows, and saving
        // then stores exactly ten.
        hot.getChildAt(1).performClick();
        assertEquals("(10/10)", text(skills, R.id.tv_numb));
        assertEquals("最多选择十个标签", ShadowToast.getTextOfLatestToast());
        tap(skills, R.id.base_right_text);
        Ui.waitFor("the saved labels", () -> stored("u1").getAsJsonArray("resumeSkillLabels").size() == 10);
    }

    @Test
    public void pickedBirthdayIsSaved() {
        ResumeActivity resume = resume("u1");
        tap(resume, R.id.tv_basic);
        SelelctActivity select = open(SelelctActivity.class, click(resume, R.id.ll_birth));
        // The birthday year wheel counts down from YEAR - 16, so index YEAR - 16 - 1990 is 1990;
        // month index 4 and day index 19 give 05 and 20.
        wheel(select, 0, YEAR - 16 - 1990);
        wheel(select, 1, 4);
        wheel(select, 2, 19);
        tap(select, R.id.base_right_text);
        Ui.waitFor("the birthday", () -> text(resume, R.id.tv_birth_add).equals("1990-05-20"));
        tap(resume, R.id.tv_basic);
        Ui.waitFor("the saved birthday", () -> "1990-05-20".equals(
                stored("u1").getAsJsonObject("baseMessage").get("birthday").getAsString()));
    }

    @Test
    public void cityPickedThroughTheAddressScreensIsSaved() {
        ResumeActivity resume = resume("u1");
        tap(resume, R.id.tv_basic);
        AdressSelelctActivity adress = open(AdressSelelctActivity.class, click(resume, R.id.ll_adress));
        // Row 3 of the first address list opens the city list, whose row 1 gives 广东省深圳市; both
        // address screens then finish together.
        CitySelelctActivity city = open(CitySelelctActivity.class, clickRow(adress, adress.findViewById(R.id.rv_list), 3));
        clickRow(city, city.findViewById(R.id.rv_list), 1);
        Ui.waitFor("the household address", () -> text(resume, R.id.tv_adress_add).equals("广东省深圳市"));
        assertTrue(city.isFinishing() && adress.isFinishing());
        tap(resume, R.id.tv_basic);
        Ui.waitFor("the saved address", () -> "深圳市".equals(
                stored("u1").getAsJsonObject("baseMessage").get("city").getAsString()));
        // Province and city are stored as separate fields of baseMessage.
        assertEquals("广东省", stored("u1").getAsJsonObject("baseMessage").get("province").getAsString());
    }

    @Test
    public void moreThanTenCertificatesAreRefused() {
        login("u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillCertificatesActivity.class).putExtra("resumeid", "r1");
        SkillCertificatesActivity skills = open(SkillCertificatesActivity.class, intent);
        RecyclerView tree = skills.findViewById(R.id.rv_list);
        Ui.waitFor("the saved certificate", () -> text(skills, R.id.tv_numb).equals("(1/10)"));
        // Row 2 of the certificate tree adds the second certificate, stored at index 1 as 英语四级
        // below.
        clickRow(skills, tree, 2);
        for (int i = 3; i <= 11; i++) {
            // Nine typed names, each confirmed with IME done: with two already chosen the first
            // eight reach ten, and the ninth, 证书11, is refused with the limit toast.
            type(skills, R.id.et_skill, "证书" + i);
            ((EditText) skills.findViewById(R.id.et_skill)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertEquals("(10/10)", text(skills, R.id.tv_numb));
        assertEquals("最多选择十个标签", ShadowToast.getTextOfLatestToast());
        tap(skills, R.id.base_right_text);
        Ui.waitFor("the saved certificates", () -> stored("u1").getAsJsonArray("resumeCertificates").size() == 10);
        assertEquals("英语四级", stored("u1").getAsJsonArray("resumeCertificates").get(1).getAsJsonObject().get("name").getAsString());
    }

    private static void login(String user) {
        SPHelperScan sp = SPHelperScan.getInstance(RuntimeEnvironment.getApplication());
        sp.putStringToken(ApiStandIn.shared().state.issueToken(user));
        sp.putUseId(user);
    }

    /**
     * A non-empty name is the sign the resume has loaded.
     */
    private static ResumeActivity resume(String user) {
        login(user);
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        Ui.waitFor("the resume", () -> text(resume, R.id.tv_name).length() > 0);
        return resume;
    }

    private static JsonObject stored(String user) {
        synchronized (ApiStandIn.shared().state) {
            // Copies under the state's lock so the asserts read a snapshot that later requests
            // cannot change.
            return ApiStandIn.shared().state.find("resumes", "userId", user).deepCopy();
        }
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view and gives the screen that this opened. */
    private static Intent click(Activity activity, int id) {
        tap(activity, id);
        // Null when the tap started nothing, which editingWaitsForTheResume asserts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap once the last one's click debouncing is over. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static Intent clickRow(Activity activity, RecyclerView list) {
        return clickRow(activity, list, 0);
    }

    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        // Rows exist only once the list lays them out, so the wait comes before the tap; the
        // result is the screen the row opened, or null.
        Ui.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens a screen from the caller for a result, fills it in, saves, and hands the result back. */
    private static <T extends Activity> void answer(Activity caller, int id, Class<T> screen, Consumer<T> fill) {
        Intent intent = click(caller, id);
        T opened = open(screen, intent);
        fill.accept(opened);
        tap(opened, R.id.base_right_text);
        // Finishing shows the save was accepted; receiveResult then hands the result back by hand,
        // and the tapped field must show the answer.
        assertTrue(opened.isFinishing());
        shadowOf(caller).receiveResult(intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        assertTrue(text(caller, id).length() > 0);
    }

    /** Turns wheel i of the picker (once its choices are there) to index. */
    private static void wheel(SelelctActivity select, int i, int index) {
        // The wheels are added once the choices arrive; NumberPicker.setValue does not notify a
        // value-change listener.
        ViewGroup wheels = select.findViewById(R.id.ll_wheel);
        Ui.waitFor("the choices", () -> wheels.getChildCount() > i);
        ((NumberPicker) wheels.getChildAt(i)).setValue(index);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The resource the first row's badge was made from: -1 for a loaded picture. */
    private static int badge(RecyclerView list) {
        ImageView badge = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_school);
        // A missing drawable gives 0, which keeps it apart from both a loaded picture and a
        // resource badge.
        return badge.getDrawable() == null ? 0 : shadowOf(badge.getDrawable()).getCreatedFromResId();
    }

    private static String row(RecyclerView list, int id) {
        // Reads row 0 only and expects it already bound, which the callers' earlier waits provide.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
