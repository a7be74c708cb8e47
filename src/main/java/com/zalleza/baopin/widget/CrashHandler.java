/*
 * A single process-wide handler, installed by init, that appends each uncaught exception's stack
 * trace to crash.log in the app's files folder. It then passes the exception on to the handler
 * that was the default before it, so the usual crash behaviour still follows.
 */
package com.zalleza.baopin.widget;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to files/crash.log, then hands it on to the default
 * handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // The check keeps a second init from saving this handler as its own predecessor, which
        // would make it call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The true flag appends, so earlier crashes stay in the file.
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true))) {
            ex.printStackTrace(out);
        } catch (Exception e) {
            Log.e("CrashHandler", "crash log not written", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
