/*
 * ViewPager that shows a list of plain views and can turn them automatically. addPage and
 * removeAllPages change the list and refresh the adapter, which reports every page as gone so the
 * pager rebuilds them all. The turn runnable, posted on a main-thread handler, advances one page
 * and reposts itself every TURN_MS; timerdo starts or restarts that cycle, while removeAllPages
 * and detaching from the window stop it.
 */
package com.zalleza.baopin.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: pages are plain views, timerdo() turns them every few seconds, and the listener
 * hears each page shown.
 */
public class PageView extends ViewPager {
    private static final long TURN_MS = 4000;
    private final List<View> pages = new ArrayList<View>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PageListener pageListener;
    private int screenHeight;

    public interface PageListener {
        void page(int page);
    }

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // Wraps around: with three pages, page 2 turns to (2 + 1) % 3 = 0.
                setCurrentItem((getCurrentItem() + 1) % pages.size());
            }
            // Reposts even with one page or none, so the cycle keeps ticking until it is removed.
            handler.postDelayed(this, TURN_MS);
        }
    };

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page,
                // so removed views leave and new ones appear.
                return POSITION_NONE;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    // Fires for swipes and automatic turns alike.
                    pageListener.page(position);
                }
            }
        });
    }

    public void setScreenHeight(int height) {
        screenHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (screenHeight > 0) {
            // A positive screenHeight fixes the pager's height; 0 keeps the parent's measure spec.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void removeAllPages() {
        // Stops the cycle, so timerdo must be called again after new pages are added.
        handler.removeCallbacks(turn);
        pages.clear();
        getAdapter().notifyDataSetChanged();
    }

    public void addPage(View page) {
        pages.add(page);
        getAdapter().notifyDataSetChanged();
    }

    public void timerdo() {
        // Removing first keeps repeated calls from stacking runnables, which would turn pages
        // several times per period.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, TURN_MS);
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
