/*
 * Pager adapter backed by two parallel lists: position i shows fragments[i] titled titles[i]. The
 * page count comes from fragments alone, so titles needs at least as many entries.
 */
package com.zalleza.baopin.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their titles, for a ViewPager and its tab strip.
 */
public class VpAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<? extends Fragment> fragments;

    public VpAdapter(FragmentManager fm, Context context, List<String> titles, List<? extends Fragment> fragments) {
        // With this behavior only the page on screen is brought to resumed; the others stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
