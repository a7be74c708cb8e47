/*
 * Registers a global layout listener on the activity's decor view and compares the visible window
 * height after each layout with the last height it stored. A drop of more than 200 pixels calls
 * keyBoardShow and a rise of more than 200 calls keyBoardHide, each with the size of the change.
 * Each reported change also becomes the new stored height. The stored height updates even before
 * setListener is called, so those earlier changes are never reported.
 */
package com.zalleza.baopin.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from changes of the window's visible height.
 */
public class SoftKeyBoardListener {
    /** A height change smaller than this is a layout change, not the keyboard. */
    private static final int KEYBOARD_MIN_HEIGHT = 200;
    private final View rootView;
    private int rootViewVisibleHeight;
    /**
     * Null until setListener is called; the callbacks are skipped while it is null.
     */
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // Zero means no height is stored yet, so the first layout only sets the baseline
                // and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Positive when the window shrank, e.g. 1900 → 1100 gives 800, which is over 200,
                // so keyBoardShow(800) is called. A 100-pixel change falls through and leaves the
                // baseline where it was.
                int change = rootViewVisibleHeight - visibleHeight;
                if (change > KEYBOARD_MIN_HEIGHT) {
                    rootViewVisibleHeight = visibleHeight;
                    if (listener != null) {
                        listener.keyBoardShow(change);
                    }
                } else if (-change > KEYBOARD_MIN_HEIGHT) {
                    rootViewVisibleHeight = visibleHeight;
                    if (listener != null) {
                        listener.keyBoardHide(-change);
                    }
                }
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
