/*
 * Builds a pager of DeliveryFragments, one per entry of mTitles. Each fragment gets an int "type"
 * argument equal to its title's index plus one. The titles and fragments are passed to VpAdapter
 * in matching order, and the tab strip is tied to the pager.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.base.VpAdapter;
import com.zalleza.baopin.ui.mine.fragment.DeliveryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's deliveries, one tab per DeliveryFragment type: 1 all, 2 examine, 3 interview, 4 inappropriate.
 */
public class DeliveryActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The array order fixes the types: index i gives type i + 1. Reordering entries changes which
     * type each tab asks for, and adding one adds a tab with the next type.
     */
    private String[] mTitles = {"全部", "待查看", "面试邀约", "不合适"};

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initView() {
        setTitle("投递信箱");
        setTitleLeftImg(R.mipmap.icon_back_black);
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            DeliveryFragment fragment = new DeliveryFragment();
            Bundle bundle = new Bundle();
            // For example, the third title (i = 2) gets a fragment with type 3.
            bundle.putInt("type", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(mTitles[i]);
        }
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), this, titles, fragments));
        tabLayout.setupWithViewPager(viewPager);
    }
}
