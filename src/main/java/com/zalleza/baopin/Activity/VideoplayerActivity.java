/*
 * Plays a video full-screen from the "url" and "title" extras of the launching intent, with an
 * optional "thumb" image loaded through Picasso as the thumbnail. Playback starts as soon as the
 * screen is created. The top bar, back button, back key, playback completion and event type 8 all
 * close the activity. onPause releases all JCVideoPlayer videos, so playback stops when the screen
 * is left. A MyUserActionStandard instance is registered to log the player's user events.
 */
package com.zalleza.baopin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zalleza.baopin.R;
import com.squareup.picasso.Picasso;

import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoplayerActivity extends  BaseActivity{

    JCVideoPlayerStandard mJcVideoPlayerStandard ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        // findViewById has to run first because initView uses the player view it assigns.
        findViewById();

        initView();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The launching intent must carry an extras bundle containing "url"; "thumb" is optional
        // and is checked before use.
        Bundle bundle =intent.getExtras();
        String url = bundle.getString("url");
        String title = bundle.getString("title");
        mJcVideoPlayerStandard.setUp(url, 2,title);
        if(bundle.containsKey("thumb")){
            String thumb = bundle.getString("thumb");
            Picasso.with(this).load(thumb).into(mJcVideoPlayerStandard.thumbImageView);
        }
        mJcVideoPlayerStandard.startVideo();
        // The fullscreen button is hidden because this screen already shows the player across the
        // whole activity.
        mJcVideoPlayerStandard.fullscreenButton.setVisibility(View.GONE);
        mJcVideoPlayerStandard.topContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoplayerActivity.this.finish();
            }
        });
        mJcVideoPlayerStandard.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    VideoplayerActivity.this.finish();
            }
        });
        // The listener is installed through a static setter on JCVideoPlayer, not on this player
        // instance.
        JCVideoPlayer.setJcUserAction(new MyUserActionStandard());
    }

    @Override
    public void findViewById() {
        mJcVideoPlayerStandard = findViewById(R.id.jc_video);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause means playback does not resume if the user returns to this screen.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Both branches release the player and finish the activity. Only when backPress() returns
        // false does control go on to super.onBackPressed.
        if (JCVideoPlayer.backPress()) {
            JCVideoPlayer.releaseAllVideos();
            VideoplayerActivity.this.finish();
            return;
        }else{
            JCVideoPlayer.releaseAllVideos();
            VideoplayerActivity.this.finish();
        }
        super.onBackPressed();
    }

    /**
     * Maps player event types to actions. Most types only log their name along with the URL, the
     * screen, and objects[0] as the title when present. ON_AUTO_COMPLETE and type 8 close the
     * screen, 102 is ignored, and any other type logs "unknow".
     */
    class MyUserActionStandard implements JCUserActionStandard {
        @Override
        public void onEvent(int type, String url, int screen, Object... objects) {
            switch (type) {
                case ON_CLICK_START_ICON:
                    Log.i("USER_EVENT", "ON_CLICK_START_ICON" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 1:
                    Log.i("USER_EVENT", "ON_CLICK_START_ERROR" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 2:
                    Log.i("USER_EVENT", "ON_CLICK_START_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 3:
                    Log.i("USER_EVENT", "ON_CLICK_PAUSE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 4:
                    Log.i("USER_EVENT", "ON_CLICK_RESUME" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 5:
                    Log.i("USER_EVENT", "ON_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_AUTO_COMPLETE:

                    // Closes the screen once the video plays to the end.
                    VideoplayerActivity.this.finish();
                    break;
                case 7:
                    Log.i("USER_EVENT", "ON_ENTER_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 8:
                    VideoplayerActivity.this.finish();
                    break;
                case 9:
                    Log.i("USER_EVENT", "ON_ENTER_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 10:
                    Log.i("USER_EVENT", "ON_QUIT_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 11:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_VOLUME" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 12:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 101:
                    Log.i("USER_EVENT", "ON_CLICK_START_THUMB" + " title is : " + (objects.length == 0 ? "" : objects[0]) + "" + " url is : " + url + " screen is : " + screen);
                    break;
                case 102:
                    break;
                default:
                    Log.i("USER_EVENT", "unknow");
                    break;
            }
        }
    }
}
