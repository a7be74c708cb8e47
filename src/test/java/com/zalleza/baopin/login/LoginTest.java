/*
 * Drives the login, registration, password-reset, phone-change and WeChat-bind screens under
 * Robolectric. Each test builds activities, types into their fields, clicks, and follows started
 * intents to the next screen. It then checks what SPHelperScan saved and what ApiStandIn's state
 * holds. ApiStandIn is reset before each test, so one test's password or phone change does not
 * reach the next. Work that finishes later is wrapped in Ui.waitFor with the condition the test
 * needs before it goes on.
 */
package com.zalleza.baopin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.ui.login.activity.BindWXActivity;
import com.zalleza.baopin.ui.login.activity.LoginActivity;
import com.zalleza.baopin.ui.login.activity.PasswordActivity;
import com.zalleza.baopin.ui.login.activity.RegisterActivity;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.main.fragment.MyFragment;
import com.zalleza.baopin.ui.mine.activity.ChangeBindActivity;
import com.zalleza.baopin.util.SPHelperScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import apistandin.ApiStandIn;

/** Login, registration, password reset, phone and WeChat binding against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static {
        // Runs when the class is initialised; the returned instance is not kept.
        ApiStandIn.shared();
    }

    @Before
    public void reset() {
        ApiStandIn.shared().reset();
    }

    @Test
    public void rightPasswordLogsInAndMyTabShowsTheUser() {
        // login returns once the screen either finishes or shows the wrong-password toast, and
        // finishing is the success signal.
        assertTrue(login("13800000001", "123456").isFinishing());
        SPHelperScan sp = sp();
        assertEquals("u1", sp.getUseId());
        assertEquals("13800000001", sp.getStringPhone());
        assertEquals("hx_u1", sp.getStringHuanxinId());
        // The saved token must map back to u1 in ApiStandIn's state, so the app kept the token the
        // server issued.
        assertEquals("u1", ApiStandIn.shared().state.userIdFor(sp.getStringToken()));

        // A new MainActivity starts from the saved session, and the name check waits because the
        // name is not shown at the moment of the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_my));
        Ui.waitFor("the My tab to show the user", () -> "张三".equals(
                ((TextView) MyFragment.getInstance().getView().findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        assertFalse(login("13800000001", "000000").isFinishing());
        assertTrue(ShadowToast.showedToast("用户名或密码错误"));
        // After a failed login the token reads as an empty string, which is what SPHelperScan
        // gives when nothing was saved.
        assertEquals("", sp().getStringToken());
    }

    @Test
    public void forgotPasswordWithTheIssuedCodeSetsTheNewPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_password));
        // PasswordActivity takes three steps behind the same bt_sure button: phone, SMS code, then
        // new password.
        PasswordActivity reset = next(login, PasswordActivity.class);
        type(reset, R.id.phone_et_phone, "13800000001");
        click(reset.findViewById(R.id.bt_sure));
        typeCode(reset, "13800000001");
        click(reset.findViewById(R.id.bt_sure));
        // The confirm-password field only exists on the last step, so its presence shows the code
        // was accepted.
        Ui.waitFor("the new password step", () -> reset.findViewById(R.id.et_password_agin) != null);
        type(reset, R.id.et_password, "abc12345");
        type(reset, R.id.et_password_agin, "abc12345");
        click(reset.findViewById(R.id.bt_sure));
        Ui.waitFor("the reset to finish", reset::isFinishing);

        // The old password must now fail and the new one succeed.
        assertFalse(login("13800000001", "123456").isFinishing());
        assertTrue(login("13800000001", "abc12345").isFinishing());
    }

    @Test
    public void newPhoneShowsInChangeBind() {
        // Logs u1 in without the UI by issuing a token in the server state and saving it with the
        // id and phone.
        String token = ApiStandIn.shared().state.issueToken("u1");
        sp().putStringToken(token);
        sp().putUseId("u1");
        sp().putStringPhone("13800000001");
        ActivityController<ChangeBindActivity> bind = Robolectric.buildActivity(ChangeBindActivity.class).setup();
        click(bind.get().findViewById(R.id.ll_phone));
        // next builds the screen from the started intent, so whatever extras ChangeBindActivity
        // put there reach it.
        PasswordActivity phone = next(bind.get(), PasswordActivity.class);
        type(phone, R.id.phone_et_phone, "13900000009");
        click(phone.findViewById(R.id.bt_sure));
        typeCode(phone, "13900000009");
        click(phone.findViewById(R.id.bt_sure));
        Ui.waitFor("the change to finish", phone::isFinishing);

        // Pausing and resuming the bind screen is what a user coming back to it would do; tv_phone
        // and u1's server record must both hold the new number.
        bind.pause().resume();
        assertEquals("13900000009", ((TextView) bind.get().findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("13900000009", ApiStandIn.shared().state.find("users", "id", "u1").get("mobile").getAsString());
    }

    @Test
    public void registrationCreatesAUserWhoCanLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.phone_et_phone, "13900000008");
        // Registration has its own code button and a single et_code field rather than six boxes,
        // so the code is read and typed directly.
        click(register.findViewById(R.id.tv_numb));
        Ui.waitFor("the SMS code", () -> code("13900000008") != null);
        type(register, R.id.et_code, code("13900000008"));
        type(register, R.id.et_password, "abc12345");
        click(register.findViewById(R.id.bt_sure));
        Ui.waitFor("the registration to finish", register::isFinishing);

        assertTrue(login("13900000008", "abc12345").isFinishing());
        assertEquals("13900000008", sp().getStringPhone());
    }

    @Test
    public void weChatSignInBindsAPhoneThenLogsInDirectly() {
        Map<String, String> profile = new HashMap<>();
        profile.put("unionid", "wx_new");
        profile.put("name", "王五");
        profile.put("iconurl", "");
        profile.put("gender", "男");
        // setPlatformInfo supplies the profile the WeChat sign-in returns; the unionid wx_new
        // belongs to no user yet, so a bind screen is expected.
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.WEIXIN, profile);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.iv_wechat));
        // The bind screen starts only after the profile comes back, so the test waits for a
        // started intent before calling next.
        Ui.waitFor("the bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        BindWXActivity bind = next(login, BindWXActivity.class);
        type(bind, R.id.phone_et_phone, "13900000007");
        click(bind.findViewById(R.id.bt_sure));
        typeCode(bind, "13900000007");
        click(bind.findViewById(R.id.bt_sure));
        // A non-empty user id shows the bind also logged the user in.
        Ui.waitFor("the bind to log in", () -> sp().getUseId().length() > 0);
        assertEquals("13900000007", sp().getStringPhone());

        // clearSave wipes the session; a second sign-in with the same unionid must then finish at
        // once, which shows the phone was bound on the server.
        sp().clearSave();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again.findViewById(R.id.iv_wechat));
        Ui.waitFor("the WeChat login", again::isFinishing);
        assertEquals("13900000007", sp().getStringPhone());
        // Clears the profile so later sign-ins do not use it.
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.WEIXIN, null);
    }

    /** Logs in on a new login screen and waits for its answer. */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_et_phone, phone);
        type(login, R.id.et_verify, password);
        // Clears recorded toasts so a wrong-password toast from an earlier login cannot end this
        // wait.
        ShadowToast.reset();
        click(login.findViewById(R.id.bt_login));
        // Either outcome ends the wait; callers tell them apart with isFinishing.
        Ui.waitFor("the login answer", () -> login.isFinishing() || ShadowToast.showedToast("用户名或密码错误"));
        return login;
    }

    /** The SMS code the stand-in sent to the mobile. */
    private static String code(String mobile) {
        // Null until the app has asked for a code for this mobile.
        JsonObject sms = ApiStandIn.shared().state.find("sms_codes", "mobile", mobile);
        return sms == null ? null : sms.get("code").getAsString();
    }

    /**
     * Waits for the stored code, then puts one character in each of the six boxes under
     * verificationCodeInput, so code 123456 puts 1 in box 0 and 6 in box 5; the code needs at
     * least six characters.
     */
    private static void typeCode(Activity activity, String mobile) {
        Ui.waitFor("the SMS code", () -> code(mobile) != null);
        ViewGroup boxes = activity.findViewById(R.id.verificationCodeInput);
        for (int i = 0; i < 6; i++) {
            ((EditText) boxes.getChildAt(i)).setText(code(mobile).substring(i, i + 1));
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started screen can be taken
     * once; building with that intent hands its extras to the new activity.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks once the previous click's debounce has passed. */
    private static void click(View view) {
        // Runs everything queued on the main looper before clicking, so delayed work from the last
        // click has run.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static SPHelperScan sp() {
        // The same SPHelperScan the app uses, bound to the Robolectric application.
        return SPHelperScan.getInstance(RuntimeEnvironment.getApplication());
    }
}
