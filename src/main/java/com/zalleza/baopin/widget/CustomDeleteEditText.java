/*
 * An edit text with fixed hint and text colours and 14sp text that shows a clear icon at its right
 * edge while it holds text, and empties itself when that icon's area is tapped. updateClearIcon
 * recalculates the icon after every text change, when the view gains focus, and once during
 * construction. Losing focus strips all compound drawables. Both the text-selection and
 * text-insertion action modes are refused, so no copy or paste toolbar appears. An optional
 * listener is notified on every icon update.
 */
package com.zalleza.baopin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.zalleza.baopin.R;
import com.zalleza.baopin.utils.CommonUtils;

public class CustomDeleteEditText extends AppCompatEditText {
    private static final String TAG = "CustomDeleteEditText";
    private int listenerType = 0;
    private Context context = null;
    private Drawable deleteDrawable;
    private Drawable clearDrawable;
    private OnTextChangeListener listener;
    /**
     * Read only in updateClearIcon, so changing it takes effect at the next text change or focus
     * gain.
     */
    private boolean clearEnabled = true;

    public CustomDeleteEditText(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomDeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomDeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Each constructor stores the context before calling this, because the drawables below are
     * loaded through it.
     */
    private void initView() {
        setHintTextColor(getResources().getColor(R.color.my_item_text_colora4a4a450));
        setTextColor(getResources().getColor(R.color.black_dark));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        deleteDrawable = context.getResources().getDrawable(R.drawable.icon_mycenter_shidleding_del);
        clearDrawable = context.getResources().getDrawable(R.drawable.icon_my_edittext_delete);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Insertion action mode callbacks only exist from API 23, so older devices get only the
        // selection callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setCustomInsertionActionModeCallback(new ActionModeCallback());
        }
        setCustomSelectionActionModeCallback(new ActionModeCallback());
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateClearIcon();
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                }
            }
        });
        updateClearIcon();
    }

    /**
     * The listener is called before the icon check, so it fires on every text change and focus
     * gain even when the icon state stays the same. During construction it is still null.
     */
    private void updateClearIcon() {
        if (listener != null)
            listener.onTextChange();
        if (this.length() >= 1 && clearEnabled) {
            // Padding between the text and the icon is 10dp converted to pixels.
            setCompoundDrawablePadding(SystemUtils.dip2px(context, 10.0f));
            setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable,
                    null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
        }
    }

    /**
     * Replaces any previous listener; only one is held at a time.
     */
    public void setOnTextChangeListener(int type, OnTextChangeListener changeListener) {
        this.listener = changeListener;
        listenerType = type;
    }

    public void setClearEnabled(boolean b) {
        this.clearEnabled = b;
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable, so taps are checked only while
        // the clear icon is showing, and only on finger release.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // The hit area is the rightmost 50 pixels of the visible rect in screen coordinates,
            // matched against raw screen coordinates. For example, a rect ending at x 1000 accepts
            // releases from x 950 to 999.
            rect.left = rect.right - 50;
            // Clearing the text runs afterTextChanged, which removes the icon again. The event
            // still goes on to the superclass.
            if (rect.contains(eventX, eventY))
                setText("");
        }
        return super.onTouchEvent(event);
    }


    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false here cancels the action mode before it is shown.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    /**
     * An overload for String arguments only; calls made with another CharSequence type go straight
     * to the superclass. Non-empty text is passed to CommonUtils.setSelection after being set.
     */
    public void setText(String text) {
        super.setText(text);
        if (!TextUtils.isEmpty(text))
            CommonUtils.setSelection(this);
    }

    public interface OnTextChangeListener {
        void onTextChange();
    }

}
