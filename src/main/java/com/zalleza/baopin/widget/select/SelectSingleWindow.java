package com.zalleza.baopin.widget.select;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;

import java.util.List;

/**
 * A wheel choosing one item of a list. Its content view can be shown in this window or placed in
 * a page; turning the wheel reports each item it stops on, and onSubmit reports the chosen one.
 */
public class SelectSingleWindow<T> extends PopupWindow {
    private final List<T> items;
    private final NumberPicker wheel;
    private OnItemPickListener<T> onItemPickListener;
    private OnSingleWheelListener onSingleWheelListener;

    public SelectSingleWindow(Activity activity, List<T> items, int textColor) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.items = items;
        wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (!items.isEmpty()) {
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(items.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColor);
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onSingleWheelListener != null) {
                    onSingleWheelListener.onWheeled(newVal, String.valueOf(items.get(newVal)));
                }
            }
        });
        setContentView(wheel);
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener onSingleWheelListener) {
        this.onSingleWheelListener = onSingleWheelListener;
    }

    public NumberPicker getWheelView() {
        return wheel;
    }

    /** Turns the wheel to index without reporting it. */
    public void setselect(int index) {
        if (index >= 0 && index < items.size()) {
            wheel.setValue(index);
        }
    }

    /** Reports the item the wheel is on to the pick listener, and closes the window if shown. */
    public void onSubmit() {
        if (onItemPickListener != null && !items.isEmpty()) {
            int index = wheel.getValue();
            onItemPickListener.onItemPicked(index, items.get(index));
        }
        dismiss();
    }
}
