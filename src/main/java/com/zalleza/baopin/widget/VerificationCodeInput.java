/*
 * Builds a horizontal row of six single-digit number boxes and moves focus between them as the
 * user types or deletes. Each box gets its own text watcher and key listener, which capture the
 * box's index and reach the neighbouring boxes through the shared boxes array. Every non-empty
 * change moves focus forward and runs checkComplete, which calls the listener with the joined
 * digits once all six boxes hold one.
 */
package com.zalleza.baopin.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalleza.baopin.R;

/**
 * A row of six one-digit boxes for a verification code. Typing a digit moves to the next box,
 * delete in an empty box goes back one, and filling the last box hands the whole code on.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 6;
    private final EditText[] boxes = new EditText[BOX_COUNT];
    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Box side is 40dp rounded to pixels and the gap a fifth of it, e.g. density 2 gives 80px
        // boxes with 16px between them.
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        int gap = size / 5;
        for (int i = 0; i < BOX_COUNT; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setBackgroundResource(R.drawable.util_code_box);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The length filter keeps each box to one character, so a complete code is exactly six
            // characters.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied box, including the one cleared by the delete handling below,
                    // neither moves focus nor checks completion.
                    if (s.length() == 0) {
                        return;
                    }
                    if (index < BOX_COUNT - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    checkComplete();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only delete pressed in an already empty box past the first is handled here:
                    // it clears and focuses the previous box and consumes the event; delete in a
                    // box holding a digit falls through to normal removal.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i == 0 ? 0 : gap;
            addView(box, params);
            boxes[i] = box;
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns at the first empty box, so the listener only ever hears a full code; since this runs
     * on every filled box, refilling any box of a full row reports the code again.
     */
    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }

    public interface Listener {
        void onComplete(String content);
    }
}
