package zenreren.com.learningbaselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import zenreren.com.learningbaselib.R;

/**
 * The base of the MVP fragments: the fragment's own layout ({@link #getContentViewId()}) with a
 * loading layer over it that shows a progress or, after a failed load, a message that reloads when
 * tapped. {@link #convertView} is the fragment's root view.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View convertView;

    /**
     * The loading layer over the content; GONE until a load starts or fails.
     */
    protected View loadingView;

    protected long clickTime;

    private View progressView;

    /**
     * The failure message of the loading layer; subclasses may replace its text after
     * showFailureLoad.
     */
    protected TextView tv_msg;

    protected abstract int getContentViewId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflater.inflate(getContentViewId(), root, true);
        loadingView = inflater.inflate(R.layout.lbl_layout_load_state, root, false);
        root.addView(loadingView);
        progressView = loadingView.findViewById(R.id.lbl_progress);
        tv_msg = loadingView.findViewById(R.id.lbl_failure);
        tv_msg.setOnClickListener(v -> reloadRequest());
        convertView = root;
        return root;
    }

    /**
     * Shows the loading layer with its progress.
     */
    protected void showLoadingProgress() {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        tv_msg.setVisibility(View.GONE);
    }

    /**
     * Shows the loading layer with the failure message; errorCode 1 is a failed request (network),
     * anything else an error answer.
     */
    protected void showFailureLoad(int errorCode) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        tv_msg.setVisibility(View.VISIBLE);
        tv_msg.setText(errorCode == 1 ? R.string.lbl_load_failure_net : R.string.lbl_load_failure_data);
    }

    /**
     * Called when the failure message is tapped: shows the progress again. Subclasses call super
     * and then repeat their request.
     */
    protected void reloadRequest() {
        showLoadingProgress();
    }

    @Override
    public void onClick(View v) {
    }
}
