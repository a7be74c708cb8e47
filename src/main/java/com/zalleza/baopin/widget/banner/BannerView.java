/*
 * Shows a list of banners as image pages in a ViewPager, with a row of dots over its bottom edge
 * that follows the selected page. setData copies the list, rebuilds the dots and installs a fresh
 * adapter whose pages load each banner's image with Glide and report taps by position. An optional
 * wheel, a Runnable posted on a main-thread Handler, advances one page per delay and reposts
 * itself. startWheel cancels any pending post before scheduling again, so the flag, new data and
 * window attachment can each restart the wheel without stacking extra turns.
 */
package com.zalleza.baopin.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.util.glide.GlideRoundTransUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner images (BannerModel.getBannerShowUrl) with a dot for each page. A tap reports
 * the page's position. With the wheel on, the pages turn by themselves every few seconds.
 */
public class BannerView extends FrameLayout {
    private static final long WHEEL_DELAY_MS = 3000;
    private final ViewPager viewPager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BannerModel> banners = new ArrayList<>();
    private boolean isHasWheel;
    private final Runnable wheel = new Runnable() {
        @Override
        public void run() {
            if (banners.size() > 1) {
                // Wraps from the last page back to the first, e.g. with 3 banners page 2 goes to
                // 0; the wheel stops reposting once fewer than two banners remain.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % banners.size());
                handler.postDelayed(this, WHEEL_DELAY_MS);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the dot for the new page is selected; with one banner or none there are no
                // dots and the loop does nothing.
                for (int i = 0; i < dots.getChildCount(); i++) {
                    dots.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    public void setIsHasWheel(boolean isHasWheel) {
        this.isHasWheel = isHasWheel;
        // Goes through startWheel, so switching the flag off also cancels the pending turn.
        startWheel();
    }

    /** Shows the banners; isRound gives the images rounded corners. */
    public void setData(List<BannerModel> list, final Context context, final BannerViewListener listener, final boolean isRound) {
        // Copying into the view's own list means the adapter and the wheel read this snapshot; a
        // null list leaves no banners.
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        dots.removeAllViews();
        // The size condition skips the dots entirely for zero or one banner.
        for (int i = 0; i < banners.size() && banners.size() > 1; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.util_banner_dot);
            dot.setSelected(i == 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            // 6dp dots with 3dp on each side, so neighbouring dots sit 6dp apart.
            params.leftMargin = params.rightMargin = dp(3);
            dots.addView(dot, params);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView that instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // Uses the context passed to setData, not the view's own, for both the ImageView
                // and the Glide request.
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestBuilder<Drawable> request = Glide.with(context).load(banners.get(position).getBannerShowUrl());
                if (isRound) {
                    request = request.transform(new GlideRoundTransUtils(context));
                }
                request.into(image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // position was fixed when this page was built and indexes the banners
                            // list.
                            listener.onItemClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        startWheel();
    }

    private void startWheel() {
        handler.removeCallbacks(wheel);
        // Posting only while attached keeps a detached view from being turned; onAttachedToWindow
        // calls this again later.
        if (isHasWheel && banners.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(wheel, WHEEL_DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startWheel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the handler from turning a view that has left the window.
        handler.removeCallbacks(wheel);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface BannerViewListener {
        void onItemClick(int position);
    }
}
