/*
 * Draws the adapter's items as a vertical picker and turns touch drags into a new selection.
 * mCurrentItem is the row drawn at the centre, and mOffset is the drag distance added to every
 * row's position. onTouchEvent grows mOffset while the finger moves; on release, settle turns it
 * into whole rows, wraps or clamps the index by mCyclic, resets the offset and tells the listener
 * only when the index changed. Row height comes from the paint's font metrics times the spacing
 * multiplier, so the text size, visible count and spacing setters request a new layout, while the
 * other setters only redraw.
 */
package com.zenreren.ai.test.base.view.wheel3d.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.zenreren.ai.test.base.view.wheel3d.adapter.ArrayWheelAdapter;

/**
 * A picker wheel: the adapter's items in rows, the selected one in the middle row in the centre
 * colour, the others fading above and below. Dragging turns it; on release it settles on the
 * nearest row and reports a new selection to its listener.
 */
public class WheelView extends View {

    public enum DividerType {FILL, WRAP, NONE}

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int COLOR_CENTER = Color.parseColor("#333333");
    private static final int COLOR_OUT = Color.parseColor("#AAAAAA");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private int mVisibleCount = 5;
    private float mLineSpacingMultiplier = 1.6f;
    private DividerType mDividerType = DividerType.FILL;
    private int mGravity = Gravity.CENTER;
    private int mCurrentItem;
    /** How far the wheel is dragged from the current row, in pixels (down is positive). */
    private float mOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16f);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** The text size in sp. */
    public void setTextSize(float size) {
        mPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        // An odd count, so that the selected row sits in the middle.
        mVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerType(DividerType type) {
        mDividerType = type;
        invalidate();
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        // Keeps the selection inside the new list: with 3 items and item 7 selected, it moves to
        // 2, and an empty adapter leaves it at 0.
        if (mCurrentItem >= count()) {
            mCurrentItem = Math.max(0, count() - 1);
        }
        mOffset = 0;
        invalidate();
    }

    /**
     * A selection set from code is not reported to the listener.
     */
    public void setCurrentItem(int index) {
        mCurrentItem = index;
        mOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /**
     * One row is the font's full height (descent minus the negative ascent) stretched by the
     * spacing multiplier, so a font 20 px tall gives 32 px rows at the default 1.6.
     */
    private float rowHeight() {
        return (mPaint.descent() - mPaint.ascent()) * mLineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for mVisibleCount rows plus padding, for example 5 rows of 32 px give 160
        // px; resolveSize lets a parent's exact size, or a smaller at-most size, win.
        int height = (int) (rowHeight() * mVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        // Draws one extra row beyond each visible edge (7 rows when 5 are visible), so a row
        // dragged in from outside is already drawn.
        int half = mVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                // The double modulo keeps negative indexes in range: with 10 items, index -2 gives
                // (-2 % 10 + 10) % 10 = 8.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * row + mOffset;
            // The centre colour goes to whichever row lies within half a row of the middle, so
            // during a drag it passes to the row nearest the centre.
            boolean center = Math.abs(y - centerY) < row / 2;
            mPaint.setColor(center ? COLOR_CENTER : COLOR_OUT);
            String text = String.valueOf(mAdapter.getItem(index));
            float width = mPaint.measureText(text);
            float x;
            if ((mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                x = getPaddingLeft();
            } else if ((mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x = getWidth() - getPaddingRight() - width;
            } else {
                x = (getWidth() - width) / 2f;
            }
            // Subtracting half of ascent plus descent shifts the baseline so the text's vertical
            // middle lands on y.
            canvas.drawText(text, x, y - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
        }
        // FILL and WRAP both draw the same two full-width lines bounding the centre row.
        if (mDividerType != DividerType.NONE) {
            mPaint.setColor(COLOR_OUT);
            canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, mPaint);
            canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not taken, so it passes to the views behind.
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release that moved less than 1 px counts as a tap, and its distance from the
                // middle in rows picks that row; with 32 px rows, a tap 70 px below centre gives
                // round(2.19) = 2 rows down. A cancel only settles the drag.
                settle(event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(mOffset) < 1
                        ? Math.round((event.getY() - getHeight() / 2f) / rowHeight()) : 0);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Settles on the nearest row to the drag, moved by the rows tapped off centre. */
    private void settle(int tappedRows) {
        int count = count();
        // Dragging down (a positive offset) brings earlier items to the centre: an offset of 70 px
        // with 32 px rows gives round(2.19) = 2, so item 5 becomes item 3.
        int index = mCurrentItem - Math.round(mOffset / rowHeight()) + tappedRows;
        if (mCyclic) {
            index = ((index % count) + count) % count;
        } else {
            // Without wrapping, a drag past either end stops at the first or last item.
            index = Math.max(0, Math.min(count - 1, index));
        }
        mOffset = 0;
        boolean changed = index != mCurrentItem;
        mCurrentItem = index;
        invalidate();
        // Only a real change is reported, so settling back on the same row stays silent.
        if (changed && mListener != null) {
            mListener.onItemSelected(index);
        }
    }
}
