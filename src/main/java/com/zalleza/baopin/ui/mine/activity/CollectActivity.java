/*
 * Shows a pager with two tabs, positions then companies. Titles and fragments are built as two
 * parallel lists and handed to VpAdapter together. The tab strip is then tied to the pager so that
 * its tabs follow the pages.
 */
package com.zalleza.baopin.ui.mine.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.base.VpAdapter;
import com.zalleza.baopin.ui.mine.fragment.CollectComFragment;
import com.zalleza.baopin.ui.mine.fragment.CollectPosFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collections: a tab of positions and a tab of companies.
 */
public class CollectActivity extends BaseActivity {
    /**
     * Filled by CollectActivity_ViewBinding from activity_tab_pager, which throws if either id is
     * missing.
     */
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initView() {
        setTitle("我的关注");
        setTitleLeftImg(R.mipmap.icon_back_black);
        // Both lists must keep the same order and length: the title at index i labels the fragment
        // at index i.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.mine_tab_position));
        titles.add(getString(R.string.mine_tab_company));
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new CollectPosFragment());
        fragments.add(new CollectComFragment());
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), this, titles, fragments));
        // Comes after setAdapter so that the tab strip is built from an adapter that is already
        // set.
        tabLayout.setupWithViewPager(viewPager);
    }
}
