/*
 * Shows a fixed web page in a WebView that this screen builds itself, and picks one of three end
 * states when the page finishes loading. While loading, the error callbacks and the page title set
 * the isNetError and isError flags. onPageFinished reads those flags to show either the base error
 * layout, an empty layout, or the page itself with click handlers injected onto its images. Those
 * handlers call back into Java through the object registered as "webtest". reloadRequest clears
 * the flags before reloading, and onDestroy detaches and destroys the WebView.
 */
package com.zenreren.toBlibrary.main.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.zenreren.toBlibrary.R;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.data.model.ImageOnClickListenerForH5;
import zenreren.com.learningbaselib.utils.ToolsUtils;

public class BannerDetailsActivity extends BaseActivity {
    private ProgressBar progressBar;
    private WebView webView;
    /**
     * Set by either error callback or by an error-looking page title, and read in onPageFinished.
     */
    private boolean isError; //是否错误
    /**
     * Set only by the error callbacks. When true it takes priority over isError and selects the
     * error layout rather than the empty one.
     */
    private boolean isNetError;
    private boolean isSuccess; //页面是否加载成功


    /**
     * Starts the screen with no extras; the page address is fixed in setUpViewAndData.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, BannerDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.perc_activity_private_self_agreement;
    }

    @Override
    protected void setUpViewAndData() {

        // The screen width in pixels; it drives the initial scale below.
        int widthPx = ToolsUtils.getWidthInPx(this);

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        FrameLayout frameLayout = findViewById(R.id.framelayout);
        // Clearing first leaves the WebView as the container's only child. It is built in code so
        // that onDestroy can detach and destroy it.
        frameLayout.removeAllViews();

        webView = new WebView(this);
        frameLayout.addView(webView);
        WebSettings settings = webView.getSettings();
        /**
         * 禁止file://页面访问其他file://开头的文件
         * */
        settings.setAllowFileAccessFromFileURLs(false);
        //支持js
        settings.setJavaScriptEnabled(true);
        //设置允许JS弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setSupportZoom( false );
        settings.setBuiltInZoomControls( false );

        // Uses integer math: at 1080 px wide, 140*1080/1080 = 140; at 720 px, 100800/1080 = 93; at
        // 1440 px, 186 is capped to 150.
        webView.setInitialScale(Math.min(140 * widthPx / 1080, 150));

        Log.e("123123", "widthDp:" + widthPx);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        webView.loadUrl("https://banner-assets.example/MobileApp/android_app_detail/index.html");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("eeee", "onPageFinished");
                // Skips all view work once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // A network error shows the base error layout; otherwise no error means success;
                // an error seen only in the title falls through to the empty layout.
                if (isNetError) {
                    showErrorLayout();
                } else if (!isError) {
                    isSuccess = true;
                    isError = false;

                    findViewById(R.id.rl_load).setVisibility(View.GONE);
                    // Walks every img that is not inside a link. An image that already has an
                    // onclick gets it replaced: with an audiourl it plays that audio, otherwise
                    // its src joins a shared array and a click sends its src and that array. An
                    // image without an onclick gets the second kind of handler only if it has no
                    // audiourl. The array fills during the loop, so each handler sees the full
                    // list when it is clicked.
                    view.loadUrl(

                            "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var array=[];for(var i=0;i<objs.length;i++) " +

                                    "{   if(objs[i].parentElement.nodeName != \"A\") {       if(objs[i].onclick){          var audioUrl=objs[i].getAttribute(\"audiourl\");          if(audioUrl!=undefined){             objs[i].onclick=function() {                 window.webtest.jsAudioPlay(this.getAttribute(\"audiourl\"));               }            }else{               array.push(objs[i].src);                 objs[i].onclick=function() {                     window.webtest.jsInvokeJava(this.src,array);                 }            }       }else{          var audioUrl=objs[i].getAttribute(\"audiourl\");          if(audioUrl==undefined){               array.push(objs[i].src);                 objs[i].onclick=function() {                         window.webtest.jsInvokeJava(this.src,array);                 }            }         }     }   }})()"
                    );


                } else {
                    showEmptyLayout();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main page counts; errors on sub-resources such as images are
                // ignored here.
                if (request.isForMainFrame()) {
                    isError = true;
                    isSuccess = false;
                    isNetError = true;
                }
                Log.e("aaaaaaaaa", "显示错误界面1");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("aaaaaaaaa", "显示错误界面2");

                // This older overload flags every reported error without checking which request
                // failed.
                isError = true;
                isSuccess = false;
                isNetError = true;

            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e("aaaaaaaaa", "显示错误界面3:" + title);
                if (!TextUtils.isEmpty(title)) {
                    title = title.toLowerCase();
                    // Lowercasing lets "Error" or "ERROR" match too. This sets only isError, so
                    // the page ends in the empty layout, not the error layout.
                    if (title.contains("error") || title.equals("无法找到资源。")) {
                        isError = true;
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.e("aaaa", "webView的加载进度是：" + newProgress);
                progressBar.setProgress(newProgress);
                // The bar is hidden once loading reports 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }

            }
        });

        // The name must match the window.webtest object used by the script injected in
        // onPageFinished.
        webView.addJavascriptInterface(new ImageOnClickListenerForH5(this), "webtest");

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁WebView资源
        if (webView != null) {
            // The WebView is detached from its parent before it is destroyed, and the field is
            // nulled afterwards, so the teardown runs only once.
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading(); //一些结束加载操作
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();

            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    private void showEmptyLayout() {
        // The null check skips inflation when the stub can no longer be found.
        ViewStub viewStubEmpty = findViewById(R.id.viewstub_empty);
        if (viewStubEmpty != null) {
            viewStubEmpty.inflate();
        }
    }


    private void showErrorLayout() {
        showFailureLoad(0);
    }


    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        // Both flags are cleared so that the next onPageFinished judges the reloaded page afresh.
        isNetError = false;
        isError = false;
        if (webView != null) {
            webView.reload();
        }
    }


    @Override
    protected String getTitleName() {
        return "查看详情";
    }
}
