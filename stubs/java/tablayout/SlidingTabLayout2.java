// Stand-in for the sliding tab layout library (package tablayout, not served on Maven Central): a
// scrolling row of text tabs over a ViewPager2, with an indicator under the selected tab. Tapping a
// tab turns the pager to its page; turning the pager selects its tab.
package tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout2 extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    private float textSizeSp = 14;
    private float tabPaddingPx;
    private float indicatorHeightPx;
    private float indicatorMarginLeft, indicatorMarginTop, indicatorMarginRight, indicatorMarginBottom;
    private boolean boldText;
    private int selectedColor = Color.parseColor("#333333");
    private int unselectedColor = Color.parseColor("#999999");

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabPaddingPx = dp(20);
        indicatorHeightPx = dp(2);
        indicatorPaint.setColor(Color.parseColor("#4B95FF"));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setBoldTxt(boolean bold) {
        boldText = bold;
        updateTabStyles();
    }

    /** Text size in sp. */
    public void setTextsize(float textSizeSp) {
        this.textSizeSp = textSizeSp;
        updateTabStyles();
    }

    /** Padding at each side of a tab, in dp. */
    public void setTabPadding(float tabPaddingDp) {
        tabPaddingPx = dp(tabPaddingDp);
        updateTabStyles();
    }

    /** Height of the indicator, in dp. */
    public void setIndicatorHeight(float indicatorHeightDp) {
        indicatorHeightPx = dp(indicatorHeightDp);
        invalidate();
    }

    /** Margins of the indicator, in dp. */
    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        indicatorMarginLeft = dp(left);
        indicatorMarginTop = dp(top);
        indicatorMarginRight = dp(right);
        indicatorMarginBottom = dp(bottom);
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setViewPager(ViewPager2 viewPager, String[] titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager2 or its adapter can not be null");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be empty");
        }
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (currentTab != position) {
                    this.viewPager.setCurrentItem(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
            }
        });
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tab.setPadding((int) tabPaddingPx, 0, (int) tabPaddingPx, 0);
            tab.setTextColor(selected ? selectedColor : unselectedColor);
            tab.setTypeface(Typeface.DEFAULT, selected && boldText ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeightPx <= 0) return;
        float left = tab.getLeft() + indicatorMarginLeft;
        float right = tab.getRight() - indicatorMarginRight;
        float bottom = getHeight() - indicatorMarginBottom;
        canvas.drawRect(left, bottom - indicatorHeightPx, right, bottom, indicatorPaint);
    }
}
