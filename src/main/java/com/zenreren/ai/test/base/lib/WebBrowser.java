package com.zenreren.ai.test.base.lib;

import android.annotation.SuppressLint;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView set up for the module's local pages: scripts on, the page's prompt(message) handed
 * to the JsPromptHandler, and the load's end told to the listener. A page that may not be edited
 * allows no text selection (no long press).
 */
public class WebBrowser {

    public interface JsPromptHandler {
        void onJsPrompt(WebView view, String message);
    }

    public interface OnBrowserStateChangeListener {
        void onPageStarted();

        void onPageFinished();
    }

    /** Override only what is needed. */
    public static class OnBrowserStateChangeAdapter implements OnBrowserStateChangeListener {
        @Override
        public void onPageStarted() {
        }

        @Override
        public void onPageFinished() {
        }
    }

    private final WebView mWebView;
    private JsPromptHandler mJsPromptHandler;
    private OnBrowserStateChangeListener mListener;

    @SuppressLint("SetJavaScriptEnabled")
    public WebBrowser(WebView webView, boolean canEdit) {
        mWebView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(true);
        webView.setLongClickable(canEdit);
        webView.setOnLongClickListener(canEdit ? null : v -> true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      JsPromptResult result) {
                if (mJsPromptHandler != null) {
                    mJsPromptHandler.onJsPrompt(view, message);
                }
                result.confirm();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                if (mListener != null) {
                    mListener.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) {
                    mListener.onPageFinished();
                }
            }
        });
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setJsPromptHandler(JsPromptHandler handler) {
        mJsPromptHandler = handler;
    }

    public void setOnBrowserStateChangeListener(OnBrowserStateChangeListener listener) {
        mListener = listener;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /** Shows the HTML text as a page. */
    public void loadUrlData(String html) {
        mWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    public void executeJS(String js) {
        mWebView.evaluateJavascript(js, null);
    }

    /** Lets go of the WebView's listeners; the WebView itself stays with its owner. */
    public void destroy() {
        mJsPromptHandler = null;
        mListener = null;
    }
}
