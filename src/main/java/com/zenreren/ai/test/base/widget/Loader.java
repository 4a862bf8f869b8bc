/*
 * Drives an overlay that covers content while data loads, and shows a no-data or failure screen
 * with up to two buttons. mState holds one of four states: -1 hidden, 0 loading, 1 no data, 2
 * failure. The public set methods switch the overlay between these states, and onClick routes the
 * two buttons, according to the current state, to the listener or to the system settings screen.
 * The loading animation is a GIF decoded through Global.submit and handed back through
 * Global.runOnUiThread. mIsRecycle lets recycle() stop a decode that finishes late from storing a
 * live drawable. The Builder's display options are read at each state change.
 */
package com.zenreren.ai.test.base.widget;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenreren.ai.test.base.R;
import com.zenreren.ai.test.base.lib.Global;
import com.zenreren.ai.test.base.lib.NetworkState;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class Loader implements View.OnClickListener {

    private static final String STATE_FAIL = "数据走丢了，再找找看";
    private static final String STATE_LOADING = "拼命加载中...";
    private static final String STATE_NO_DATA = "什么都没有，去其他地方看看吧";
    private static final String STATE_NO_NET = "没有发现网络";

    /**
     * Is -1 at first and after success, 0 while loading, 1 for no data and 2 for failure; onClick
     * and setLoad branch on it.
     */
    private int mState = -1;
    /**
     * Set only by setLoad and cleared by every other state change and by recycle(), so callers can
     * tell whether a load is showing.
     */
    private AtomicBoolean mIsLoading = new AtomicBoolean(false);

    private Activity mActivity;

    private View mLoadView;
    private ImageView mLoadIv;
    private GifImageView mGifImageView;
    private TextView mLoadTv;
    private TextView mLoadLeftBtn;
    private TextView mLoadRightBtn;

    private Builder mBuilder;
    private GifDrawable mGifDrawable;
    /**
     * Volatile because the decode thread reads it while the UI thread may set it in recycle().
     */
    private volatile boolean mIsRecycle;

    private OnLoadStateChangedListener mListener;

    /**
     * Views are looked up before initView so that setLoad can use them; with the default Builder
     * the overlay starts in the loading state.
     */
    private Loader(Activity activity, View loadView, Builder builder) {
        this.mActivity = activity;
        this.mLoadView = loadView;
        this.mBuilder = builder;
        findView();
        initView();
        setListener();
    }

    public Loader(Activity activity, View rootView) {
        this(activity, rootView, new Builder());
    }

    public static int getRootId() {
        return R.id.layout_load_base;
    }

    public TextView getLeftBtn() {
        return mLoadLeftBtn;
    }

    public TextView getRightBtn() {
        return mLoadRightBtn;
    }

    private void findView() {
        mLoadIv = mLoadView.findViewById(R.id.iv_state);
        mGifImageView = mLoadView.findViewById(R.id.gif);
        mLoadTv = mLoadView.findViewById(R.id.tv_state);
        mLoadLeftBtn = mLoadView.findViewById(R.id.tv_left);
        mLoadRightBtn = mLoadView.findViewById(R.id.tv_right);
    }

    private void initView() {
        if (mBuilder.isLoadInFirst) {
            setLoad();
        }
    }

    private void setListener() {
        mLoadLeftBtn.setOnClickListener(this);
        mLoadRightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // setFail is the only state method that shows the left button. The button restarts loading
        // before telling the listener, so a listener that finishes synchronously can still replace
        // the state.
        if (id == R.id.tv_left) {
            setLoad();
            if (null != mListener) {
                mListener.onLoad();
            }
        } else if (id == R.id.tv_right) {
            // In the no-data state the same isRefreshOnNoData flag that chose the label in
            // setNoData chooses between onLoad and onBack. In the failure state the button opens
            // the system settings screen. In states -1 and 0 it does nothing.
            if (mState == 1) {
                if (null != mListener) {
                    if (mBuilder.isRefreshOnNoData) {
                        mListener.onLoad();
                    } else {
                        mListener.onBack();
                    }
                }
            } else if (mState == 2) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Skips when the state is already 0 or the Builder disables the loading view, so repeated
     * calls neither restart the animation nor queue more decodes.
     */
    public void setLoad() {
        if (mBuilder.hasRefreshView && mState != 0) {
            mIsLoading.set(true);
            mLoadView.setVisibility(View.VISIBLE);
            mState = 0;
            mLoadTv.setText(TextUtils.isEmpty(mBuilder.stateLoad) ? STATE_LOADING : mBuilder.stateLoad);
            mLoadLeftBtn.setVisibility(View.GONE);
            mLoadRightBtn.setVisibility(View.GONE);
            mLoadIv.setVisibility(View.GONE);
            // A drawable kept from an earlier call is reused; a new decode starts only when none
            // exists or it was recycled.
            if (null != mGifDrawable && !mGifDrawable.isRecycled()) {
                mGifImageView.setVisibility(View.VISIBLE);
                mGifImageView.setImageDrawable(mGifDrawable);
                mGifDrawable.start();
            } else {
                Global.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reset here so that a recycle() before this load does not cancel a
                            // fresh decode; a recycle() during the decode sets it again.
                            mIsRecycle = false;
                            final GifDrawable gifDrawable = new GifDrawable(mActivity.getResources(), R.mipmap.ai_base_ic_load_load);
                            // Checked right after decoding so that a Loader recycled mid-decode
                            // frees the drawable without touching the UI.
                            if (mIsRecycle) {
                                gifDrawable.recycle();
                            } else {
                                Global.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A usable drawable from an earlier decode is kept and this
                                        // one is freed.
                                        if (null != mGifDrawable && !mGifDrawable.isRecycled()) {
                                            gifDrawable.recycle();
                                        } else {
                                            mGifDrawable = gifDrawable;
                                        }
                                        // Checked again on the UI thread because recycle() may run
                                        // between the post and this callback. If the state has
                                        // moved away from loading, the animation is stopped and
                                        // stays hidden.
                                        if (mIsRecycle) {
                                            mGifDrawable.recycle();
                                        } else if (mState != 0) {
                                            mGifDrawable.stop();
                                        } else {
                                            mGifImageView.setVisibility(View.VISIBLE);
                                            mGifImageView.setImageDrawable(mGifDrawable);
                                            mGifDrawable.start();
                                            if (mState != 0) {
                                                mGifDrawable.stop();
                                                mGifImageView.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * The message falls back to the built-in text when stateNoData is null or empty, and the image
     * falls back to the default when stateNoDataResId is 0 or negative.
     */
    public void setNoData() {
        mLoadView.setVisibility(View.VISIBLE);
        mState = 1;
        mLoadTv.setText(TextUtils.isEmpty(mBuilder.stateNoData) ? STATE_NO_DATA : mBuilder.stateNoData);
        mLoadLeftBtn.setVisibility(View.GONE);
        if (mBuilder.hasButtonOnNoData) {
            mLoadRightBtn.setVisibility(View.VISIBLE);
            if (mBuilder.isRefreshOnNoData) {
                mLoadRightBtn.setText("刷新");
            } else {
                mLoadRightBtn.setText("返回");
            }
        } else {
            mLoadRightBtn.setVisibility(View.GONE);
        }
        mLoadIv.setVisibility(View.VISIBLE);
        if (mBuilder.stateNoDataResId > 0) {
            mLoadIv.setImageResource(mBuilder.stateNoDataResId);
        } else {
            mLoadIv.setImageResource(R.mipmap.ai_base_ic_load_null);
        }
        if (null != mGifDrawable) {
            mGifDrawable.stop();
        }
        mGifImageView.setVisibility(View.GONE);
        mIsLoading.set(false);
    }

    /**
     * The text depends on connectivity at the time of the call. With a network it shows the
     * configured or default failure text; without one it shows the fixed no-network text and image
     * and ignores stateFail.
     */
    public void setFail() {
        mLoadView.setVisibility(View.VISIBLE);
        mState = 2;
        if (mBuilder.canRefreshOnFail) {
            mLoadLeftBtn.setVisibility(View.VISIBLE);
            mLoadLeftBtn.setText("刷新");
        } else {
            mLoadLeftBtn.setVisibility(View.GONE);
        }
        if (mBuilder.hasButtonOnFail) {
            mLoadRightBtn.setVisibility(View.VISIBLE);
            mLoadRightBtn.setText("检查网络");
        } else {
            mLoadRightBtn.setVisibility(View.GONE);
        }
        mLoadIv.setVisibility(View.VISIBLE);
        if (NetworkState.hasNetwork(mActivity)) {
            mLoadTv.setText(TextUtils.isEmpty(mBuilder.stateFail) ? STATE_FAIL : mBuilder.stateFail);
            mLoadIv.setImageResource(R.mipmap.ai_base_ic_load_error);
        } else {
            mLoadTv.setText(STATE_NO_NET);
            mLoadIv.setImageResource(R.mipmap.ai_base_ic_load_net);
        }
        if (null != mGifDrawable) {
            mGifDrawable.stop();
        }
        mGifImageView.setVisibility(View.GONE);
        mIsLoading.set(false);
    }

    /**
     * Resets mState to -1, so a following setLoad shows the loading view again.
     */
    public void setSucceed() {
        if (null != mGifDrawable) {
            mGifDrawable.stop();
        }
        mLoadView.setVisibility(View.GONE);
        mState = -1;
        mIsLoading.set(false);
    }

    /**
     * Sets the flag before freeing the drawable so that a decode still in flight recycles its own
     * result instead of storing it. The next setLoad decodes again because the kept drawable
     * reports itself recycled.
     */
    public void recycle() {
        mIsRecycle = true;
        if (null != mGifDrawable) {
            mGifDrawable.recycle();
        }
        mIsLoading.set(false);
    }

    public boolean isLoading() {
        return mIsLoading.get();
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    public void setOnLoadStateChangedListener(OnLoadStateChangedListener listener) {
        this.mListener = listener;
    }

    public interface OnLoadStateChangedListener {
        void onLoad();

        void onBack();
    }

    /**
     * By default the loading view is shown at construction, no data offers a back button, failure
     * shows both buttons, and the loading view is enabled. Text and image fields left unset fall
     * back to built-in values.
     */
    public static class Builder {
        private boolean isLoadInFirst = true;
        private boolean isRefreshOnNoData = false;
        private boolean hasButtonOnNoData = true;
        private boolean hasButtonOnFail = true;
        private boolean canRefreshOnFail = true;
        private boolean hasRefreshView = true;
        private String stateLoad;
        private String stateNoData;
        private String stateFail;
        private int stateNoDataResId;

        public Builder setLoadInFirst(boolean loadInFirst) {
            isLoadInFirst = loadInFirst;
            return this;
        }

        public Builder setRefreshOnNoData(boolean refreshOnNoData) {
            isRefreshOnNoData = refreshOnNoData;
            return this;
        }

        public Builder setHasButtonOnNoData(boolean hasButtonOnNoData) {
            this.hasButtonOnNoData = hasButtonOnNoData;
            return this;
        }

        public Builder setHasButtonOnFail(boolean hasButtonOnFail) {
            this.hasButtonOnFail = hasButtonOnFail;
            return this;
        }

        public Builder setCanRefreshOnFail(boolean canRefreshOnFail) {
            this.canRefreshOnFail = canRefreshOnFail;
            return this;
        }

        public Builder setHasRefreshView(boolean hasRefreshView) {
            this.hasRefreshView = hasRefreshView;
            return this;
        }

        public Builder setStateLoad(String stateLoad) {
            this.stateLoad = stateLoad;
            return this;
        }

        public Builder setStateNoData(String stateNoData) {
            this.stateNoData = stateNoData;
            return this;
        }

        public Builder setStateFail(String stateFail) {
            this.stateFail = stateFail;
            return this;
        }

        public Builder setStateNoDataResId(int stateNoDataResId) {
            this.stateNoDataResId = stateNoDataResId;
            return this;
        }

        public Loader build(Activity activity, View rootView) {
            return new Loader(activity, rootView, this);
        }
    }

}
