/*
 * Hosts the app's main screen: four tab fragments (home, messages, resume, my centre) share one
 * container, and a bottom bar switches between them. onCreate binds the views, adds all four
 * fragments in one transaction and shows the home tab. It then fetches splash-ad data into appData
 * and binds AjaxService, whose callback updates the message badge through the handler. Every tab
 * except home first checks for a stored token; without one it starts the login screen, and
 * onActivityResult reopens the tab that was tapped once login succeeds.
 */
package com.zalleza.baopin.Activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.Entity.MainPageState;
import com.zalleza.baopin.Paper.HomePager;
import com.zalleza.baopin.Paper.MessagePager;
import com.zalleza.baopin.Paper.MyCenterPager;
import com.zalleza.baopin.Paper.ResumePager;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Request.BaseRequest;
import com.zalleza.baopin.model.HomeBanners;
import com.zalleza.baopin.service.AjaxService;
import com.zalleza.baopin.utils.CommonUtils;
import com.zalleza.baopin.utils.JsonUtil;
import com.zalleza.baopin.utils.ValueUtils;
import com.zalleza.baopin.widget.AppData;
import com.zalleza.baopin.wxapi.WXEntryActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener,ServiceConnection {

    private HomePager homePager;       //首页
    private MessagePager messagePager; //消息
    private ResumePager resumePager;   //投递简历
    private MyCenterPager myCenterPager; //我的

    private View statusBar;


    private String tag = "MainActivity";
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private TextView tv_home;
    private TextView tv_message;
    private TextView tv_resume;
    private TextView tv_my;
    private ImageView iv_home_normal;
    private ImageView iv_home_checked;
    private ImageView iv_message_normal;
    private ImageView iv_message_checked;
    private ImageView iv_resume_normal;
    private ImageView iv_resume_checked;
    private ImageView iv_my_normal;
    private ImageView iv_my_checked;

//底部按钮
    private FrameLayout rb_home;
    private FrameLayout rb_message;
    private FrameLayout rb_my;
    private FrameLayout rb_resume;


    /**
     * Last page state passed to setMainPageState; it is static, so it is shared by every instance
     * of this activity.
     */
    public static MainPageState mainPageState;
    private Activity curActivity;
    private View curPagerView;
    private int curPagerIndex;
    private Activity _activity;

    private int tabIndex = 0;
    private Boolean isIndex = true;
    private FrameLayout fl_main;

    /**
     * Receives work on the main thread. what 2 switches to the tab whose index is in obj, what 3
     * runs the login check, and what 99 sets the message badge text.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==2){
                // obj must be a numeric string; indices outside 0..3 are ignored rather than
                // passed to tabFrame.
                int tab = Integer.parseInt(msg.obj.toString());
                if (tab<=3 && tab >= 0) {
                    tabFrame(tab);
                }
            }
            if (msg.what==3){
                 isLogin();
            }
            // Sent by the AjaxService callback in onServiceConnected, so the badge view is only
            // touched on the main thread.
            if (msg.what==99){
                setMessage(msg.obj.toString());
            }
        }
    };
    //消息通知
    private TextView menu_item_seeme_notice;
    private TextView menu_item_message_notice;
    private TextView menu_item_deliver_notice;


    /**
     * Set only by the grant callback, so it starts false and checkWritePermission asks for the
     * permissions on the first call.
     */
    private boolean bWritePermission = false;//获取WRITE_EXTERNAL_STORAGE 权限
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Requested together under BASIC_PERMISSION_REQUEST_CODE. MPermission calls the annotated
     * success or failure method for that code.
     */
    private final String[] BASIC_PERMISSIONS = new String[] {

            Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写sd
            Manifest.permission.READ_EXTERNAL_STORAGE,//读写sd
            Manifest.permission.READ_PHONE_STATE, //获取手机信息

    };


    /**
     * Runs only when MPermission reports that every permission under code 110 was granted.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess(){
        bWritePermission = true;
    }

    /**
     * With permission already held, this loads the splash data straight away and returns true.
     * Otherwise it starts the request and returns false, and the result arrives later through the
     * annotated callbacks.
     */
    private boolean checkWritePermission() {
        Log.e("permission", String.valueOf(bWritePermission));
        if (bWritePermission) {
            loadSplash();
            return true;
        } else {
            requestBasicPermission();
            return false;
        }
    }

    private void requestBasicPermission() {
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    /**
     * Forwards the system result to MPermission, which dispatches it to the method annotated with
     * the matching request code; without this none of the annotated callbacks would run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Denial and "never ask again" share this handler, so both only show a toast and log the
     * result, and the app keeps running.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        CommonUtils.showShortToast(this, "未全部授权，部分功能可能无法正常运行！");
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }


    /**
     * Posts to the splash endpoint and caches the first ad in appData under splashAdUrl,
     * splashAdImg and splashAdExpire, then starts downloading the image. An empty result clears
     * the three keys to "" and 0. A non-success state or a failure is only logged, so the cached
     * values stay as they were.
     */
    public void loadSplash(){
        BaseRequest.post(Constants.SPLASH_POST_URL, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String msg = response.getString("message");
                    String status = response.getString("state");
                    if (status.equals("success")){
                        JSONArray resultJson = response.getJSONArray("datas");
                        if(resultJson != null){
                            List<HomeBanners> splash_model = JsonUtil.fromJsonArrayToList(resultJson, HomeBanners.class);
                            if(splash_model.size() > 0){
                                appData.setString("splashAdUrl", splash_model.get(0).getAdLink());
                                String path = CommonUtils.getdir("images");
                                String pic = splash_model.get(0).getAdCode();
                                // The local file name is the images directory plus the part of
                                // adCode after its last slash; an adCode ending in "ad/123.jpg" is
                                // stored as that directory followed by "123.jpg".
                                String pic_filename = path + pic.substring(pic.lastIndexOf("/") + 1);
                                appData.setString("splashAdImg",pic_filename);
                                appData.setLong("splashAdExpire",splash_model.get(0).getExTime());
                                // The keys are written before the download starts, so splashAdImg
                                // names the file the download is expected to create.
                                appData.save();

                                CommonUtils.downImg(splash_model.get(0).getAdCode());
                            }else{
                                appData.setString("splashAdUrl","");
                                appData.setString("splashAdImg","");
                                appData.setLong("splashAdExpire",0L);
                                appData.save();
                            }
                        }else{
                            appData.setString("splashAdUrl","");
                            appData.setString("splashAdImg","");
                            appData.setLong("splashAdExpire",0L);
                            appData.save();
                        }
                    }else{
                        Log.e(tag, msg);
                        System.out.println(msg);
                    }
                } catch (Exception e) {
                    Log.e(tag, e.getMessage());
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Log.e(tag, throwable.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                Log.e(tag, throwable.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(tag, throwable.getMessage());
            }
        });
    }
    /**
     * Hides the unselected icon and shows the selected one, then scales the shown icon from 80% to
     * full size on both axes over 200 ms. The selection therefore pops in each time a tab is
     * chosen.
     */
    private void setAnimator(ImageView imageViewHide,ImageView imageViewShow){
        AnimatorSet animatorSet = new AnimatorSet();
        imageViewHide.setVisibility(View.INVISIBLE);
        if(imageViewShow.getVisibility() == View.VISIBLE) {
        }else{
            imageViewShow.setVisibility(View.VISIBLE);
        }
       ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageViewShow, View.SCALE_X, 0.8f, 1);
       ObjectAnimator scaleY=ObjectAnimator.ofFloat(imageViewShow,View.SCALE_Y,0.8f,1);
       animatorSet.playTogether(scaleX,scaleY);
       animatorSet.setDuration(200);
       animatorSet.start();
    }
    //切换底部面板
    /*
        参数为integer 类型：
                0：首页
                1：消息
                2：简历
                3：我的
     */

    public void tabFrame(int index){
        // One transaction per switch: it resets the other three icons to normal, animates the
        // chosen one and marks only its label as selected. It then adds the chosen fragment if it
        // does not exist yet, or shows it, and hides the other three. An index outside 0..3
        // matches no case and commits an empty transaction.
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                iv_message_checked.setVisibility(View.INVISIBLE);
                iv_message_normal.setVisibility(View.VISIBLE);
                iv_resume_normal.setVisibility(View.VISIBLE);
                iv_resume_checked.setVisibility(View.INVISIBLE);
                iv_my_normal.setVisibility(View.VISIBLE);
                iv_my_checked.setVisibility(View.INVISIBLE);
                setAnimator(iv_home_normal,iv_home_checked);
                tv_home.setSelected(true);
                tv_message.setSelected(false);
                tv_resume.setSelected(false);
                tv_my.setSelected(false);
                if (homePager==null) {
                    homePager = new HomePager();
                    fragmentTransaction.add(R.id.fl_main,homePager, "page1");
                }else{
                    fragmentTransaction.show(homePager);
                }
                if(messagePager!=null){
                    fragmentTransaction.hide(messagePager);
                }
                if(resumePager!=null){
                    fragmentTransaction.hide(resumePager);
                }
                if(myCenterPager!=null){
                    fragmentTransaction.hide(myCenterPager);
                }
                // curPagerIndex is what getCurPager uses to choose a fragment.
                curPagerIndex=0;
                break;
            case 1:
                iv_home_checked.setVisibility(View.INVISIBLE);
                iv_home_normal.setVisibility(View.VISIBLE);
                iv_resume_normal.setVisibility(View.VISIBLE);
                iv_resume_checked.setVisibility(View.INVISIBLE);
                iv_my_normal.setVisibility(View.VISIBLE);
                iv_my_checked.setVisibility(View.INVISIBLE);
                setAnimator(iv_message_normal,iv_message_checked);
                tv_message.setSelected(true);
                tv_home.setSelected(false);
                tv_resume.setSelected(false);
                tv_my.setSelected(false);
                if (messagePager==null) {
                    messagePager = new MessagePager();
                    fragmentTransaction.add(R.id.fl_main, messagePager,"page2");
                    fragmentTransaction.show(messagePager);
                }else{
                    fragmentTransaction.show(messagePager);
                }
                // Tabs 1 to 3 reload their data each time they are selected, even when the
                // fragment already existed; the home tab does not.
                messagePager.loadData();
                if(homePager!=null){
                    fragmentTransaction.hide(homePager);
                }
                if(resumePager!=null){
                    fragmentTransaction.hide(resumePager);
                }
                if(myCenterPager!=null){
                    fragmentTransaction.hide(myCenterPager);
                }
                curPagerIndex=1;
                break;
            case 2:
                iv_home_checked.setVisibility(View.INVISIBLE);
                iv_home_normal.setVisibility(View.VISIBLE);
                iv_message_normal.setVisibility(View.VISIBLE);
                iv_message_checked.setVisibility(View.INVISIBLE);
                iv_my_normal.setVisibility(View.VISIBLE);
                iv_my_checked.setVisibility(View.INVISIBLE);
                setAnimator(iv_resume_normal,iv_resume_checked);
                tv_resume.setSelected(true);
                tv_home.setSelected(false);
                tv_message.setSelected(false);
                tv_my.setSelected(false);
                if (resumePager==null) {
                    resumePager = new ResumePager() ;
                    fragmentTransaction.add(R.id.fl_main, resumePager,"page3");
                }else{
                    fragmentTransaction.show(resumePager);
                }
                resumePager.loadData();
                if(homePager!=null){
                    fragmentTransaction.hide(homePager);
                }
                if(messagePager!=null){
                    fragmentTransaction.hide(messagePager);
                }
                if(myCenterPager!=null){
                    fragmentTransaction.hide(myCenterPager);
                }
                curPagerIndex=2;
                break;
            case 3:
                iv_home_checked.setVisibility(View.INVISIBLE);
                iv_home_normal.setVisibility(View.VISIBLE);
                iv_message_normal.setVisibility(View.VISIBLE);
                iv_message_checked.setVisibility(View.INVISIBLE);
                iv_resume_normal.setVisibility(View.VISIBLE);
                iv_resume_checked.setVisibility(View.INVISIBLE);
                setAnimator(iv_my_normal,iv_my_checked);
                tv_my.setSelected(true);
                tv_home.setSelected(false);
                tv_resume.setSelected(false);
                tv_message.setSelected(false);
                if(myCenterPager==null){
                    myCenterPager = new  MyCenterPager();
                    fragmentTransaction.add(R.id.fl_main, myCenterPager,"page4");
                    fragmentTransaction.show( myCenterPager);
                }else{
                    fragmentTransaction.show( myCenterPager);
                }
                myCenterPager.loadData();
                if(homePager!=null){
                    fragmentTransaction.hide(homePager);
                }
                if(messagePager!=null){
                    fragmentTransaction.hide(messagePager);
                }
                if(resumePager!=null){
                    fragmentTransaction.hide(resumePager);
                }
                curPagerIndex=3;
                break;
        }
        // commitAllowingStateLoss lets a switch also happen after the activity state has been
        // saved, at the cost that the change can be lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
    @SuppressLint("RestrictedApi")
    public View getCurPager(){
        // Indexes the manager's fragment list by curPagerIndex, so it relies on onCreate adding
        // the pages in tab order 0 to 3.
        return fragmentManager.getFragments().get(curPagerIndex).getView();
    }

    /**
     * An empty token counts as logged out. In that case the login screen slides up from the bottom
     * with request code 1983 and the caller gets false, so the tab is not opened yet.
     */
    public boolean isLogin(){
        System.out.println("isLogin"+appData.getString("token"));
        if(ValueUtils.isEmpty(appData.getString("token"))){
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, WXEntryActivity.class);
            startActivityForResult(intent,1983);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.activity_stay);
            return false;
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // tabIndex still holds the tab tapped before login was required, so a successful login
        // opens that tab instead of returning to the previous one.
        if (requestCode == 1983 && resultCode == RESULT_OK) {
            tabFrame(tabIndex);
        }
        // Result code 997 is checked regardless of request code. It saves the area name and id
        // from the returned intent as the current location.
        if (resultCode == 997 && data != null) {
            appData.setString("loc_area_name", data.getStringExtra("area_name"));
            appData.setString("loc_area_id", data.getStringExtra("area_id"));
            appData.save();
        }
    }
    @Override
    public void onClick(View view) {
        // Home opens without a check. The other three tabs first record tabIndex, so the
        // post-login result can reopen them, and switch only if isLogin passes; otherwise isIndex
        // becomes false.
        switch (view.getId()) {
            case R.id.rb_home:
                tabIndex=0;
                tabFrame(tabIndex);
                break;
            case R.id.rb_message:
                tabIndex=1;
                // Message and resume tab taps are also reported as analytics events; the my-centre
                // tab is not.
                MobclickAgent.onEvent(this,"onMessageTabClickEvent");
                if (isLogin())
                    tabFrame(tabIndex);
                else isIndex=false;
                break;
            case R.id.rb_resume:
                tabIndex=2;
                MobclickAgent.onEvent(this,"onResumeTabClickEvent");
                if (isLogin())
                    tabFrame(tabIndex);
                else isIndex=false;
                break;
            case R.id.rb_my:
                tabIndex=3;
                if (isLogin())
                    tabFrame(tabIndex);
                else isIndex=false;
                break;
        }
    }
    @Override
    protected void findViewById() {
        tv_home = findViewById(R.id.tv_home);
        tv_message = findViewById(R.id.tv_message);
        tv_resume = findViewById(R.id.tv_resume);
        tv_my = findViewById(R.id.tv_my);
        iv_home_normal = findViewById(R.id.iv_home_normal);
        iv_home_checked = findViewById(R.id.iv_home_checked);
        iv_message_normal = findViewById(R.id.iv_message_normal);
        iv_message_checked = findViewById(R.id.iv_message_checked);
        iv_resume_normal = findViewById(R.id.iv_resume_normal);
        iv_resume_checked = findViewById(R.id.iv_resume_checked);
        iv_my_normal = findViewById(R.id.iv_my_normal);
        iv_my_checked = findViewById(R.id.iv_my_checked);
        fl_main = findViewById(R.id.fl_main);

        menu_item_deliver_notice = findViewById(R.id.menu_item_deliver_notice);
        menu_item_message_notice = findViewById(R.id.menu_item_message_notice);
        menu_item_seeme_notice = findViewById(R.id.menu_item_seeme_notice);

        rb_home = findViewById(R.id.rb_home);
        rb_message = findViewById(R.id.rb_message);
        rb_resume = findViewById(R.id.rb_resume);
        rb_my = findViewById(R.id.rb_my);
        rb_home.setOnClickListener(MainActivity.this);
        rb_message.setOnClickListener(MainActivity.this);
        rb_my.setOnClickListener(MainActivity.this);
        rb_resume.setOnClickListener(MainActivity.this);

    }

    @Override
    protected void initView() {

    }

    /**
     * The text "0" hides the message badge completely (GONE). Any other value is shown as the
     * badge text, so the string is displayed as received.
     */
    public void setMessage(String message){
        if (!message.equals("0")){
            menu_item_message_notice.setVisibility(View.VISIBLE);
            menu_item_message_notice.setText(message);
        }else{
            menu_item_message_notice.setVisibility(View.GONE);
            menu_item_message_notice.setText(message);
        }
    }
    /**
     * Shows the deliver badge for a positive count. Otherwise it uses INVISIBLE, which keeps the
     * badge's layout space, unlike setMessage.
     */
    public void setNotice(int count){
        if (menu_item_deliver_notice!=null) {
            if (count > 0) {
                menu_item_deliver_notice.setVisibility(View.VISIBLE);
            } else {
                menu_item_deliver_notice.setVisibility(View.INVISIBLE);
            }
        }
    }



    /**
     * Ignored until onCreate has set _activity. The badge count is the sum of interview,
     * not-appropriate, new followed-company and subscription numbers; for example 2 + 0 + 1 + 0 =
     * 3 shows the deliver badge.
     */
    public void setMainPageState(MainPageState pageState) {
        if (pageState==null || _activity==null)
            return;
        mainPageState = pageState;
        int count = mainPageState.getInterview_num() +
                mainPageState.getNot_appropriate_num()+
                mainPageState.getMyfollowed_company_new()+
                mainPageState.getSubscribe_nums();
        setNotice(count);
    }


    public void setStatusBar(int type) {
        //传入的类型目前不生效，固定使用默认样式
        int barType = 1;
        if(statusBar == null) {
            // Looks up the platform's status bar background view by its framework id name. The
            // result is cached in statusBar, so the lookup runs only until a view is found.
            int barId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBar = getWindow().findViewById(barId);
        }
        if(statusBar != null) {
            if(barType == 2) {
                statusBar.setBackgroundResource(R.color.transparent);
            }else if(barType == 3) {
                statusBar.setBackgroundResource(R.color.orange);
            } else {
                statusBar.setBackgroundResource(R.color.black30);
            }
        }
    }
    /**
     * Set in onCreate to the most recently created instance, so other classes can reach it through
     * getInstance.
     */
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        instance = this;
        _activity = this;

        // On Lollipop and later the layout extends under a status bar coloured black30. On KitKat
        // the status bar is made translucent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black30));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }

        // Called before the views are bound. On the first launch it only starts the permission
        // request, since the granted flag is still false.
        checkWritePermission();
        findViewById();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        //创建Fragment
        homePager = new HomePager();
        // All four pages are added up front in tab order, which is the order getCurPager depends
        // on; tabFrame then only shows and hides them.
        fragmentTransaction.add(R.id.fl_main,homePager, "page1");

        messagePager = new MessagePager();
        fragmentTransaction.add(R.id.fl_main, messagePager,"page2");

        resumePager = new ResumePager();
        fragmentTransaction.add(R.id.fl_main, resumePager,"page3");

        myCenterPager = new MyCenterPager();
        fragmentTransaction.add(R.id.fl_main, myCenterPager,"page4");

        fragmentTransaction.commitAllowingStateLoss();
        // Shows home and hides the other three fragments, all of which now exist.
        tabFrame(0);

        // The splash data is also fetched here, whatever the permission result was.
        loadSplash();

        //绑定AjaxService

        Intent intent = new Intent(getApplicationContext(),AjaxService.class);
        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected then installs the
        // callback and onDestroy unbinds it.
        bindService(intent,this,Service.BIND_AUTO_CREATE);

        String openUrl = getIntent().getStringExtra("open_url");
        // When the launching intent carries an open_url extra, that page is opened in a web view
        // on top of the main screen.
        if (!ValueUtils.isEmpty(openUrl)) {
            CommonUtils.openWebview(this, openUrl, true);
        }
    }
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to AjaxService's own binder type. Each data change is then posted to
        // the handler as message 99 instead of touching views on the service's thread.
        AjaxService.AjaxBinder binder = (AjaxService.AjaxBinder)service;
        AjaxService myService = binder.getService();
        myService.setCallback(new AjaxService.Callback(){
            @Override
            public void onDataChange(String data) {
                Message msg = new Message();
                msg.obj = data;
                msg.what = 99;
                handler.sendMessage(msg);
            }
        });
    }
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }


    private long mExitTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled here. It is consumed, so the default
        // back behaviour never finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Needs two back presses within 2000 ms. For example, a press at 10000 ms with mExitTime 0
     * differs by 10000, so it shows the toast and stores 10000. A second press at 11500 differs by
     * 1500, so the activity finishes and the process exits.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            CommonUtils.showShortToast(MainActivity.this,
                    "再按一次退出" + getResources().getString(R.string.app_name));
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so the two calls must stay paired.
        MobclickAgent.onPageStart("MainActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes the bindService from onCreate before the activity is torn down.
        unbindService(this);
        super.onDestroy();
    }
}
