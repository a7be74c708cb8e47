/*
 * A vertical layout holding a content text and a toggle. Each measure pass first lays the text out
 * at full length. Only when the text needs more than four lines does it show the toggle, and while
 * collapsed it measures again with the text cut to four lines. Clicking the toggle flips the state
 * and requests a new layout, and setText resets to collapsed.
 */
package com.zalleza.baopin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleza.baopin.R;

/**
 * Long text shown folded to a few lines, with a toggle under it that unfolds and folds it. The
 * toggle shows only when the text needs more lines than the folded view has.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 4;
    private final TextView tvContent;
    private final TextView tvToggle;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_expandable_text, this);
        tvContent = findViewById(R.id.expandable_text);
        tvToggle = findViewById(R.id.expand_collapse);
        tvToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapsed = !collapsed;
                requestLayout();
            }
        });
    }

    public void setText(String text) {
        collapsed = true;
        tvContent.setText(text);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Limits from the last pass are lifted first, so getLineCount reports the lines of the
        // full text.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvToggle.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tvContent.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        tvToggle.setVisibility(VISIBLE);
        tvToggle.setText(collapsed ? R.string.util_expand : R.string.util_collapse);
        if (collapsed) {
            tvContent.setMaxLines(COLLAPSED_LINES);
        }
        // A second measure is needed because the toggle's visibility and the line limit changed
        // after the first one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
