/*
 * Draws a horizontal row of dots, one for each unit of the count given to setNum, with the
 * selected dot blue and the rest grey. onMeasure sizes the view from the dot diameters, the gaps
 * between them and the padding. onDraw steps left to right by one diameter plus one gap. select
 * maps a pager position to a dot by modulo, so an endless pager's large positions still land on a
 * dot, and setViewPager makes each ViewPager page selection call select.
 */
package com.zenreren.toBlibrary.main.newMsg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under the endless message pager: one dot a message, the dot of the page shown
 * (the pager position modulo the message count) drawn highlighted.
 */
public class ViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius 3dp and gap 6dp, turned into pixels once from the screen density at construction.
     */
    private final float radius;
    private final float gap;
    private int num;
    private int selected;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setViewPager(ViewPager viewPager, int num) {
        setNum(num);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /** Highlights the dot of pager position [position] (modulo the dot count). */
    protected void select(int position) {
        // With no dots the position is ignored, which also avoids a modulo by zero.
        if (num > 0) {
            // With 4 dots, position 10 selects dot 2.
            selected = position % num;
            invalidate();
        }
    }

    public void setNum(int num) {
        this.num = num;
        // Keeps the selection in range when the count shrinks. If dot 3 is selected and the count
        // drops to 2, dot 0 is selected.
        if (selected >= num) {
            selected = 0;
        }
        // Width depends on num, so a new layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the radius is 6px and the gap 12px, so 3 dots need 3*12 + 2*12 = 60px plus
        // horizontal padding. Math.max keeps the gap term at 0 when there are no dots.
        int width = (int) (num * 2 * radius + Math.max(0, num - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots are centred on the view's actual height, which may differ from the measured one.
        float y = getHeight() / 2f;
        float x = getPaddingLeft() + radius;
        for (int i = 0; i < num; i++) {
            // The selected index gets blue and every other dot light grey.
            paint.setColor(i == selected ? Color.parseColor("#3D8BF7") : Color.parseColor("#D8D8D8"));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
