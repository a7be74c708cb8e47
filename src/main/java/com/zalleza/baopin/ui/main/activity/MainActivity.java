package com.zalleza.baopin.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.VpAdapter;
import com.zalleza.baopin.ui.main.fragment.MainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a tab bar over the Home, Find, Message and My tabs. Event 100001 on RxBus
 * comes back to the Home tab.
 */
public class MainActivity extends BaseActivity {
    /** Read by the push receiver: true while this screen is in front. */
    public static boolean isForeground = false;

    private ViewPager vpMain;
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        vpMain = findViewById(R.id.vp_main);
        addTab(R.id.tab_home, MainFragment.getInstance());
        vpMain.setOffscreenPageLimit(fragments.size());
        vpMain.setAdapter(new VpAdapter(getSupportFragmentManager(), this, titles, fragments));
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
        useEventBus();
    }

    private void addTab(int tabId, BaseFragment fragment) {
        TextView tab = findViewById(tabId);
        final int index = fragments.size();
        tab.setVisibility(View.VISIBLE);
        tab.setOnClickListener(v -> vpMain.setCurrentItem(index, false));
        tabs.add(tab);
        titles.add(tab.getText().toString());
        fragments.add(fragment);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }

    @Override
    protected void onEvent(Event event) {
        if (event.getCode() == 100001) {
            vpMain.setCurrentItem(0, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }
}
