/*
 * Shows a splash screen with an optional cached advertisement image and a skip countdown, then
 * moves on to MainActivity. onCreate reads the stored ad image path, link and expiry from appData.
 * If an image is stored and not expired, it scales the image to the screen and starts a one-second
 * Timer; otherwise it goes straight on. Every exit path (the countdown ending, the skip button, or
 * tapping the ad) cancels the timer and calls initView, which opens MainActivity with the extras
 * bundle and finishes. Tapping the ad adds its link to those extras as "open_url".
 */
package com.zalleza.baopin.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.zalleza.baopin.R;

import java.io.File;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
    String tag = "SplashActivity";
    private Button skip_text = null;
    /**
     * Seconds shown on the skip button. It is set to 3 when an ad is shown.
     */
    private int TimeDelay = 0;
    String boot_page_switch_text = "";
    private ImageView _img_ad = null;
    private Bundle extras = new Bundle();
    private Timer timer = new Timer();
    private int copy_height=0;
    private ImageView _copyright = null;

    @Override
    protected void findViewById() {
        skip_text = findViewById(R.id.__btn_skip);
        skip_text.setOnClickListener(onClickListener);
        TimeDelay = 1;
        boot_page_switch_text = "跳过(%ss)";
        _copyright = findViewById(R.id._copyright);
        copy_height =_copyright.getMeasuredHeight();
        _img_ad = findViewById(R.id._img_ad);
        _img_ad.setOnClickListener(onClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById();
        // Time is in seconds, the same unit the expiry is compared in. An expiry of 0 means the ad
        // never expires.
        Long now = new Date().getTime() / 1000;
        String ad_url = appData.getString("splashAdUrl");
        String ad_img = appData.getString("splashAdImg");
        Long ad_expire = appData.getLong("splashAdExpire");
        if (ad_img.isEmpty() == false && (ad_expire == 0 || ad_expire > now)) {
            TimeDelay = 3;
            _img_ad.setTag(ad_url);
            skip_text.setText(String.format(boot_page_switch_text, String.valueOf(TimeDelay)));
            scaleImage(this, ad_img);
            // The first tick comes after one second: it shows 2. The second tick shows 1, cancels
            // the timer and leaves, so the ad stays up for about two seconds.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on a background thread, so the countdown and navigation are
                    // moved to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TimeDelay--;
                            skip_text.setText(String.format(boot_page_switch_text, String.valueOf(TimeDelay)));
                            if (TimeDelay <= 1) {
                                timer.cancel();
                                initView();
                            }
                        }
                    });
                }
            }, 1000, 1000);
        }else{
            skip_text.setVisibility(View.GONE);
            timer.cancel();
            initView();
        }
    }

     /**
      * Scales the ad to the screen width while keeping its aspect ratio, then crops the top and
      * bottom equally to fit the view's height. For example, a 720×1280 file on a screen 1080 wide
      * is scaled to 1080×1920. In a view 1700 tall, the offset is (1920−1700)/2 = 110, which
      * leaves a 1920−220 = 1700 high crop.
      */
     public void scaleImage(Activity activity, String pic_file) {
        final Bitmap scaledBitmap;
        Point outSize = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(outSize);
        int screenWidth = outSize.x;
        if (!pic_file.equals("")) {
            File file = new File(pic_file);
            if (file.exists()) {
                Bitmap resourceBitmap = BitmapFactory.decodeFile(pic_file);
                int bitmapScaledHeight = 0;
                if(resourceBitmap !=null){
                    bitmapScaledHeight = Math.round(((resourceBitmap.getHeight() * screenWidth * 1.0f) / resourceBitmap.getWidth()));
                    scaledBitmap = Bitmap.createScaledBitmap(resourceBitmap, screenWidth, bitmapScaledHeight, true);
                    _img_ad.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The pre-draw callback can run on every frame. This guard skips
                            // cropping once the scaled bitmap has been recycled; returning true
                            // lets the draw go ahead.
                            if (!scaledBitmap.isRecycled()) {
                                int viewHeight = _img_ad.getMeasuredHeight();
                                int offset_h = 0;
                                offset_h = (scaledBitmap.getHeight() - viewHeight) / 2;

                                // A bitmap shorter than the view gives a negative offset, which is
                                // clamped so the whole bitmap is used.
                                if (offset_h < 0) {
                                    offset_h = 0;
                                }
                                final Bitmap finallyBitmap = Bitmap.createBitmap(scaledBitmap, 0, offset_h , scaledBitmap.getWidth(), scaledBitmap.getHeight() - offset_h * 2 );

                                // createBitmap can return the source itself when the region covers
                                // all of it. The source is recycled only when a separate copy was
                                // made.
                                if (!finallyBitmap.equals(scaledBitmap)) {
                                    scaledBitmap.recycle();
                                    System.gc();
                                }
                                _img_ad.setImageDrawable(new BitmapDrawable(getResources(), finallyBitmap));
                            }
                            return true;
                        }
                    });
                }


    }
}
}


   

    /**
     * Navigation shared by every exit path of the splash screen.
     */
    @Override
    protected void initView() {
        openActivity(MainActivity.class,extras);
        finish();
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id._img_ad:
                    // String.valueOf turns a missing tag into the text "null", hence that check.
                    // The tag holds the ad link, so tapping an ad with no link does nothing.
                    String tags = String.valueOf(v.getTag());
                    if (tags != null && !"null".equals(tags) && !"".equals(tags)) {
                        timer.cancel();
                        extras.putString("open_url",tags);
                        initView();
                    }
                    break;
                case R.id.__btn_skip:
                    timer.cancel();
                    initView();
                    break;
            }
        }
    };
}
