/*
 * Checks DataCleanManager's cache size text and clearing under Robolectric: one file of known
 * length is written inside the app cache directory, the reported total is compared before and
 * after clearAllCache, and the cache directory must still exist after the clear.
 */
package com.zalleza.baopin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataCleanManagerTest {

    @Test
    public void sizeIsShownThenClearedToZero() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "images");
        assertTrue(dir.mkdirs());
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, "a.jpg"), "rw")) {
            // Sizing the file with setLength gives an exact length without writing any data: 1536
            // bytes is 1536 / 1024 = 1.5 KB.
            file.setLength(1536);
        }
        // The size is shown with two decimals and a unit suffix, so 1.5 KB reads "1.50KB".
        assertEquals("1.50KB", DataCleanManager.getTotalCacheSize(app));
        DataCleanManager.clearAllCache(app);
        assertEquals("0B", DataCleanManager.getTotalCacheSize(app));
        // Clearing empties the cache directory but keeps the directory itself.
        assertTrue(app.getCacheDir().exists());
    }
}
