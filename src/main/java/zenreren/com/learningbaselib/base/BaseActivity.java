package zenreren.com.learningbaselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import zenreren.com.learningbaselib.R;
import zenreren.com.learningbaselib.utils.ActivityCollectorUtils;

/**
 * The base of the MVP screens: a toolbar with the screen's title and an up button, the screen's
 * own layout below it, and over that layout a loading layer that shows a progress or, after a
 * failed load, a message that reloads when tapped.
 * Subclasses give their layout ({@link #getContentViewId()}), their title ({@link #getTitleName()},
 * null for none: the toolbar then shows only when the screen has a menu) and set up their views
 * and data in {@link #setUpViewAndData()}.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Toolbar mToolbar;

    /**
     * The loading layer over the content; GONE until a load starts or fails.
     */
    protected View loadingView;

    /**
     * Time of the last accepted click, for the subclasses' 500 ms debounce.
     */
    protected long clickTime;

    private TextView tvTitle;
    private View progressView;

    /**
     * The failure message of the loading layer; subclasses may replace its text after
     * showFailureLoad.
     */
    protected TextView tv_msg;

    protected abstract int getContentViewId();

    protected abstract String getTitleName();

    protected abstract void setUpViewAndData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectorUtils.addActivity(this);
        setContentView(R.layout.lbl_activity_base);

        mToolbar = findViewById(R.id.lbl_toolbar);
        tvTitle = findViewById(R.id.lbl_toolbar_title);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        String title = getTitleName();
        if (title == null) {
            mToolbar.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        FrameLayout content = findViewById(R.id.lbl_content);
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(getContentViewId(), content, true);
        loadingView = inflater.inflate(R.layout.lbl_layout_load_state, content, false);
        content.addView(loadingView);
        progressView = loadingView.findViewById(R.id.lbl_progress);
        tv_msg = loadingView.findViewById(R.id.lbl_failure);
        tv_msg.setOnClickListener(v -> reloadRequest());

        setUpViewAndData();
    }

    /**
     * Changes the title shown in the toolbar.
     */
    protected void setTiltlName(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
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
     * anything else an error answer. Tapping the message calls {@link #reloadRequest()}.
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

    /** A screen without a title still shows its toolbar when it has a menu (settings, questionnaire). */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean shown = super.onCreatePanelMenu(featureId, menu);
        if (shown && menu.hasVisibleItems()) {
            mToolbar.setVisibility(View.VISIBLE);
        }
        return shown;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollectorUtils.removeActivity(this);
    }
}
