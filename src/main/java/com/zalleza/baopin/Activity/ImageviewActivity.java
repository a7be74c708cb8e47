/*
 * Full-screen image browser. findViewById binds the views and reads the "position" and "imgs"
 * extras. initView then fills the pager from imageList and keeps a "current/total" counter in step
 * with page swipes.
 */
package com.zalleza.baopin.Activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.PhotoViewPager;

import java.util.ArrayList;

public class ImageviewActivity extends BaseActivity{
    private PhotoViewPager mViewPager;
    private TextView mTvImageCount;
    private Button __btn_back;
    private int currentPosition;

    private ImageBrowseAdapter adapter;
    private ArrayList<String> imageList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageview);

        findViewById();
        initView();
    }
    @Override
    public void initView() {

        getIntent();
        adapter = new ImageBrowseAdapter(imageList,this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition, false);

        // The counter is 1-based; for example, position 0 of five images shows "1/5".
        mTvImageCount.setText((currentPosition + 1) + "/" + imageList.size());

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + imageList.size());
            }
        });
        __btn_back.setTypeface(iconfont);
        __btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void findViewById() {

        mViewPager = findViewById(R.id.__pvp_photoviewpager);
        mTvImageCount = findViewById(R.id.__text_image_count);
        __btn_back = findViewById(R.id.__btn_back);
        // Requires extras containing an "imgs" string array; "position" defaults to 0. This must
        // run before initView, which builds the adapter from imageList and currentPosition.
        Bundle b = getIntent().getExtras();
        currentPosition = b.getInt("position",0);
        for(String i : b.getStringArray("imgs")){
            imageList.add(i);
        }
    }
}
