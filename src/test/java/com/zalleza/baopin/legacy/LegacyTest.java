package com.zalleza.baopin.legacy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import apistandin.ApiStandIn;
import com.zalleza.baopin.Activity.MainActivity;
import com.zalleza.baopin.service.AjaxService;
import com.zalleza.baopin.widget.AppData;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The older screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class LegacyTest {
    @BeforeClass
    public static void startStandIn() {
        ApiStandIn.shared();
    }

    @Before
    public void resetStandIn() {
        ApiStandIn.shared().reset();
    }

    /** Runs the main thread until cond holds; the stand-in answers on other threads. */
    public static void until(BooleanSupplier cond) {
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(cond.getAsBoolean());
    }

    /** Signs the user in as the login screen would, keeping the stand-in's token in AppData. */
    public static String login(String userId) {
        String token = ApiStandIn.shared().state.issueToken(userId);
        AppData.setString("token", token);
        AppData.save();
        return token;
    }

    /** MainActivity with its AjaxService bound; the service polls only when asked, as no test stops it. */
    public static MainActivity main(boolean poll) {
        return main(poll, null);
    }

    public static MainActivity main(boolean poll, Intent intent) {
        ServiceController<AjaxService> service = Robolectric.buildService(AjaxService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AjaxService.class),
                (poll ? service.create() : service).get().onBind(null));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
