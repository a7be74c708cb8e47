package com.zalleza.baopin.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalleza.baopin.BaseApplication;
import com.zalleza.baopin.widget.AppData;

/**
 * Base of the older screens: the app's stored data, the icon font, and the two steps each screen
 * fills in (finding its views, then setting them up).
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected AppData appData;
    protected Typeface iconfont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appData = BaseApplication.getInstance().getAppData();
        iconfont = Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf");
        super.onCreate(savedInstanceState);
    }

    protected abstract void findViewById();

    protected abstract void initView();

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
