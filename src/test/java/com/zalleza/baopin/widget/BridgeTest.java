/*
 * Drives the JShook JavaScript interface the way the asset pages do: each test opens a screen,
 * finds the Tencent WebView inside LFWebView, takes the object registered under "jshook" and calls
 * its methods with query-string arguments. Results are read back from the last URL loaded into
 * that web view (javascript: callbacks included), from started activities and their results, and
 * from toasts, dialogs, AppData and files. Network calls go to the ApiStandIn server, whose state
 * some tests change directly. LegacyTest supplies login, main and until, which several tests use.
 */
package com.zalleza.baopin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistandin.ApiStandIn;
import com.google.gson.JsonObject;
import cn.welrezo.picture.lib.PictureSelectActivity;
import com.yalantis.ucrop.entity.LocalMedia;
import com.zalleza.baopin.Activity.AreaActivity;
import com.zalleza.baopin.Activity.FullwebActivity;
import com.zalleza.baopin.Activity.ImageviewActivity;
import com.zalleza.baopin.Activity.MainActivity;
import com.zalleza.baopin.Activity.VideoplayerActivity;
import com.zalleza.baopin.Activity.WebviewActivity;
import com.zalleza.baopin.R;
import com.zalleza.baopin.legacy.LegacyTest;
import com.zalleza.baopin.wxapi.WXEntryActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The jshook bridge, called the way the pages in assets/www call it. */
public class BridgeTest extends LegacyTest {

    /**
     * Scans LFWebView's children for the Tencent SDK web view and unwraps getView() to the
     * platform WebView, because Robolectric's shadow works only on the platform class; the first
     * match wins and no match fails the test.
     */
    static android.webkit.WebView web(View root) {
        LFWebView lf = root.findViewById(R.id.webview);
        for (int i = 0; i < lf.getChildCount(); i++) {
            if (lf.getChildAt(i) instanceof com.tencent.smtt.sdk.WebView) {
                return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) lf.getChildAt(i)).getView();
            }
        }
        throw new AssertionError("no web view");
    }

    static JShook hook(View root) {
        // Returns the object the page code sees as window.jshook; a different type registered
        // under that name makes the cast throw.
        return (JShook) shadowOf(web(root)).getJavascriptInterface("jshook");
    }

    static String last(View root) {
        // Robolectric records javascript: URLs passed to loadUrl as well as page loads, which is
        // how callbacks into the page are observed.
        return shadowOf(web(root)).getLastLoadedUrl();
    }

    static View pager(MainActivity main, String tag) {
        // Tags such as "page2" name the pager fragments; an unknown tag gives null here and the
        // getView call throws.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static WebviewActivity window(String page) {
        // The page argument is relative to the asset www folder and may carry its own query;
        // setup() takes the activity through create, start and resume.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("url", "file:///android_asset/www/" + page);
        return Robolectric.buildActivity(WebviewActivity.class, i).setup().get();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String enc(String s) throws Exception {
        // Values are URL-encoded so that "/", "?", "=" and "&" inside them don't split the
        // key=value argument string, e.g. "api/user/ucenter?resume=1" becomes
        // "api%2Fuser%2Fucenter%3Fresume%3D1".
        return URLEncoder.encode(s, "UTF-8");
    }

    @Test
    public void eachPagerLoadsItsPageAndLoadPagerDataFillsIt() {
        login("u1");
        MainActivity main = main(false);
        // Before any tab is clicked each pager has already loaded its own page.
        assertEquals("file:///android_asset/www/message.html", last(pager(main, "page2")));
        assertEquals("file:///android_asset/www/resume.html", last(pager(main, "page3")));
        assertEquals("file:///android_asset/www/ucenter.html", last(pager(main, "page4")));
        main.findViewById(R.id.rb_message).performClick();
        View messages = pager(main, "page2");
        // Selecting the message tab makes its pager ask the page to reload rather than reloading
        // the HTML.
        assertEquals("javascript:reloadData()", last(messages));
        hook(messages).loadPagerData("page=message&path=api/user/msg");
        // The data reaches the page through an initData call, so the test waits for that URL
        // instead of for the HTTP reply.
        until(() -> last(messages).startsWith("javascript:initData([") && last(messages).contains("面试邀请"));
        // The page= value serves as the AppData key under which the reply is kept.
        assertTrue(new AppData(main).getString("message").contains("面试邀请"));
    }

    @Test
    public void aPageWhoseLoginIsGoneSendsTheUserToSignIn() {
        // A token the server does not accept, so the next signed-in load fails.
        AppData.setString("token", "expired");
        AppData.save();
        MainActivity main = main(false);
        main.findViewById(R.id.rb_my).performClick();
        // Drains any activity started during setup so the later peek sees only what the failed
        // load starts.
        shadowOf(main).getNextStartedActivity();
        hook(pager(main, "page4")).loadPagerData("page=ucenter&path=api/user/ucenter");
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WXEntryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Besides opening the sign-in screen, the rejected login clears the stored token.
        assertEquals("", new AppData(main).getString("token"));
    }

    @Test
    public void savePageDataPostsTheChangeAndRunsTheCallback() throws Exception {
        login("u1");
        WebviewActivity resume = window("resume.html");
        JShook hook = hook(root(resume));
        hook.canSave(true);
        // Idling runs pending main-looper work so the save button is in place before the click.
        shadowOf(resume.getMainLooper()).idle();
        resume.findViewById(R.id.__btn_save).performClick();
        // The native save button only asks the page to submit; the page then calls savePageData.
        assertEquals("javascript:submit()", last(root(resume)));
        // callback names the page function run once the post succeeds; the Chinese value is
        // encoded like every other value.
        hook.savePageData("path=api/user/resume_save&hold=hold&callback=reloadData&intention=" + enc("司机"));
        until(() -> "javascript:reloadData()".equals(last(root(resume))));
        // Saving leaves the window open.
        assertFalse(resume.isFinishing());
        // Loading the resume again reads the saved intention back, which proves the post reached
        // the server.
        hook.loadPagerData("page=resume&path=" + enc("api/user/ucenter?resume=1"));
        until(() -> last(root(resume)).contains("\"intention\":\"司机\""));
    }

    @Test
    public void setUserSignsInAndLogOutSignsOut() {
        MainActivity main = main(false);
        String token = ApiStandIn.shared().state.issueToken("u1");
        WebviewActivity setting = window("ucenter.html?setting=1");
        // setUser stores the user and token, so the main screen can then select the "my" tab.
        hook(root(setting)).setUser("username=" + "张三" + "&userid=u1&token=" + token + "&lasttime=0");
        main.findViewById(R.id.rb_my).performClick();
        assertTrue(((TextView) main.findViewById(R.id.tv_my)).isSelected());
        hook(root(setting)).logOut();
        // Idling lets the main activity handle the sign-out before its tab state is checked.
        shadowOf(main.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        assertEquals("", new AppData(main).getString("token"));
        // After logOut the setting window closes, the token is empty and the main screen is back
        // on the home tab.
        assertTrue(((TextView) main.findViewById(R.id.tv_home)).isSelected());
    }

    @Test
    public void openWindowForResultGetsWhatTheOtherWindowReturns() {
        WebviewActivity opener = window("job.html?id=1");
        // The href is opened in a new WebviewActivity, and the code is appended to its URL as
        // ?code=5 so the other page can hand it back.
        hook(root(opener)).openWindowForResult("href=file:///android_asset/www/jobs.html&code=5&callback=picked");
        Intent opened = shadowOf(opener).getNextStartedActivityForResult().intent;
        assertEquals("file:///android_asset/www/jobs.html?code=5", opened.getStringExtra("url"));
        WebviewActivity other = Robolectric.buildActivity(WebviewActivity.class, opened).setup().get();
        // forWindowResult finishes the window and uses its code value, 5, as the activity result
        // code.
        hook(root(other)).forWindowResult("result=" + "北京" + "&code=5");
        assertTrue(other.isFinishing());
        assertEquals(5, shadowOf(other).getResultCode());
        // Delivering the result back makes the opener call its callback with the result as a
        // quoted string argument.
        shadowOf(opener).receiveResult(opened, 5, shadowOf(other).getResultIntent());
        assertEquals("javascript:picked(\"北京\")", last(root(opener)));
    }

    @Test
    public void thePickedAreaIsKeptByTheHost() {
        MainActivity main = main(false);
        // showAreaResult starts AreaActivity for a result from the main screen.
        hook(pager(main, "page4")).showAreaResult();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, pick).setup().get();
        // The area page is the server's city change page, with the current area name passed as
        // lan.
        assertTrue(last(root(area)).startsWith(ApiStandIn.shared().url() + "index.php/api/city/change?lan="));
        hook(root(area)).forAreaResult("area_name=" + "上海" + "&area_id=310000");
        // An area pick always returns result code 997, whatever the request.
        assertEquals(997, shadowOf(area).getResultCode());
        shadowOf(main).receiveResult(pick, 997, shadowOf(area).getResultIntent());
        // A new AreaActivity built without the result intent still sends the picked name and id
        // (lan and lai), so the host must have kept the pick.
        AreaActivity again = Robolectric.buildActivity(AreaActivity.class).setup().get();
        assertTrue(last(root(again)).endsWith("index.php/api/city/change?lan=上海&lai=310000"));
    }

    @Test
    public void updateOffersOnlyANewerVersion() {
        WebviewActivity page = window("ucenter.html");
        hook(root(page)).update();
        // With only the versions the server already has, update reports that the app is current by
        // toast.
        until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject newer = new JsonObject();
        newer.addProperty("versionCode", 2);
        newer.addProperty("versionName", "1.0.1");
        newer.addProperty("url", ApiStandIn.shared().url() + "files/baopin-1.0.1.apk");
        // Adds a version with versionCode 2 to the list the server holds, so the next check finds
        // something newer.
        ApiStandIn.shared().state.list("legacy_versions").add(newer);
        hook(root(page)).update();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming the dialog starts an activity whose data is the apk URL of the newer version.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(page.getMainLooper()).idle();
        assertEquals(ApiStandIn.shared().url() + "files/baopin-1.0.1.apk", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void getLocactionHandsThePageTheLocation() {
        WebviewActivity page = window("job.html?id=1");
        hook(root(page)).getLocaction();
        // The location reaches the page as a setLocation call whose JSON object carries
        // "state":"success".
        until(() -> last(root(page)).startsWith("javascript:setLocation({") && last(root(page)).contains("\"state\":\"success\""));
    }

    @Test
    public void aPickedImageComesBackCompressed() throws Exception {
        WebviewActivity page = window("resume.html");
        File photo = new File(page.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 3000 x 2000 PNG; the expected compressed width of 750 is a quarter of 3000.
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<LocalMedia> picked = new ArrayList<>();
        // The callback collects whatever the selector hands back once picking ends.
        new PictureSelecter(page, picked::addAll).open();
        Intent picker = shadowOf(page).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(PictureSelectActivity.class, picker).setup().get();
        // The selector screen in turn asks the system for any image type.
        Intent ask = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ask.getType());
        // Returning the file's URI with RESULT_OK acts as the user picking that photo.
        shadowOf(select).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, picked.size());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the image bounds, so the compressed file is not fully decoded.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picked.get(0).getCompressPath(), size);
        assertEquals(750, size.outWidth);
    }

    @Test
    public void galleryVideoAndFullWindowOpenTheirContent() {
        WebviewActivity page = window("job.html?id=1");
        JShook hook = hook(root(page));
        // Image URLs are joined by "^"; position is zero-based, so 1 opens the second of two
        // images.
        hook.imgPreview("imgs=http://img.test/a.png^http://img.test/b.png&position=1");
        ImageviewActivity gallery = Robolectric.buildActivity(ImageviewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The counter reads position plus one over the count, "2/2" here.
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.__text_image_count)).getText().toString());
        assertEquals(2, ((ViewGroup) gallery.findViewById(R.id.__pvp_photoviewpager)).getChildCount());

        hook.videoPlay("url=http://video.test/v.mp4&title=intro&thumb=http://video.test/t.png");
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoplayerActivity.class.getName(), video.getComponent().getClassName());
        // Only checks that the player screen comes up without throwing.
        Robolectric.buildActivity(VideoplayerActivity.class, video).setup();

        // openWindowFull takes a bare relative path and prefixes it with the asset www location.
        hook.openWindowFull("jobs.html?w=a");
        Intent full = shadowOf(page).getNextStartedActivity();
        assertEquals("file:///android_asset/www/jobs.html?w=a", full.getStringExtra("url"));
        FullwebActivity jobs = Robolectric.buildActivity(FullwebActivity.class, full).setup().get();
        // Once its page is loaded the full window calls reload_data.
        assertEquals("javascript:reload_data();", last(root(jobs)));
    }

    @Test
    public void filePagesGetNoCrossOriginAccessAndAnSslErrorKeepsMixedContentBlocked() {
        WebviewActivity page = window("job.html?id=1");
        android.webkit.WebView web = web(root(page));
        // File pages are not allowed to read other origins.
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        // SslErrorHandler has no public constructor, so Robolectric's Shadow makes one; the error
        // is an expired certificate on an https URL.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, Shadow.newInstanceOf(SslErrorHandler.class),
                new SslError(SslError.SSL_EXPIRED, (android.net.http.SslCertificate) null, "https://jobs.test/"));
        // After the SSL error the mixed-content mode still blocks http content on https pages.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void storedItemsAreReplacedClearedAndReadWhole() throws Exception {
        WebviewActivity page = window("job.html?id=1");
        JShook hook = hook(root(page));
        // new char[400] holds 400 NUL characters, each replaced by the two-character word, giving
        // an 800-character value.
        String big = new String(new char[400]).replace("\0", "职位");
        hook.setItemObj("{\"key\":\"k\",\"data\":\"old\"}");
        // A second setItemObj with the same key replaces the first value.
        hook.setItemObj(new JSONObject().put("key", "k").put("data", big).toString());
        hook.getItem("key=k&callback=got");
        shadowOf(page.getMainLooper()).idle();
        // getItem runs on the main looper and calls the callback with the key and the value as two
        // quoted strings.
        assertEquals("javascript:got(\"k\",\"" + big + "\")", last(root(page)));
        // Clearing by key leaves an empty value rather than an error, as the next read shows.
        hook.clearItem("{\"key\":\"k\",\"data\":\"\"}");
        hook.getItem("key=k&callback=got");
        shadowOf(page.getMainLooper()).idle();
        assertEquals("javascript:got(\"k\",\"\")", last(root(page)));
        hook.pageCacheObj("{\"key\":\"p\",\"page\":\"<p>1</p>\"}");
        hook.pageCacheObj("{\"key\":\"p\",\"page\":\"<p>2</p>\"}");
        // pageCacheObj writes the page to key + ".html" in the app's files directory, and a second
        // write with the same key overwrites the first.
        assertEquals("<p>2</p>", new String(Files.readAllBytes(page.getFileStreamPath("p.html").toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Runs in Robolectric's native graphics mode, so bitmap work behind the thumbnail uses the
     * real graphics code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShareThumbnailThatIsNoImageStillShares() throws Exception {
        WebviewActivity page = window("job.html?id=1");
        // The img URL points at the city change page, which returns no image, so the thumbnail
        // can't be decoded.
        hook(root(page)).shareWxFriend("title=t&url=" + enc("file:///android_asset/www/job.html?id=1") + "&desc=d&img="
                + enc(ApiStandIn.shared().url() + "index.php/api/city/change"));
        // the WeChat SDK logs its sendReq (no WeChat here) once the share message is built
        until(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq")));
    }

    @Test
    public void storedNumbersToastsAndTheClearIconDoWhatTheySay() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AppData data = new AppData(a);
        // The value only reaches storage after AppData.save(); getLong then gives a boxed Long.
        data.setLong("expire", 5L);
        AppData.save();
        assertEquals(Long.valueOf(5), data.getLong("expire", 0L));
        // Each toast key is shown as its text in the tv_toast view of the custom toast layout.
        String[][] toasts = {{"T_SUCCESS", "完成"}, {"T_FAIL", "失败"}, {"T_NETWORK_FAIL", "您的网络已断开\n请检查您的网络"}};
        for (String[] t : toasts) {
            Tools.toast(a, t[0]);
            assertEquals(t[1], ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        }
        CustomDeleteEditText field = new CustomDeleteEditText(a);
        a.setContentView(field, new ViewGroup.LayoutParams(400, 80));
        // With the clear icon disabled, a tap where the icon would sit must leave the text alone.
        field.setClearEnabled(false);
        field.setText("abc");
        shadowOf(a.getMainLooper()).idle();
        Rect r = new Rect();
        field.getGlobalVisibleRect(r);
        // An ACTION_UP 10 pixels inside the right edge, at the vertical middle, is the spot the
        // clear icon would take.
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r.right - 10, r.centerY(), 0));
        assertEquals("abc", field.getText().toString());
    }
}
