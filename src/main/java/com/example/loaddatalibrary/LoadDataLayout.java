/*
 * Puts three state views of its own over the children inflated from XML and switches which of them
 * is visible: a progress bar and two grey, centred texts. The constructor adds the state views
 * hidden. onFinishInflate then records every other child as content and raises the state views
 * above it, and each public show method calls show. A view added by code after inflation is not
 * content, so it keeps its visibility through every state change.
 */
package com.example.loaddatalibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame that shows its own children (the loaded data) or, in their place, a loading progress,
 * an error text or an empty text.
 */
public class LoadDataLayout extends FrameLayout {

    private final List<View> contentViews = new ArrayList<>();
    private final View loadingView;
    private final TextView errorView;
    private final TextView emptyView;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        loadingView = progressBar;
        errorView = makeText(context, "加载失败");
        emptyView = makeText(context, "暂无数据");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        for (View v : new View[]{loadingView, errorView, emptyView}) {
            v.setVisibility(GONE);
            // Each state view gets its own copy of lp. Index -1 appends it after any child already
            // present.
            super.addView(v, -1, new LayoutParams(lp));
        }
    }

    private static TextView makeText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The three state views were added in the constructor before the XML children, so every
        // other child found here counts as content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != errorView && child != emptyView) {
                contentViews.add(child);
            }
        }
        // the state views stay on top of the content
        for (View v : new View[]{loadingView, errorView, emptyView}) {
            v.bringToFront();
        }
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showSuccess() {
        show(null);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /**
     * Shows the given state view, or the content when it is null, and hides the rest.
     */
    private void show(View stateView) {
        for (View v : contentViews) {
            // GONE rather than INVISIBLE, so the content takes no space while a state view shows.
            v.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        for (View v : new View[]{loadingView, errorView, emptyView}) {
            v.setVisibility(v == stateView ? VISIBLE : GONE);
        }
    }
}
