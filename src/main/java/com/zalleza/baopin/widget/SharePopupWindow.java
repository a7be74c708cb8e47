/*
 * A full-width popup at the bottom of the screen. Its two share buttons send the values last
 * passed to showPopupWindow as a web card to WeChat or WeChat moments through the Umeng
 * ShareAction. Every button dismisses the popup afterward. The fields hold the content between
 * showing the popup and the click.
 */
package com.zalleza.baopin.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalleza.baopin.R;

/**
 * The share panel at the bottom of a page: shares a web link (title, summary, picture) to WeChat
 * friends or moments through the share SDK.
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    private final Activity activity;
    private String title;
    private String summary;
    private String url;
    private String picture;

    public SharePopupWindow(Activity activity) {
        // The true argument makes the popup focusable, so it takes touches and the back key.
        super(LayoutInflater.from(activity).inflate(R.layout.layout_share_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // A background drawable is set so that touches outside can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    /**
     * The activity parameter only anchors the popup to its window; shares still use the activity
     * given to the constructor.
     */
    public void showPopupWindow(String title, String summary, String url, String pictures, Activity activity) {
        this.title = title;
        this.summary = summary;
        this.url = url;
        this.picture = pictures;
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_wechat) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.tv_share_circle) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(summary);
        // The thumbnail is added only when a picture is given, and TextUtils.isEmpty covers both
        // null and empty.
        if (!TextUtils.isEmpty(picture)) {
            web.setThumb(new UMImage(activity, picture));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
