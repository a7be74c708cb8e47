/*
 * Places child views in rows from left to right, starting a new row when the next child would pass
 * the available width, with an 8dp gap between neighbours and between rows. onMeasure and onLayout
 * walk the children in the same order with matching wrap tests: the first sizes the layout, the
 * second places each child, and both skip GONE children. Every child added through addView gets a
 * click listener reporting its current index. The layout-params overrides make children carry
 * MarginLayoutParams, which both passes cast to.
 */
package com.zalleza.baopin.widget.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its tag views out left to right, wrapping to a new row when one is full. A tap on a tag
 * reports the tag's index among the children.
 */
public class AutoFlowLayout extends ViewGroup {
    private final int horizontalSpace;
    private final int verticalSpace;
    private OnItemClickListener onItemClickListener;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpace = verticalSpace = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    /** Adds one view for each item of the adapter after the views already shown. */
    public void setAdapter(FlowAdapter<?> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void clearViews() {
        removeAllViews();
    }

    /** Removes the tag at position; false when there is none. */
    public boolean deleteView(int position) {
        if (position < 0 || position >= getChildCount()) {
            return false;
        }
        removeViewAt(position);
        return true;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        // This replaces any click listener the child already had; indexOfChild is read at tap
        // time, so the index stays correct after deleteView removes an earlier tag, and GONE
        // children are counted in it.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(indexOfChild(v), v);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unbounded width puts every child on a single row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins needs MarginLayoutParams, which the overrides at the end of
            // the class supply.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The rowWidth > 0 test keeps at least one child per row, even one wider than
            // maxWidth. With maxWidth 300, gap 8 and three 100-wide tags the row grows 100, then
            // 208, then 208 + 8 + 100 = 316 overflows, so the third starts row two.
            if (rowWidth > 0 && rowWidth + horizontalSpace + w > maxWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                height += rowHeight + verticalSpace;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? horizontalSpace : 0) + w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, rowWidth);
        height += rowHeight;
        // An exact width is kept as given; otherwise it is the widest row plus padding, which
        // resolveSize caps at an AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x already includes the gap after the previous child, so this is the measure pass's
            // test rowWidth + gap + w > maxWidth restated in absolute coordinates.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpace;
                rowHeight = 0;
            }
            // Margins offset the child inside its slot, while x advances by the full slot width w
            // plus the gap.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w + horizontalSpace;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
