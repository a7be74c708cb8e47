package com.zalleza.baopin.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalleza.baopin.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The screens' base: puts the layout of setLayoutResId() under a title bar (shown once a title or
 * button is set), binds its views, then calls initView(). A screen that calls useEventBus() gets
 * RxBus events in onEvent.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private Disposable eventBus;
    private View titleBar;
    private TextView titleView;
    private ImageView leftImg;
    private TextView rightText;
    private ImageView rightImg;

    protected abstract int setLayoutResId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getAppManager().addActivity(this);
        int layout = setLayoutResId();
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.base_title_bar);
        titleView = findViewById(R.id.base_title);
        leftImg = findViewById(R.id.base_left);
        rightText = findViewById(R.id.base_right_text);
        rightImg = findViewById(R.id.base_right_img);
        leftImg.setOnClickListener(v -> finish());
        rightText.setOnClickListener(this::onRightClick);
        rightImg.setOnClickListener(this::onRightImageViewClick);
        getLayoutInflater().inflate(layout, (ViewGroup) findViewById(R.id.base_content), true);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
        titleBar.setVisibility(View.VISIBLE);
    }

    protected void setTitleLeftImg(int resId) {
        leftImg.setImageResource(resId);
        leftImg.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
    }

    protected void setTitleRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
    }

    protected void setTitleRightImg(int resId) {
        rightImg.setImageResource(resId);
        rightImg.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
    }

    /** The title bar's right-hand text was tapped. */
    protected void onRightClick(View view) {
    }

    /** The title bar's right-hand image was tapped. */
    protected void onRightImageViewClick(View view) {
    }

    /** Delivers RxBus events to onEvent on the main thread until this screen is destroyed. */
    protected void useEventBus() {
        eventBus = RxBus.getInstance().toObservable(Event.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEvent);
    }

    protected void onEvent(Event event) {
    }

    /** Opens the login screen. */
    public void openLoginActivity(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.zalleza.baopin.ui.login.activity.LoginActivity"));
    }

    @Override
    protected void onDestroy() {
        if (eventBus != null) {
            eventBus.dispose();
        }
        unbinder.unbind();
        ActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
