package com.zalleza.baopin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.ui.login.activity.LoginActivity;
import com.zalleza.baopin.ui.mine.activity.AboutActivity;
import com.zalleza.baopin.ui.mine.activity.ChangePasswordActivity;
import com.zalleza.baopin.ui.mine.activity.PrivacyActivity;
import com.zalleza.baopin.ui.mine.activity.PrivacyAddEnterpriseActivity;
import com.zalleza.baopin.ui.mine.activity.PushMessageActivity;
import com.zalleza.baopin.ui.mine.activity.SettingActivity;
import com.zalleza.baopin.util.SPHelperScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apistandin.ApiStandIn;

/** Settings, About, password, push switches and blocked companies against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {
    /**
     * Runs before every test, so each one starts from the state reset leaves, whatever versions,
     * passwords or blacklist entries an earlier test added.
     */
    @Before
    public void reset() {
        ApiStandIn.shared().reset();
    }

    static SPHelperScan login(String user) {
        SPHelperScan sp = SPHelperScan.getInstance(RuntimeEnvironment.getApplication());
        sp.putStringToken(ApiStandIn.shared().state.issueToken(user));
        sp.putUseId(user);
        return sp;
    }

    static JsonObject user(String id) {
        return ApiStandIn.shared().state.find("users", "id", id);
    }

    @Test
    public void settingShowsVersionAndLogsOut() {
        SPHelperScan sp = login("u1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The label is Ver followed by the app version, 1.0.0; the versions added in
        // aboutOffersOnlyANewerVersion sit on either side of this number.
        assertEquals("Ver1.0.0", ((TextView) setting.findViewById(R.id.tv_code)).getText().toString());
        click(setting, R.id.bt_loginout);
        assertTrue(sp.getStringToken().isEmpty());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("loginOut", next.getStringExtra("type"));
    }

    @Test
    public void aboutOffersOnlyANewerVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about, R.id.tv_gengxin);
        Ui.waitFor("the answer", () -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject older = new JsonObject();
        older.addProperty("appVersions", "0.99.0");
        older.addProperty("linkUrl", ApiStandIn.shared().url() + "files/baopin-0.99.0.apk");
        ApiStandIn.shared().state.list("versions").add(older);
        // Counting toasts rather than reading the latest text lets the wait see a second answer
        // even when it repeats the first one's text.
        int answers = ShadowToast.shownToastCount();
        click(about, R.id.tv_gengxin);
        // Waiting for either a toast or a dialog lets the assert below report a dialog for 0.99.0,
        // older than the installed 1.0.0, instead of the wait timing out.
        Ui.waitFor("the answer for an older version", () -> ShadowToast.shownToastCount() > answers
                || ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        JsonObject newer = new JsonObject();
        newer.addProperty("appVersions", "1.0.1");
        newer.addProperty("linkUrl", ApiStandIn.shared().url() + "files/baopin-1.0.1.apk");
        ApiStandIn.shared().state.list("versions").add(newer);
        click(about, R.id.tv_gengxin);
        Ui.waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        login("u1");
        user("u1").addProperty("password", "abc12345");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.et_password_old, "abc12345");
        type(change, R.id.et_password, "xyz98765");
        type(change, R.id.et_password_agin, "xyz98765");
        click(change, R.id.bt_sure);
        Ui.waitFor("the change", change::isFinishing);

        LoginActivity old = logIn("abc12345");
        // The old password must now be refused with the wrong-credentials toast and leave that
        // login screen open, while the new one finishes its screen.
        Ui.waitFor("the old password refused", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        LoginActivity fresh = logIn("xyz98765");
        Ui.waitFor("the login", fresh::isFinishing);
    }

    @Test
    public void nightSwitchIsKeptOnceTheServerTakesIt() {
        SPHelperScan sp = login("u1");
        PushMessageActivity push = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
        click(push, R.id.iv_night);
        Ui.waitFor("the settings sent", () -> user("u1").has("pushDontDisturb") && sp.getNight());
        // The on value is captured rather than hard-coded and later compared with assertNotEquals,
        // so the test does not fix which integer means on.
        int nightOn = user("u1").get("pushDontDisturb").getAsInt();
        click(push, R.id.iv_notice);
        Ui.waitFor("notice off sent", () -> !sp.getNotice());
        assertEquals(nightOn, user("u1").get("pushDontDisturb").getAsInt());
        assertEquals(1, user("u1").get("smsOpen").getAsInt());
        click(push, R.id.iv_notice);
        Ui.waitFor("notice on sent", sp::getNotice);
        click(push, R.id.iv_night);
        Ui.waitFor("night off sent", () -> !sp.getNight());
        assertNotEquals(nightOn, user("u1").get("pushDontDisturb").getAsInt());
        assertEquals(0, user("u1").get("smsOpen").getAsInt());
        assertTrue(sp.getVoice());
        // Voice starts on. After this tap the flags are read without a wait, so the click and its
        // idle must already have stored them.
        click(push, R.id.iv_voice);
        assertTrue(!sp.getVoice() && !sp.getNight());
    }

    @Test
    public void blockAndUnblockACompany() {
        login("u1");
        List<JsonObject> blacklist = ApiStandIn.shared().state.list("blacklist");
        PrivacyAddEnterpriseActivity add = blockCompany2(null);
        // The add screen reports back with result code 101 and the company name under the add
        // extra.
        assertEquals(101, shadowOf(add).getResultCode());
        assertEquals("企业2", shadowOf(add).getResultIntent().getStringExtra("add"));
        assertEquals("ent2", blacklist.get(0).get("enterpriseId").getAsString());

        ActivityController<PrivacyActivity> privacy = Robolectric.buildActivity(PrivacyActivity.class).setup();
        // After the window gets focus a popup must be showing and isprivacy in the AppOne
        // preferences must be false; getBoolean defaults to true, so false proves it was written.
        privacy.windowFocusChanged(true);
        assertTrue(shadowOf(privacy.get().getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(privacy.get().getSharedPreferences("AppOne", Context.MODE_PRIVATE).getBoolean("isprivacy", true));
        RecyclerView list = privacy.get().findViewById(R.id.rv_list);
        Ui.waitFor("the blocked company", () -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("企业2", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        Ui.waitFor("the company unblocked", () -> blacklist.isEmpty() && list.getAdapter().getItemCount() == 0);

        click(privacy.get(), R.id.bt_sure);
        // The add screen is rebuilt with the intent PrivacyActivity itself started, and its result
        // is handed back through receiveResult, since Robolectric does not pass results between
        // separately built activities.
        Intent again = shadowOf(privacy.get()).getNextStartedActivityForResult().intent;
        add = blockCompany2(again);
        shadowOf(privacy.get()).receiveResult(again, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Ui.waitFor("the added row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.waitFor("the added company unblocked", () -> blacklist.isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    /** Blocks 企业2, picked from the add screen's suggestions. */
    private static PrivacyAddEnterpriseActivity blockCompany2(Intent intent) {
        PrivacyAddEnterpriseActivity add = Robolectric.buildActivity(PrivacyAddEnterpriseActivity.class, intent).setup().get();
        type(add, R.id.et_name, "企业2");
        RecyclerView suggestions = add.findViewById(R.id.rv_list_et);
        // Suggestions come only after the typed name is searched, so the wait needs the list both
        // visible and bound at row 0.
        Ui.waitFor("the suggestion", () -> suggestions.getVisibility() == View.VISIBLE
                && suggestions.findViewHolderForAdapterPosition(0) != null);
        suggestions.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(add, R.id.base_right_text);
        Ui.waitFor("the company blocked", add::isFinishing);
        return add;
    }

    private static LoginActivity logIn(String password) {
        // A fresh login screen for each call, so the refused first attempt leaves nothing behind
        // for the second; the password goes into et_verify and callers do the waiting.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_et_phone, "13800000001");
        type(login, R.id.et_verify, password);
        click(login, R.id.bt_login);
        return login;
    }

    /** Idling after the tap lets the tap debouncer take taps again. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText goes through the field's text watchers as typing would, which is how typing a name
     * starts the suggestion search in blockCompany2.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
