/*
 * Builds four tabs in one pass: addTab pairs each tab TextView with the fragment at the same
 * index, so tabs, titles and fragments stay parallel lists. Swipes and tab taps both end in
 * selectTab, which marks the one tab at the current page selected. onResume and onPause switch the
 * foreground flag and the local push receiver on and off together, so push messages toast only
 * while this screen is visible.
 */
package com.zalleza.baopin.ui.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.VpAdapter;
import com.zalleza.baopin.ui.main.fragment.FindFragment;
import com.zalleza.baopin.ui.main.fragment.MainFragment;
import com.zalleza.baopin.ui.main.fragment.MessageFragment;
import com.zalleza.baopin.ui.main.fragment.MyFragment;
import com.zalleza.baopin.util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a tab bar over the Home, Find, Message and My tabs. Event 100001 on RxBus
 * comes back to the Home tab. While it is in front, it shows the push messages that MyReceiver
 * hands on.
 */
public class MainActivity extends BaseActivity {
    /** Read by the push receiver: true while this screen is in front. */
    public static boolean isForeground = false;

    private ViewPager vpMain;
    /**
     * fragments, titles and tabs share indexes: pager page i is tab i and uses title i.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Toasts the "message" extra of each local broadcast; it is registered only between onResume
     * and onPause.
     */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUitl.showShort(intent.getStringExtra("message"));
        }
    };

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_main_tabs;
    }

    @Override
    public void initView() {
        vpMain = findViewById(R.id.vp_main);
        addTab(R.id.tab_home, MainFragment.getInstance());
        addTab(R.id.tab_find, FindFragment.getInstance());
        addTab(R.id.tab_message, MessageFragment.getInstance());
        addTab(R.id.tab_my, MyFragment.getInstance());
        // With the limit equal to the tab count (4), every tab page stays alive while switching,
        // so none is rebuilt.
        vpMain.setOffscreenPageLimit(fragments.size());
        vpMain.setAdapter(new VpAdapter(getSupportFragmentManager(), this, titles, fragments));
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the first tab by hand, because the pager starts on page 0 without calling
        // onPageSelected for it.
        selectTab(0);
        useEventBus();
    }

    private void addTab(int tabId, BaseFragment fragment) {
        TextView tab = findViewById(tabId);
        // Read before the add, so the tabs get indexes 0 to 3 in call order; a tap jumps to that
        // page without animation.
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
        // The jump is unanimated; if the page changes, onPageSelected then moves the tab mark.
        if (event.getCode() == 100001) {
            vpMain.setCurrentItem(0, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the receiver is registered and cleared before it is unregistered,
        // so both cover the same span.
        isForeground = true;
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver,
                new IntentFilter("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"));
    }

    @Override
    protected void onPause() {
        isForeground = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }
}
