/*
 * Drives the app from the launcher screen to the main screen under Robolectric and checks the Home
 * tab's content, then a load-more pull. The splash activity has to finish itself and start
 * MainActivity, whose recorded intent is replayed into a second built activity. The test waits for
 * both lists to fill and draws the whole window into a bitmap. It then drags the list upward and
 * waits for a second page.
 */
package com.zalleza.baopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.main.activity.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import apistandin.ApiStandIn;

/**
 * The app's start, as the README's start command runs it: the launcher opens the main screen,
 * whose Home tab shows the API stand-in's banner, industries and jobs. Saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @BeforeClass
    public static void standIn() {
        // The shared ApiStandIn is created once for the class, and reset before each test so every
        // test starts from the same data.
        ApiStandIn.shared();
    }

    @Before
    public void reset() {
        ApiStandIn.shared().reset();
    }

    @Test
    public void launcherOpensMainScreenWithHomeJobs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.waitFor("the splash to open the main screen", splash::isFinishing);
        // Robolectric records rather than starts the next activity, so the intent is read from the
        // application's shadow and built by hand below.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView jobs = main.findViewById(R.id.rv_list);
        RecyclerView icons = main.findViewById(R.id.rv_icon);
        // Waits until the first page of 10 jobs and the 4 industry icons have arrived.
        Ui.waitFor("the first page of jobs", () -> jobs.getAdapter().getItemCount() == 10
                && icons.getAdapter().getItemCount() == 4);
        assertEquals("Java开发工程师", text(jobs, 0, R.id.tv_positionname));

        View root = main.getWindow().getDecorView();
        // Measuring and laying out the decor view by hand at 360 by 640 pixels gives it a fixed
        // size to draw at; NATIVE graphics mode makes the drawing produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        Bitmap shot = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Main screen saved to " + png.getAbsolutePath());

        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // Scrolling the content far past its end puts the list at the bottom, so the upward drag
        // below reads as load-more rather than refresh.
        refresh.getChildAt(0).scrollTo(0, 100_000);
        pull(refresh, 300, 100);
        Ui.waitFor("the second page of jobs", () -> jobs.getAdapter().getItemCount() == 20);
    }

    /** A finger drawn over the view from fromY to toY. */
    private static void pull(View view, float fromY, float toY) {
        // All three events share the down time t, with the move and the up following 50ms apart,
        // and x staying at 10.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
