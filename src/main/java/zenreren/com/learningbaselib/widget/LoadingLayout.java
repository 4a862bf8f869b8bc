package zenreren.com.learningbaselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.R;

/**
 * A frame that shows one of four states over the same place: its own children (the content), a
 * loading progress, a network error view (id network_not_connected) or an empty view (id
 * now_not_data, with no_data_tipImage and tv_empty_description). The state views are made when
 * first shown.
 */
public class LoadingLayout extends FrameLayout {

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View errorView;
    private View emptyView;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = addStateView(R.layout.lbl_layout_loading);
        }
        show(loadingView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = addStateView(R.layout.lbl_layout_net_error);
        }
        show(errorView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addStateView(R.layout.lbl_layout_empty);
        }
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * The picture of the empty view.
     */
    public void setEmptyImage(int resId) {
        if (emptyView == null) {
            emptyView = addStateView(R.layout.lbl_layout_empty);
            emptyView.setVisibility(GONE);
        }
        ImageView imageView = emptyView.findViewById(R.id.no_data_tipImage);
        imageView.setImageResource(resId);
    }

    private View addStateView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    /**
     * Shows the given state view, or the content when it is null, and hides the rest.
     */
    private void show(View stateView) {
        for (View v : contentViews) {
            v.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        for (View v : new View[]{loadingView, errorView, emptyView}) {
            if (v != null) {
                v.setVisibility(v == stateView ? VISIBLE : GONE);
            }
        }
    }
}
