/*
 * Shows a questionnaire web page in a WebView that is built in code and placed in
 * frame_layout_page, starting from the URL handed to launcher. The WebViewClient hides the loading
 * view when a page finishes, sends main-frame errors to loadFailure, and catches two fixed URLs
 * the page navigates to, each calling onPageLoaded with an empty or non-empty flag. onPageLoaded
 * sets the title from the page, shows the empty view or ends loading, and updates isEmpty and
 * isInitialled, which the options menu reads. It also shows a one-time guide overlay, and a layout
 * listener calls the page's HIStatus script when the keyboard closes.
 */
package com.zenreren.personalcenter.personalCenter.sub.questions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.zenreren.answer.helper.SingleConfirmDialogHelper;
import com.zenreren.personalcenter.R;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;

public class QuestionPageActivity extends BaseActivity {

    private WebView webView;
    /**
     * Stays false until the first onPageLoaded; until then the questionnaire menu item is hidden.
     */
    private boolean isInitialled;
    /**
     * Last flag given to onPageLoaded; it hides the navigator button and makes loadFailure do
     * nothing.
     */
    private boolean isEmpty;
    /**
     * Guide overlay added by checkGuide, set back to null when its button removes it.
     */
    private View mGuideView;

    /**
     * Puts the URL under "pageUrl", the key that setUpViewAndData and reloadRequest read.
     */
    public static void launcher(Context context, String url) {
        Intent intent = new Intent(context, QuestionPageActivity.class);
        intent.putExtra("pageUrl", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.perc_activity_question_page;
    }

    @Override
    protected void setUpViewAndData() {
        // Registered before the page loads so the first layout pass records the baseline visible
        // height; onDestroy removes it.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        Intent intent = getIntent();
        String url = intent.getStringExtra("pageUrl");

        FrameLayout frameLayout = findViewById(R.id.frame_layout_page);
        // Built from the application context and added in code so onDestroy can detach and destroy
        // it on its own.
        webView = new WebView(getApplicationContext());
        webView.requestFocusFromTouch();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        frameLayout.addView(webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        showLoadingProgress();
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            protected boolean autoSuccess = true;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("eeee",autoSuccess + "onPageFinished:" + url);
                // Hides the loading view 100 ms after the finish callback, tied to this activity
                // through RxLife; an error is ignored.
                Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.as(QuestionPageActivity.this))
                        .subscribe(aLong -> loadSuccess(), throwable -> {});
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource failures such as images or scripts are ignored, so only a failed
                // page replaces the content with the failure view.
                if (request.isForMainFrame()) loadFailure(error);
            }

            // 处理返回
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("eeee", "shouldOverrideUrlLoading,url:" + url);
                if (TextUtils.isEmpty(url)) return false;
                String processUrl = processUrl(url);
                switch (processUrl) {
                    case "http://xxx.xxx.com/?ND=false":
                        onPageLoaded(false);
                        return true;
                    case "http://xxx.xxx.com/?ND=true":
                        onPageLoaded(true);
                        return true;
                    default:
                        if (!processUrl.equals(url)) {
                            view.loadUrl(processUrl);
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void showEmpty() {
        Log.e("eeee","showEmpty");
        // After the first inflate the stub is replaced in the hierarchy and findViewById returns
        // null, so repeat calls skip inflation and reuse tv_empty_description.
        ViewStub viewStub = findViewById(R.id.viewstub_empty);
        if (viewStub != null) {
            viewStub.inflate();
        }
        TextView tvDescription = findViewById(R.id.tv_empty_description);
        tvDescription.setText("暂无问卷");
        // The loading view is hidden after 100 ms on both the success and the error path.
        Observable.timer(100, TimeUnit.MILLISECONDS).compose(NetworkTransformer.commonSchedulers()).as(RxLife.as(this)).subscribe(aLong -> {
            if (loadingView != null)
                loadingView.setVisibility(View.GONE);
        }, throwable -> {
            if (loadingView != null)
                loadingView.setVisibility(View.GONE);
        });
    }

    private void loadSuccess() {
        Log.e("eeee","loadSuccess");
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }

    private void loadFailure(WebResourceError error) {
        // Once the page has reported itself empty, later main-frame errors leave the empty view in
        // place.
        if (isEmpty) return;
        Log.e("eeee","loadFailure");
        showFailureLoad(0);
        String message = "";
        if (error != null) {
            Log.e("eeee","loadFailure..." + new Gson().toJson(error));
            // Timeout, I/O, connect and host-lookup errors get the network message; every other
            // code gets the general message.
            switch (error.getErrorCode()) {
                case WebViewClient.ERROR_TIMEOUT:// 请求超时
                case WebViewClient.ERROR_IO:// 读取或写入错误
                case WebViewClient.ERROR_CONNECT:// 无法连接服务器
                case WebViewClient.ERROR_HOST_LOOKUP:// 域名解析失败
                    message = "网络异常，请检测网络";
                    break;
                default:
                    message = "系统出了点小问题，请联系老师";
                    break;
            }
        }
        // With a null error the message stays empty and tv_msg keeps the text showFailureLoad gave
        // it.
        if (!TextUtils.isEmpty(message)) tv_msg.setText(message);
    }

    /**
     * Only URLs containing both "wifi" and "url=" are rewritten: the value after the first "url=",
     * up to the next "&" or the end, is URL-decoded as UTF-8. If decoding throws, the
     * still-encoded value is returned.
     */
    private String processUrl(String url) {
        if (url.contains("wifi") && url.contains("url=")) {
            String substring = url.substring(url.indexOf("url=") + 4);
            int length = substring.length();
            url = substring.substring(0, substring.contains("&") ? substring.indexOf("&") : length);
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * 获取标题、处理空页面
     */
    private void onPageLoaded(Boolean isEmpty) {
        // evaluateJavascript hands back the result JSON-encoded, so a null title comes as the text
        // "null" and a string arrives quoted, which is why Gson parses it. A missing title or one
        // containing the marker text falls back to the default title.
        webView.evaluateJavascript("javascript:document.title", value -> {
            // 判断页面是否销毁
            if (isFinishing()) return;
            if (TextUtils.isEmpty(value)) return;
            Log.e("333", "value:" + value);
            if (TextUtils.equals(value, "null") ||
                    value.contains("#$#问卷调查#$#"))
                setTiltlName("产品满意度问卷调查");
            else {
                String title = new Gson().fromJson(value, String.class);
                setTiltlName(!TextUtils.isEmpty(title) ? title : "产品满意度问卷调查");
            }
        });
        if (isEmpty) {
            showEmpty();
        } else {
            loadSuccess();
        }
        // Stored after the empty or success view is chosen, so loadFailure and the menu see the
        // newest state.
        this.isEmpty = isEmpty;
        if (!isInitialled) {
            isInitialled = true;
            // Only the first load invalidates the menu, which makes onPrepareOptionsMenu run again
            // and show the item.
            invalidateOptionsMenu();
        }
        checkGuide(isEmpty);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.perc_menu_questionnaire, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_word).setVisible(isInitialled);
        // The action view's navigator and tip buttons route their clicks to onClick in this
        // activity.
        menu.findItem(R.id.menu_word).getActionView().findViewById(R.id.menu_navigator).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        menu.findItem(R.id.menu_word).getActionView().findViewById(R.id.menu_navigator).setOnClickListener(this);
        menu.findItem(R.id.menu_word).getActionView().findViewById(R.id.menu_tip).setOnClickListener(this);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the last handled one are dropped; clickTime is updated only for
        // clicks that pass.
        if (System.currentTimeMillis() - clickTime < 500) //连点控制
            return;
        super.onClick(v);
        clickTime = System.currentTimeMillis();
        if (v.getId() == R.id.menu_navigator) {
            // Runs the page's ShowTotalArea script.
            webView.loadUrl("javascript:ShowTotalArea()");
        } else if (v.getId() == R.id.menu_tip) {
            showTipDialog();
        }
    }

    private void showTipDialog() {
        SingleConfirmDialogHelper.showConfirmDialog(QuestionPageActivity.this, "问卷说明",
                String.format(getString(R.string.perc_questionnaire), getString(R.string.perc_app_name)),
                "我知道",
                new SingleConfirmDialogHelper.ConfirCallBack() { });
    }

    private void checkGuide(boolean isEmpty) {
        Observable
                .fromCallable(() -> getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE).getBoolean("questionnaire", false))
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(isLoadedGuide -> {
                    // The guide appears only when the flag is false and the questionnaire has
                    // content.
                    if (!isLoadedGuide && !isEmpty) {
                        Log.e("eeee","进到引导图加载了");
                        FrameLayout frameLayout = findViewById(R.id.frame_layout_page);
                        mGuideView = LayoutInflater.from(this).inflate(R.layout.perc_layout_guide, frameLayout, false);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        frameLayout.addView(mGuideView,layoutParams);
                        mGuideView.findViewById(R.id.img_guide_i_know).setOnClickListener(v -> {
                            frameLayout.removeView(mGuideView);
                            mGuideView = null;
                        });
                        // 缓存引导图加载状态
                        SharedPreferences.Editor editor = getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("questionnaire", true);
                        editor.apply();
                    }
                }, throwable -> {

                });

    }

    @Nullable
    @Override
    protected String getTitleName() {
        // Returns no fixed title; onPageLoaded sets the title from the page instead.
        return null;
    }

    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        if (webView != null) {
            Intent intent = getIntent();
            String url = intent.getStringExtra("pageUrl");
            // Reloads the URL first passed in, not whichever page the WebView is on now.
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads a blank page and clears history before the WebView is detached from its parent
            // and destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            if ((webView.getParent() != null) && (webView.getParent() instanceof ViewGroup)) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Last recorded visible window height; 0 means none has been recorded yet.
        int rootViewVisibleHeight = 0;
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            decorView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //可见高度未变化
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }

            //键盘弹起
            if (rootViewVisibleHeight - visibleHeight > 200) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //键盘收起
            if (visibleHeight - rootViewVisibleHeight > 200) {
                rootViewVisibleHeight = visibleHeight;
                webView.loadUrl("javascript:HIStatus()");
                return;
            }
        }
    };
}
