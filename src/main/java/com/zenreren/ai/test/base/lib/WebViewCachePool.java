/*
 * Pools up to two WebViews between screens, each built on a MutableContextWrapper so its context
 * can be swapped. acquireInternal points a pooled view at the new screen's context.
 * cacheAndRecycle detaches and blanks a returned view and re-points it at the application context
 * before keeping it, or destroys it when the pool is full.
 */
package com.zenreren.ai.test.base.lib;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.LinkedList;

/**
 * Keeps WebViews of closed screens to be used again: acquireInternal gives a kept one (now in the
 * given screen's context) or a new one, cacheAndRecycle takes one back, release destroys them all.
 */
public class WebViewCachePool {

    private static final int MAX = 2;

    private final LinkedList<WebView> mCache = new LinkedList<>();

    public WebView acquireInternal(Context context) {
        WebView webView = mCache.poll();
        if (webView == null) {
            // New views get the wrapper so they can be pooled later; only views whose context is
            // such a wrapper are kept.
            return new WebView(new MutableContextWrapper(context));
        }
        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        return webView;
    }

    public void cacheAndRecycle(WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearHistory();
        webView.loadUrl("about:blank");
        if (mCache.size() < MAX && webView.getContext() instanceof MutableContextWrapper) {
            Context context = (MutableContextWrapper) webView.getContext();
            ((MutableContextWrapper) context).setBaseContext(context.getApplicationContext());
            mCache.add(webView);
        } else {
            webView.destroy();
        }
    }

    public void release() {
        for (WebView webView : mCache) {
            webView.destroy();
        }
        mCache.clear();
    }
}
